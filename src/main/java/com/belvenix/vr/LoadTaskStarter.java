/*
 * Restarts the video list from its first page. run resets the activity's page counter to 1 and
 * launches a new LoadVideosTask, going through the instrumentation wrapper when the task is an
 * AsyncTask.
 */
package com.belvenix.vr;

import android.os.AsyncTask;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class LoadTaskStarter implements Runnable {
	
	final RefreshListener refreshListener;
	
	LoadTaskStarter(RefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}

	@Override
	public void run() {
		refreshListener.activity.currentPage = 1;
		VRListActivity.LoadVideosTask currentLoadVideosTask = refreshListener.activity.new LoadVideosTask();
		Object[] arrayOfObject = new Object[0];
		if(!(currentLoadVideosTask instanceof AsyncTask)) {
        	currentLoadVideosTask.execute(arrayOfObject);
        }else {
        	NBSAsyncTaskInstrumentation.execute((AsyncTask)currentLoadVideosTask, arrayOfObject);
        }
	}
}
