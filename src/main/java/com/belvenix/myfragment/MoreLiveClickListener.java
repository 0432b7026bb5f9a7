/*
 * Opens MoreLiveActivity from the main menu fragment, building the intent from the fragment's
 * context field, between trace enter and exit calls.
 */
package com.belvenix.myfragment;

import android.content.Intent;
import android.view.View;

import com.belvenix.shakeshake.MoreLiveActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class MoreLiveClickListener implements View.OnClickListener
{
	final MainMenuFragment	owner;

	MoreLiveClickListener(MainMenuFragment fragment)
	{
		owner = fragment;
	}

	public void onClick(View view)
	{
		NBSEventTraceEngine.onClickEventEnter(view, this);
		Intent intent = new Intent(owner.context, MoreLiveActivity.class);
		owner.startActivity(intent);
		NBSEventTraceEngine.onClickEventExit();
	}
}
