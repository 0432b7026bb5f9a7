/*
 * Click handler that closes the bar detail screen by finishing its activity, between the trace
 * engine's enter and exit hooks.
 */
package com.belvenix.shakeshake;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CloseDetailClickListener implements View.OnClickListener {

	final MicroBarDetailActivity activity;
	CloseDetailClickListener(MicroBarDetailActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		activity.finish();
		NBSEventTraceEngine.onClickEventExit();
	}

	
}
