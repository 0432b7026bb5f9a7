package com.belvenix.shakeshake;

import android.content.DialogInterface;

/**
 * Dialog button handler that closes the dialog held by the upload task, not the dialog passed in
 * as an argument.
 */
class UGCUploadDialogListener implements DialogInterface.OnClickListener {
	
	final UGCActivity.UploadTask task;
	
	UGCUploadDialogListener(UGCActivity.UploadTask uploadtask) {
		task = uploadtask;
	}

	public void onClick(DialogInterface dialoginterface, int i) {
		task.dialog.dismiss();
	}
}
