/*
 * Runs once the refresh delay has passed and starts a RefreshTask on the activity held by the
 * listener.
 */
package com.belvenix.shakeshake;

import android.os.AsyncTask;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class CouponTypeRefreshRunnable implements Runnable {

    final CouponTypeRefreshListener listener;

    CouponTypeRefreshRunnable(CouponTypeRefreshListener l) {
        listener = l;
    }

    @Override
    public void run() {
        // A new task instance is created on each run, because an AsyncTask can be executed only
        // once.
        CouponTypeListActivity.RefreshTask task = listener.activity.new RefreshTask();
        Object[] params = new Object[0];
        if (!(task instanceof AsyncTask)) {
            task.execute(params);
        } else {
            NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
        }
    }

}
