/*
 * Confirm-button handler for the comment screen. It closes the activity's confirmDialog, then
 * builds a new download task and starts it with an empty String array as parameters, either
 * directly or through the instrumentation wrapper when the task is an AsyncTask.
 */
package com.belvenix.shakeshake;

import android.os.AsyncTask;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CommentV1StartTaskListener implements View.OnClickListener {
    final CommentActivity_V1 commentActivity;

    CommentV1StartTaskListener(CommentActivity_V1 commentActivity) {
        this.commentActivity = commentActivity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The confirmation is closed before the task is created, so it is gone whichever way the
        // task is launched.
        commentActivity.confirmDialog.dismiss();
        CommentActivity_V1.CommentV1DownloadTask task = commentActivity.new CommentV1DownloadTask();
        String[] params = new String[0];
        if (!(task instanceof AsyncTask)) {
            task.execute(params);
        } else {
            NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
