/*
 * Finishes the activity that owns the title bar's view when the return button is clicked.
 */
package com.belvenix.report.ui;

import android.app.Activity;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ReturnClickListener implements View.OnClickListener {
	final TitleBar titleBar;
	
	ReturnClickListener(TitleBar b) {
		titleBar = b;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// The title bar view's context must be an Activity, or the cast throws.
		Activity activity = (Activity) titleBar.view.getContext();
		activity.finish();
		NBSEventTraceEngine.onClickEventExit();
	}
}
