/*
 * Runs the detail activity's loader again when the retry button is clicked.
 */
package com.belvenix.report.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class RetryClickListener implements View.OnClickListener {

	final ReportDetailActivity activity;
	
	RetryClickListener(ReportDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		activity.detailLoader.load();
		NBSEventTraceEngine.onClickEventExit();
	}
}
