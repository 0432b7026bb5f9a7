/*
 * Dialog button handler that finishes the game activity whichever button was pressed.
 */
package com.belvenix.shakeshake;

import android.content.DialogInterface;

class GameExitDialogListener implements DialogInterface.OnClickListener
{
	final MyGameActivity activity;

	GameExitDialogListener(MyGameActivity a)
	{
		activity = a;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		activity.finish();
	}
}
