/*
 * Opens the demand list for a tab, taking its title and id from the activity's tabs table.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DemandTabClickListener implements View.OnClickListener
{
	final MoreDemandActivity activity;

	DemandTabClickListener(MoreDemandActivity a)
	{
		activity = a;
	}

	@Override
	public void onClick(View v)
	{
		NBSEventTraceEngine.onClickEventEnter(v, this);
		int id = v.getId();
		Intent i = new Intent(activity, DemandListActivity.class);
		// The view id serves as the row index into tabs, so it must be in range; column 0 is the
		// title and column 1 the tid.
		i.putExtra("title", activity.tabs[id][0]);
		i.putExtra("tid", activity.tabs[id][1]);
		activity.startActivity(i);
		activity.overridePendingTransition(R.anim.push_right_in,
				R.anim.push_left_out);
		NBSEventTraceEngine.onClickEventExit();
	}
}
