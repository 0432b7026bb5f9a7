/*
 * Forwards a click on the view it is attached to to ImgsActivity.sendfiles, between the trace
 * engine's enter and exit calls.
 */
package com.belvenix.report.ui.component.imagechooser;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SendClickListener implements View.OnClickListener {
	final ImgsActivity owner;

	SendClickListener(ImgsActivity this$0) {
		this.owner = this$0;
	}

	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		owner.sendfiles();
		NBSEventTraceEngine.onClickEventExit();
	}
}
