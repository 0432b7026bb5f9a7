/*
 * Starts a refresh of the happy-shake list when run, for example when posted to a handler or view.
 * Each run creates a new refresh task, because an AsyncTask instance cannot be executed twice.
 */
package com.belvenix.shakeshake;

import android.os.AsyncTask;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class HappyShakeRunnable implements Runnable {
	final HappyShakeActivity	activity;

	HappyShakeRunnable(HappyShakeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		HappyShakeActivity.HappyShakeRefreshTask task = activity.new HappyShakeRefreshTask();
		Object[] params = new Object[0];
		if (!(task instanceof AsyncTask)) {
			task.execute(params);
		} else {
			NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
		}
	}
}
