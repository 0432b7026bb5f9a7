/*
 * Click handler for a button in the activity's confirmDialog that only closes that dialog;
 * CommentV1StartTaskListener is the other path, which also starts the download task.
 */
package com.belvenix.shakeshake;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CommentV1DismissDialogListener implements View.OnClickListener {
    final CommentActivity_V1 commentActivity;

    CommentV1DismissDialogListener(CommentActivity_V1 commentActivity) {
        this.commentActivity = commentActivity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        commentActivity.confirmDialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}
