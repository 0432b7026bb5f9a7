/*
 * Closes the image grid screen without passing any selection back, tracing the click through the
 * NBS engine.
 */
package com.belvenix.shakeshake;

import android.view.View;
import android.view.View.OnClickListener;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ImageGridCloseListener implements OnClickListener {
	final ImageGridActivity activity;

	ImageGridCloseListener(ImageGridActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		NBSEventTraceEngine.onClickEventEnter(view, this);
		activity.finish();
		NBSEventTraceEngine.onClickEventExit();
	}
}
