/*
 * Confirms an action from a dialog in CouponDetailActivity. The dialog is closed first, then the
 * activity's ConfirmTask starts with no parameters.
 */
package com.belvenix.shakeshake;

import android.content.DialogInterface;
import android.os.AsyncTask;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class CouponDetailConfirmListener implements DialogInterface.OnClickListener{
	private final CouponDetailActivity activity;
	
	CouponDetailConfirmListener(CouponDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Dismissing before the task starts means the dialog is already gone while the task runs.
		dialog.dismiss();
		CouponDetailActivity.ConfirmTask task = activity.new ConfirmTask();
		Object[] params = new Object[0];
		// The task goes through the trace library when it is an AsyncTask and runs directly
		// otherwise.
		if (!(task instanceof AsyncTask)) {
			task.execute(params);
		} else {
			NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
		}
	}

}
