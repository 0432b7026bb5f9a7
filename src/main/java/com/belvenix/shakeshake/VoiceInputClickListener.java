/*
 * Opens the activity's voice input dialog on each click through startVoiceDialog, with the call
 * wrapped in the click-tracing enter and exit calls.
 */
package com.belvenix.shakeshake;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class VoiceInputClickListener implements View.OnClickListener {
	
	final VideoViewPlayingActivity activity;
	
	VoiceInputClickListener(VideoViewPlayingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		activity.startVoiceDialog();
		NBSEventTraceEngine.onClickEventExit();
	}

}
