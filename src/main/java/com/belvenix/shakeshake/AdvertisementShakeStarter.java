/*
 * Builds a new advertisement-loading task each time it runs, reaching the activity through the
 * host listener. It starts the task with an empty argument array, sending it through the
 * monitoring agent's AsyncTask instrumentation.
 */
package com.belvenix.shakeshake;

import android.os.AsyncTask;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class AdvertisementShakeStarter implements Runnable {

	final AdvertisementRefreshListener host;

	AdvertisementShakeStarter(AdvertisementRefreshListener host) {
		this.host = host;
	}

	public void run() {
		AdvertisementShakeActivity.AdsTask task = host.activity.new AdsTask();
		Object[] params = new Object[0];
		// Tasks are started through the monitoring agent's instrumentation
		if (!(task instanceof AsyncTask)) {
			task.execute(params);
		} else {
			NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
		}
	}
}
