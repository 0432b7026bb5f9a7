/*
 * Dialog button handler that only closes the comment upload task's progress dialog, leaving the
 * task itself running.
 */
package com.belvenix.shakeshake;

import android.content.DialogInterface;

class CommentCancelDialogListener implements DialogInterface.OnClickListener {
    final CommentActivity.CommentUploadTask task;

    CommentCancelDialogListener(CommentActivity.CommentUploadTask commentUploadTask) {
        this.task = commentUploadTask;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        task.progressDialog.dismiss();
    }
}
