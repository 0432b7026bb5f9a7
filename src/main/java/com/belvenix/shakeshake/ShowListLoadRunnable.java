/*
 * Wraps the start of a fresh LoadShowListTask in a Runnable so the list load can be scheduled as
 * one; each run starts a new task with no arguments.
 */
package com.belvenix.shakeshake;

import android.os.AsyncTask;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class ShowListLoadRunnable implements Runnable {
	final MyShowListActivity activity;
	ShowListLoadRunnable(MyShowListActivity activity) {
		this.activity=activity;
	}

	@Override
	public void run() {
			NBSAsyncTaskInstrumentation.execute((AsyncTask) activity.new LoadShowListTask(), new Object[0]);
	}

}
