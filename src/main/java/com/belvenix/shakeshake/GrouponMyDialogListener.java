/*
 * Handles the confirming button of an order-action dialog on the my-orders screen. The type string
 * chooses the action: "1" or "2" cancels the order and "4" deletes it, each by starting a task
 * with the order number as its only parameter. Any other type just closes the dialog.
 */
package com.belvenix.shakeshake;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.os.AsyncTask;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class GrouponMyDialogListener implements OnClickListener {
	final GrouponMyActivity	activity;
	final String			type;
	final String			orderNo;

	GrouponMyDialogListener(GrouponMyActivity activity, String type, String orderNo) {
		this.activity = activity;
		this.type = type;
		this.orderNo = orderNo;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// Calling equals on type means a null type would throw here.
		if (type.equals("1") || type.equals("2")) {
			GrouponMyActivity.GrouponMyCancelOrderTask task = activity.new GrouponMyCancelOrderTask();
			Object[] params = {orderNo};
			if (!(task instanceof AsyncTask)) {
				task.execute(params);
			} else {
				NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
			}
		} else if (type.equals("4")) {
			GrouponMyActivity.GrouponMyDeleteOrderTask task = activity.new GrouponMyDeleteOrderTask();
			Object[] params = {orderNo};
			if (!(task instanceof AsyncTask)) {
				task.execute(params);
			} else {
				NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
			}
		}
	}
}
