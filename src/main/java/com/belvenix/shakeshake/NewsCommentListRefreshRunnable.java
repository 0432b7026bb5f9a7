/*
 * Runs the delayed part of a comment refresh. It empties the header and ordinary comment lists,
 * then starts RefreshCommentsTask followed by LoadMoreCommentsTask, each with an empty Void array.
 */
package com.belvenix.shakeshake;

import android.os.AsyncTask;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class NewsCommentListRefreshRunnable implements Runnable{

    final NewsCommentListRefreshListener refreshListener;

    NewsCommentListRefreshRunnable(NewsCommentListRefreshListener refreshListener)
    {
        this.refreshListener = refreshListener;
    }

    @Override
    public void run() {
        // 清空评论列表
        if(refreshListener.activity.headerCommentList.size() > 0)
            refreshListener.activity.headerCommentList.clear();
        if(refreshListener.activity.commentList.size() > 0)
            refreshListener.activity.commentList.clear();
        NewsCommentListActivity.RefreshCommentsTask reFreshTask = refreshListener.activity.new RefreshCommentsTask();
        Void[] params = {};
        if (!(reFreshTask instanceof AsyncTask))
            reFreshTask.execute(params);
        else
            NBSAsyncTaskInstrumentation.execute(reFreshTask, params);
        // Both tasks are launched one after the other, and this code does not wait for the first
        // to finish.
        NewsCommentListActivity.LoadMoreCommentsTask loadTask = refreshListener.activity.new LoadMoreCommentsTask();
        Void[] params1 = {};
        if (!(loadTask instanceof AsyncTask))
            loadTask.execute(params1);
        else
            NBSAsyncTaskInstrumentation.execute(loadTask,params1);
    }
}
