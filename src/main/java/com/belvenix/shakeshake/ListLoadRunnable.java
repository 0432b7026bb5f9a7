/*
 * Runnable that, each time it runs, creates and starts a new LoadListTask for the community list
 * activity. Unlike the load-more listener, it changes neither currentPage nor isLoading itself.
 */
package com.belvenix.shakeshake;

import android.os.AsyncTask;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class ListLoadRunnable implements Runnable {
    final MicroCommunityListActivity activity;

    ListLoadRunnable(MicroCommunityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MicroCommunityListActivity.LoadListTask task = this.activity.new LoadListTask();
        String[] params = new String[0];
        if (task instanceof AsyncTask) {
		     NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
		} else {
		     task.execute(params);
		}
    }
}
