/*
 * Finishes the video play activity on click, wrapping the finish call between the trace engine's
 * enter and exit hooks.
 */
package com.belvenix.vr;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CloseClickListener implements View.OnClickListener {
	
	final VRVideoPlayActivity activity;
	
	CloseClickListener(VRVideoPlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		activity.finish();
		NBSEventTraceEngine.onClickEventExit();
	}
}
