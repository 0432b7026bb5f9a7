/*
 * Closes the search activity on click, with the finish call wrapped in the click tracing
 * enter/exit pair.
 */
package com.belvenix.report.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class FinishClickListener implements View.OnClickListener
{
	final SearchActivity activity;
	
	FinishClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		activity.finish();
		NBSEventTraceEngine.onClickEventExit();
	}
}
