/*
 * Dialog button handler that dismisses the dialog, then tells the upload fragment via onCancelled.
 */
package com.belvenix.myfragment;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener
{
	final UploadFragment	owner;

	CancelClickListener(UploadFragment uploadFragment)
	{
		owner = uploadFragment;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		owner.onCancelled();
	}
}
