/*
 * Opens ShakeActivity from the main menu fragment using the fragment's context, between trace
 * enter and exit calls.
 */
package com.belvenix.myfragment;

import android.content.Intent;
import android.view.View;

import com.belvenix.shakeshake.ShakeActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ShakeClickListener implements View.OnClickListener
{
	final MainMenuFragment	owner;

	ShakeClickListener(MainMenuFragment fragment)
	{
		owner = fragment;
	}

	public void onClick(View view)
	{
		NBSEventTraceEngine.onClickEventEnter(view, this);
		Intent intent = new Intent(owner.context, ShakeActivity.class);
		owner.startActivity(intent);
		NBSEventTraceEngine.onClickEventExit();
	}
}
