/*
 * Dialog button handler for the game screen whose click does nothing of its own.
 */
package com.belvenix.shakeshake;

import android.content.DialogInterface;

class GameDialogDismissListener implements DialogInterface.OnClickListener
{
	final MyGameActivity activity;

	GameDialogDismissListener(MyGameActivity a)
	{
		activity = a;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
	}
}
