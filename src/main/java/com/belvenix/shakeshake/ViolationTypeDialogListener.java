/*
 * Writes the chosen dialog entry into typeText. The which index reads typeItems, so that array
 * must follow the dialog's order.
 */
package com.belvenix.shakeshake;

import android.content.DialogInterface;

class ViolationTypeDialogListener implements
		DialogInterface.OnClickListener
{
	final ViolationAddActivity activity;
	
	ViolationTypeDialogListener(ViolationAddActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		activity.typeText.setText(activity.typeItems[which]);
	}
}
