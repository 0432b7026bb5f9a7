/*
 * Dialog button handler that closes the download task's progress dialog and, when the task holds
 * an HttpClient, shuts down that client's connection manager, which closes its open connections.
 */
package com.belvenix.shakeshake;

import android.content.DialogInterface;
import android.util.Log;

class CommentV1ShutdownHttpDialogListener implements DialogInterface.OnClickListener {
    final CommentActivity_V1.CommentV1DownloadTask task;

    CommentV1ShutdownHttpDialogListener(CommentActivity_V1.CommentV1DownloadTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        task.progressDialog.dismiss();
        // When httpClient is null, only the dialog is dismissed.
        if (task.httpClient != null) {
            task.httpClient.getConnectionManager().shutdown();
            Log.e("CommentActivity_V1", "httpClient shutdown");
        }
    }
}
