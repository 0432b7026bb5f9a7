/*
 * Deferred pull-down reload for UgcFragment. When run, it creates a UgcLoadTask on the fragment
 * reached through the listener and starts it, through the instrumentation when the task is an
 * AsyncTask.
 */
package com.belvenix.myfragment;

import android.os.AsyncTask;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class RefreshTaskRunnable implements Runnable {

    final PullRefreshListener owner;

    RefreshTaskRunnable(PullRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // owner.owner is the UgcFragment behind the PullRefreshListener that posted this runnable.
        UgcFragment.UgcLoadTask loadTask = owner.owner.new UgcLoadTask();
        Void[] params = new Void[0];
        if (!(loadTask instanceof AsyncTask)) {
            loadTask.execute(params);
        } else {
            NBSAsyncTaskInstrumentation.execute((AsyncTask) loadTask, params);
        }
    }
}
