/*
 * Pull-to-refresh handler for JoinListActivity that starts a JoinListRefreshTask unless a load is
 * already running.
 */
package com.belvenix.shakeshake;

import android.os.AsyncTask;
import android.support.v4.widget.SwipeRefreshLayout;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class JoinListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final JoinListActivity activity;

    JoinListRefreshListener(JoinListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // loadingMore is the same flag JoinListScrollListener checks and sets, so a refresh is
        // ignored while a page load is in flight and the reverse.
        if (!activity.loadingMore) {
            activity.loadingMore = true;
            JoinListActivity.JoinListRefreshTask task = activity.new JoinListRefreshTask();
            Object[] params = new Object[0];
            // An AsyncTask is started through NBSAsyncTaskInstrumentation.execute so the tracing
            // library wraps it; any other task uses its own execute. Both get an empty parameter
            // array.
            if (!(task instanceof AsyncTask)) {
                task.execute(params);
            } else {
                NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
            }
        }
    }
}
