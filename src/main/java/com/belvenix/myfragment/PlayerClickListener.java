/*
 * Forwards a player button click to the main menu fragment's onPlayerClicked.
 */
package com.belvenix.myfragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class PlayerClickListener implements View.OnClickListener
{
	final PlayerPageChangeListener	owner;

	PlayerClickListener(PlayerPageChangeListener listener)
	{
		owner = listener;
	}

	public void onClick(View view)
	{
		NBSEventTraceEngine.onClickEventEnter(view, this);
		// owner.owner is the MainMenuFragment held by the PlayerPageChangeListener that built this
		// listener.
		owner.owner.onPlayerClicked(view);
		NBSEventTraceEngine.onClickEventExit();
	}
}
