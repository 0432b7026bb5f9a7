/*
 * Dismisses the upload task's progress dialog when a button of the dialog this is set on is
 * pressed; the button index is ignored.
 */
package com.belvenix.shakeshake;

import android.content.DialogInterface;

class EditMyDataDismissListener implements DialogInterface.OnClickListener {

    final EditMyDataActivity.UploadTask task;

    EditMyDataDismissListener(EditMyDataActivity.UploadTask externalClass) {
        task = externalClass;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        task.progressDialog.dismiss();
    }

}
