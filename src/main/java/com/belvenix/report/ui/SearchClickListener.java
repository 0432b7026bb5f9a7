/*
 * Calls finishSearch on the search activity when clicked, inside the click tracing pair.
 */
package com.belvenix.report.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SearchClickListener implements View.OnClickListener
{
	final SearchActivity activity;
	
	SearchClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		NBSEventTraceEngine.onClickEventEnter(view, this);
		activity.finishSearch();
		NBSEventTraceEngine.onClickEventExit();
	}
}
