/*
 * Dialog button handler that only closes the download task's progress dialog; it does not itself
 * stop or cancel the task.
 */
package com.belvenix.shakeshake;

import android.content.DialogInterface;

class AgainstSwindleCancelDialogListener implements DialogInterface.OnClickListener {
    final AgainstSwindleActivity_V1.AgainstSwindleDownloadTask task;

    AgainstSwindleCancelDialogListener(AgainstSwindleActivity_V1.AgainstSwindleDownloadTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        task.progressDialog.dismiss();
    }
}
