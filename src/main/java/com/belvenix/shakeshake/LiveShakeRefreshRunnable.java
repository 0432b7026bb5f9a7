/*
 * Runs 300 ms after a LiveShake pull-to-refresh and starts a new LiveShakeRefreshTask on the
 * activity.
 */
package com.belvenix.shakeshake;

import android.os.AsyncTask;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class LiveShakeRefreshRunnable implements Runnable {
    final LiveShakeRefreshListener refreshListener;

    LiveShakeRefreshRunnable(final LiveShakeRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void run() {
        // A fresh task is built on each run because an AsyncTask instance can be executed only
        // once.
        LiveShakeActivity.LiveShakeRefreshTask task = refreshListener.activity.new LiveShakeRefreshTask();
        Object[] params = new Object[0];
        // An AsyncTask is routed through NBSAsyncTaskInstrumentation.execute so the tracing
        // library wraps it; any other task falls back to its own execute.
        if (!(task instanceof AsyncTask)) {
            task.execute(params);
        } else {
            NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
        }
    }
}
