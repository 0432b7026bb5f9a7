/*
 * Dialog button handler that only closes the upload task's progress dialog; it does not itself
 * stop or cancel the task.
 */
package com.belvenix.shakeshake;

import android.content.DialogInterface;

class AgainstSwindleCancelTaskDialogListener implements DialogInterface.OnClickListener {
    final AgainstSwindleActivity_V1.AgainstSwindleUploadTask task;

    AgainstSwindleCancelTaskDialogListener(AgainstSwindleActivity_V1.AgainstSwindleUploadTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        task.progressDialog.dismiss();
    }
}
