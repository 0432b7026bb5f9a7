/*
 * Dialog button handler that only calls the upload fragment's reload method.
 */
package com.belvenix.myfragment;

import android.content.DialogInterface;

class ReloadClickListener implements DialogInterface.OnClickListener
{
	final UploadFragment	owner;

	ReloadClickListener(UploadFragment uploadFragment)
	{
		owner = uploadFragment;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		owner.reload();
	}
}
