/*
 * Copies the dialog choice into optionText. The which index reads optionItems, so that array must
 * list items in the dialog's order.
 */
package com.belvenix.shakeshake;

import android.content.DialogInterface;

class ViolationOptionDialogListener implements
		DialogInterface.OnClickListener
{
	final ViolationAddActivity activity;
	
	ViolationOptionDialogListener(ViolationAddActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		activity.optionText.setText(activity.optionItems[which]);
	}
}
