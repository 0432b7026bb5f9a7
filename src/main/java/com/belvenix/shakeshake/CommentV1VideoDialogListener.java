/*
 * Dialog button handler that hands control to the activity's showVideoDialog, without dismissing
 * the current dialog itself.
 */
package com.belvenix.shakeshake;

import android.content.DialogInterface;

class CommentV1VideoDialogListener implements DialogInterface.OnClickListener {
    final CommentActivity_V1 commentActivity;

    CommentV1VideoDialogListener(CommentActivity_V1 commentActivity) {
        this.commentActivity = commentActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        commentActivity.showVideoDialog();
    }
}
