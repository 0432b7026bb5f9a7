/*
 * Toggles the shake sound setting: it reads the stored flag, swaps the button icon, and saves the
 * inverted flag.
 */
package com.belvenix.myfragment;

import android.view.View;

import com.belvenix.shakeshake.R;
import com.belvenix.util.UserPrefs;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class VoiceToggleClickListener implements View.OnClickListener
{
	final ShakeFragment	owner;

	VoiceToggleClickListener(ShakeFragment fragment)
	{
		owner = fragment;
	}

	public void onClick(View v)
	{
		NBSEventTraceEngine.onClickEventEnter(v, this);
		boolean voice = UserPrefs.getShakeVoice(owner.activity);
		// The icon shows the new state: sound on now switches to voice_close, and sound off
		// switches to voice_open.
		if(voice)
		{
			owner.voiceButton.setBackgroundResource(R.drawable.voice_close);
		}
		else
		{
			owner.voiceButton.setBackgroundResource(R.drawable.voice_open);
		}

		UserPrefs.setShakeVoice(owner.activity, !voice);

		NBSEventTraceEngine.onClickEventExit();
	}
}
