/*
 * Handles the cancel button of an upload task's progress dialog: it dismisses and clears the
 * dialog, then cancels the fragment's running upload if it is still running.
 */
package com.belvenix.myfragment;

import android.content.DialogInterface;
import android.os.AsyncTask;

class CancelTaskDialogListener implements DialogInterface.OnClickListener
{
	final UploadFragment.UploadTask	owner;

	CancelTaskDialogListener(UploadFragment.UploadTask task)
	{
		owner = task;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		owner.progressDialog.dismiss();
		owner.progressDialog = null;
		// The status check skips tasks that already finished; cancel(true) lets the task's worker
		// thread be interrupted.
		if(owner.uploadFragment.runningTask != null && owner.uploadFragment.runningTask.getStatus() == AsyncTask.Status.RUNNING)
		{
			owner.uploadFragment.runningTask.cancel(true);
			owner.uploadFragment.runningTask = null;
			System.out.println("-----------------------------");
		}
	}
}
