/*
 * Starts a new RefreshTask of CouponListActivity with no parameters, reaching the activity through
 * the listener that posted this runnable.
 */
package com.belvenix.shakeshake;

import android.os.AsyncTask;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class CouponListRefreshRunnable implements Runnable{
	private final CouponListRefreshListener listener;
	
	CouponListRefreshRunnable(CouponListRefreshListener listener){
		this.listener = listener;
	}
	@Override
	public void run() {
		// A new task object is created on every run rather than reused.
		CouponListActivity.RefreshTask task = listener.activity.new RefreshTask();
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
