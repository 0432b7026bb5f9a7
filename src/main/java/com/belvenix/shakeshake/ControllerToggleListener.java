/*
 * Flips the activity's media controller between shown and hidden on each click, using its current
 * visibility to choose the direction, so repeated taps alternate.
 */
package com.belvenix.shakeshake;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ControllerToggleListener implements View.OnClickListener {
		final VideoViewPlayingActivity activity;
		
		ControllerToggleListener(VideoViewPlayingActivity activity) {
			this.activity = activity;
		}
		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			if (activity.mediaController.getVisibility() == View.VISIBLE) {
				activity.mediaController.hide();
			} else {
				activity.mediaController.show();
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}
