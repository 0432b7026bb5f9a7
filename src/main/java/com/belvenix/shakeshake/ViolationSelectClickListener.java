/*
 * Toggles a single selection in violationAdapter by view id, then redraws the list so the change
 * shows.
 */
package com.belvenix.shakeshake;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ViolationSelectClickListener implements View.OnClickListener
{
	final ViolationActivity activity;
	
	ViolationSelectClickListener(ViolationActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// clicking the selected item again clears the selection
		activity.violationAdapter.setSelectedId(v.getId() == activity.violationAdapter
				.getSelectedId() ? -1
				: v.getId());
		activity.violationAdapter.notifyDataSetChanged();
		NBSEventTraceEngine.onClickEventExit();
	}
}
