/*
 * Stops playback when its view is tapped unless the player state is PLAYER_IDLE; the check and the
 * stop sit between the event-trace engine's enter and exit hooks.
 */
package com.belvenix.util;

import android.view.View;
import android.view.View.OnClickListener;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class StopClickListener implements OnClickListener {

	final MyMediaControl mediaControl;

	StopClickListener(MyMediaControl mediaControl) {

		this.mediaControl = mediaControl;
	}

	@Override
	public void onClick(View v) {

		NBSEventTraceEngine.onClickEventEnter(v, this);
		if (mediaControl.playerState != MyMediaControl.PlayerState.PLAYER_IDLE)
			mediaControl.videoView.stopPlayback();
		NBSEventTraceEngine.onClickEventExit();
	}
}
