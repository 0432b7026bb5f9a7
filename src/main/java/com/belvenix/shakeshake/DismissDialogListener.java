/*
 * Dialog button handler that dismisses the task's own dialog field, which need not be the dialog
 * whose button was pressed.
 */
package com.belvenix.shakeshake;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    final AgainstSwindleActivity.DownloadTask task;

    DismissDialogListener(AgainstSwindleActivity.DownloadTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        task.dialog.dismiss();
    }
}
