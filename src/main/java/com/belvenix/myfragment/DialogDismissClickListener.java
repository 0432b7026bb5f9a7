/*
 * Closes the main menu fragment's dialog on click, so that fragment's dialog field must be set
 * before any click arrives.
 */
package com.belvenix.myfragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DialogDismissClickListener implements View.OnClickListener
{
	final MainMenuFragment	owner;

	DialogDismissClickListener(MainMenuFragment fragment)
	{
		owner = fragment;
	}

	public void onClick(View v)
	{
		NBSEventTraceEngine.onClickEventEnter(v, this);

		owner.dialog.dismiss();

		NBSEventTraceEngine.onClickEventExit();
	}
}
