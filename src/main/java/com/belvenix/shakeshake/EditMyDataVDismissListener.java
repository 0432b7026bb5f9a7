/*
 * Closes the progress dialog of EditMyDataActivity_V1's upload task when a button of the dialog
 * this is set on is pressed, whichever button it was.
 */
package com.belvenix.shakeshake;

import android.content.DialogInterface;

class EditMyDataVDismissListener implements DialogInterface.OnClickListener {

    final EditMyDataActivity_V1.UploadTask task;

    EditMyDataVDismissListener(EditMyDataActivity_V1.UploadTask externalClass) {
        task = externalClass;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        task.progressDialog.dismiss();
    }

}
