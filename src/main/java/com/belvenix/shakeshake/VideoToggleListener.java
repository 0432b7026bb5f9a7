/*
 * Shows or hides the playing activity's video area on each click, flipping videoShown and
 * relabeling the toggle button. Hiding pauses a running video and notes that in pausedByToggle.
 * Showing again resumes only when that flag is set and the view is not already playing.
 */
package com.belvenix.shakeshake;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class VideoToggleListener implements View.OnClickListener {
		final VideoViewPlayingActivity activity;
		
		VideoToggleListener(VideoViewPlayingActivity activity) {
			this.activity = activity;
		}
		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			activity.videoShown = !activity.videoShown;
			if (activity.videoShown) {
				activity.videoLayout.setVisibility(View.VISIBLE);
				// Resumes only a video that this toggle paused.
				if (activity.pausedByToggle) {
					if (!activity.videoView.isPlaying()) {
						activity.videoView.resume();
					}
				}
				activity.videoToggleButton.setText("\u5173\u95ed\u89c6\u9891");
			} else {
				activity.videoLayout.setVisibility(View.GONE);
				if (activity.videoView.isPlaying()) {
					activity.videoView.pause();
					activity.pausedByToggle = true;
				} else {
					// Cleared when nothing was playing, so a later show leaves an already stopped
					// video alone.
					activity.pausedByToggle = false;
				}
				activity.videoToggleButton.setText("\u6253\u5f00\u89c6\u9891");
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}
