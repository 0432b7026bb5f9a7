/*
 * Runs the owning dialog's cancel callback when its cancel button is clicked. The dialog itself is
 * not dismissed here.
 */
package com.belvenix.report.util;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CancelClickListener implements View.OnClickListener
{
	final LoadingDialog dialog;
	
	CancelClickListener(LoadingDialog dlg)
	{
		this.dialog = dlg;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// A null callback makes the click do nothing beyond tracing.
		if(dialog.cancelCallback != null) {
			dialog.cancelCallback.onCancel();
		}
		NBSEventTraceEngine.onClickEventExit();
	}
}
