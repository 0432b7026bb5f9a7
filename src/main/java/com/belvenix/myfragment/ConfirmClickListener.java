/*
 * Dialog button handler that dismisses the dialog, then calls the upload fragment's onConfirmed.
 */
package com.belvenix.myfragment;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener
{
	final UploadFragment	owner;

	ConfirmClickListener(UploadFragment uploadFragment)
	{
		owner = uploadFragment;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		owner.onConfirmed();
	}
}
