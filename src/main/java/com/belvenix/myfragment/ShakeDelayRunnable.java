/*
 * Second shake stage: shows the result view, restarts its animation, plays the shake sound when
 * the voice setting is on, and posts ScoreTaskStarter 2000 ms later.
 */
package com.belvenix.myfragment;

import android.os.Handler;
import android.view.View;

import com.belvenix.util.UserPrefs;

class ShakeDelayRunnable implements Runnable
{
	final ShakeResultListener	owner;

	ShakeDelayRunnable(ShakeResultListener listener)
	{
		owner = listener;
	}

	public void run()
	{
		owner.owner.resultAnimation.stop();
		owner.owner.resultView.setVisibility(View.VISIBLE);
		// Stopping first makes a running frame animation restart from its first frame.
		owner.owner.resultAnimation.start();

		if(UserPrefs.getShakeVoice(owner.owner.activity))
		{
			owner.owner.soundPool.play(owner.owner.shakeSoundId, 1, 1, 1, 0, 1.0f);
		}
		new Handler().postDelayed(new ScoreTaskStarter(this), 2000);
	}
}
