/*
 * Handles the video player's previous button. It stops playback unless the player is idle, then
 * queues message 0 on the activity's eventHandler.
 */
package com.belvenix.shakeshake;

import android.util.Log;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class PreClickListener implements View.OnClickListener
{
	final VideoViewPlayingActivity2 activity;

	PreClickListener(VideoViewPlayingActivity2 activity)
	{
	    this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		NBSEventTraceEngine.onClickEventEnter(v, this);
		Log.v("VideoViewPlayingActivity2",
				"pre btn clicked");
		if (activity.playerState != VideoViewPlayingActivity2.PlayerState.PLAYER_IDLE)
		{
			activity.videoView.stopPlayback();
		}
		// Any pending message 0 is removed first, so at most one stays queued and rapid clicks do
		// not pile up repeats.
		if(activity.eventHandler.hasMessages(0)) {
			activity.eventHandler.removeMessages(0);
		}
		activity.eventHandler.sendEmptyMessage(0);
		NBSEventTraceEngine.onClickEventExit();
	}
}
