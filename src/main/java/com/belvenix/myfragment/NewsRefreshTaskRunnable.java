/*
 * Delayed job that NewsPullRefreshListener posts on pull-down. It builds a NewsAdLoadTask on the
 * listener's fragment and starts it, through the instrumentation's execute when the task is an
 * AsyncTask.
 */
package com.belvenix.myfragment;

import android.os.AsyncTask;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class NewsRefreshTaskRunnable implements Runnable {

    final NewsPullRefreshListener owner;

    NewsRefreshTaskRunnable(NewsPullRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // owner.owner is the NewsFragment that the posting listener belongs to.
        NewsFragment.NewsAdLoadTask adLoadTask = owner.owner.new NewsAdLoadTask();
        Void[] params = new Void[0];
        if (!(adLoadTask instanceof AsyncTask)) {
            adLoadTask.execute(params);
        } else {
            NBSAsyncTaskInstrumentation.execute((AsyncTask) adLoadTask, params);
        }
    }
}
