/*
 * Dialog button handler that first closes its dialog and then starts an exchange task on the shop
 * exchange activity. It runs the task through the monitoring agent's AsyncTask instrumentation
 * with no arguments.
 */
package com.belvenix.shakeshake;

import android.content.DialogInterface;
import android.os.AsyncTask;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class ExchangeConfirmListener implements DialogInterface.OnClickListener {
	final ShopExchangeActivity activity;

	ExchangeConfirmListener(ShopExchangeActivity shopexchangeactivity) {
		activity = shopexchangeactivity;
	}

	public void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.dismiss();
		// Each click builds a new inner task bound to the activity.
		ShopExchangeActivity.ExchangeTask task = activity.new ExchangeTask();
		Object[] params = new Object[0];
		// Tasks are started through the monitoring agent's instrumentation
		if (!(task instanceof AsyncTask)) {
			task.execute(params);
		} else {
			NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
		}
	}
}
