/*
 * Opens vote details for a tapped list row by passing its adapter position to startVoteDetail.
 * VoteButtonClickListener calls the same method with a view id.
 */
package com.belvenix.shakeshake;

import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class VoteItemClickListener implements AdapterView.OnItemClickListener
{
	final VoteActivity activity;
	
	VoteItemClickListener(VoteActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		activity.startVoteDetail(position);
		NBSEventTraceEngine.onItemClickExit();
	}
}
