/*
 * Flips the stored shake-voice preference on each click and sets the button to the new state. If
 * voice was on, the button shows voice_close and the preference becomes false; if it was off, the
 * reverse.
 */
package com.belvenix.shakeshake;

import android.view.View;

import com.belvenix.util.UserPrefs;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ShakeVoiceToggleListener implements View.OnClickListener
{
	final ShakeActivity activity;

	ShakeVoiceToggleListener(ShakeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		NBSEventTraceEngine.onClickEventEnter(v, this);
		boolean isOpen = UserPrefs.getShakeVoice(activity);
		if(isOpen){
			activity.voiceButton.setBackgroundResource(R.drawable.voice_close);
		}else{
			activity.voiceButton.setBackgroundResource(R.drawable.voice_open);
		}
		UserPrefs.setShakeVoice(activity, !isOpen);
		NBSEventTraceEngine.onClickEventExit();
	}
}
