/*
 * Handles the confirming button of the group-buy dialog: it closes the dialog and then starts the
 * activity's submit task with no parameters. The dialog is dismissed before the task starts.
 */
package com.belvenix.shakeshake;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.os.AsyncTask;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class GrouponBuyConfirmListener implements OnClickListener {
	final GrouponBuyActivity	activity;

	GrouponBuyConfirmListener(GrouponBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// A fresh task is needed per click because an AsyncTask can be executed only once.
		GrouponBuyActivity.GrouponBuySubmitTask task = activity.new GrouponBuySubmitTask();
		Object[] params = new Object[0];
		if (!(task instanceof AsyncTask)) {
			task.execute(params);
		} else {
			NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
		}

	}
}
