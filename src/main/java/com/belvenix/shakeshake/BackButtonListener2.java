/*
 * Back-button handler for the second playing activity: a click on the buttonleft view finishes it,
 * and other views are ignored apart from tracing.
 */
package com.belvenix.shakeshake;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class BackButtonListener2 implements View.OnClickListener {
		final VideoViewPlayingActivity2 activity;
		
		BackButtonListener2(VideoViewPlayingActivity2 activity) {
			this.activity = activity;
		}
		
		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			if (v.getId() == R.id.buttonleft) {
				activity.finish();
				// Follows finish() so the left-push pair is used as the exit animation.
				activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}
