/*
 * Opens vote details for a button by passing the button's view id to startVoteDetail, so each
 * button's id must be the value that method expects.
 */
package com.belvenix.shakeshake;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class VoteButtonClickListener implements View.OnClickListener
{
	final VoteActivity activity;
	
	VoteButtonClickListener(VoteActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		NBSEventTraceEngine.onClickEventEnter(v, this);
		activity.startVoteDetail(v.getId());
		NBSEventTraceEngine.onClickEventExit();
	}
}
