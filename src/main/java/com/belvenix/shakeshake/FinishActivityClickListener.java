/*
 * Click handler that closes the notice screen by finishing its activity, between the trace
 * engine's enter and exit hooks.
 */
package com.belvenix.shakeshake;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class FinishActivityClickListener implements View.OnClickListener {
	final MicrNotifActivity activity ;
	FinishActivityClickListener(MicrNotifActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		activity.finish();
		NBSEventTraceEngine.onClickEventExit();
	}
}
