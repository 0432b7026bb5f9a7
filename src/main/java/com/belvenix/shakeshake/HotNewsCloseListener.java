/*
 * Closes the hot-news screen when its close control is clicked, with the click recorded by the NBS
 * trace engine.
 */
package com.belvenix.shakeshake;

import android.view.View;
import android.view.View.OnClickListener;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class HotNewsCloseListener implements OnClickListener {
	final HotNewsActivity	activity;

	HotNewsCloseListener(HotNewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		activity.finish();
		NBSEventTraceEngine.onClickEventExit();
	}
}
