/*
 * Handles the previous button. It stops playback unless the player is idle, then posts a fresh
 * message 0 to the activity's event handler.
 */
package com.belvenix.shakeshake;

import android.util.Log;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class PreviousButtonListener implements View.OnClickListener {
		final VideoViewPlayingActivity activity;
		
		PreviousButtonListener(VideoViewPlayingActivity activity) {
			this.activity = activity;
		}
		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Log.v("VideoViewPlayingActivity", "pre btn clicked");

			// An idle player has nothing to stop, so stopPlayback is skipped.
			if (activity.playerState != VideoViewPlayingActivity.PlayerState.PLAYER_IDLE) {
				activity.videoView.stopPlayback();
			}

			// Any pending message 0 is dropped first so repeated taps leave at most one queued.
			if (activity.eventHandler.hasMessages(0)) {
				activity.eventHandler.removeMessages(0);
			}
			activity.eventHandler.sendEmptyMessage(0);
			NBSEventTraceEngine.onClickEventExit();
		}
	}
