/*
 * Second step of the shake chain. It restarts the result animation, plays the shake sound only
 * when the voice preference is on, and after 2000 ms hands off to ShakeLoginCheckRunnable.
 */
package com.belvenix.shakeshake;

import android.os.Handler;
import android.view.View;

import com.belvenix.util.UserPrefs;

class ShakeVibrateRunnable implements Runnable
{
	final ShakeDetectedListener parent;
	
	ShakeVibrateRunnable(ShakeDetectedListener listener)
	{
		parent=listener;
	}

	@Override
	public void run()
	{
		// 提示效果
		// 停止上一次的动画，从头开始
		parent.activity.resultAnimation.stop();
		parent.activity.resultView.setVisibility(View.VISIBLE);
		parent.activity.resultAnimation.start();
		if (UserPrefs.getShakeVoice(parent.activity))
		{
			parent.activity.soundPool.play(parent.activity.soundId, 1, 1, 1, 0, 1);
		}

		// 本次摇动事件的处理
		new Handler().postDelayed(new ShakeLoginCheckRunnable(this), 2000);
	}
}
