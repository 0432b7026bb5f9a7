/*
 * Each run starts a new RefreshTask of CompereTieListActivity with no parameters.
 */
package com.belvenix.shakeshake;

import android.os.AsyncTask;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class CompereTieListLoadRunnable implements Runnable{
	private final CompereTieListActivity activity;
	
	CompereTieListLoadRunnable(CompereTieListActivity activity){
		this.activity = activity;
	}
	@Override
	public void run() {
		// A new task object is created on every run rather than reused.
		CompereTieListActivity.RefreshTask task = activity.new RefreshTask();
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
