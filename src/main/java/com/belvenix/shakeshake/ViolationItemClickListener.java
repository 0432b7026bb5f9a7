/*
 * Opens ViolationAddActivity for the tapped row. It passes that row's entry from violationList as
 * the violationData extra and starts the activity for a result with request code 1.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ViolationItemClickListener implements AdapterView.OnItemClickListener
{
	final ViolationActivity activity;

	ViolationItemClickListener(ViolationActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		Intent intent = new Intent(activity,
				ViolationAddActivity.class);
		// position indexes violationList directly, so the list must hold entries in the same order
		// as the rows shown.
		intent.putExtra("violationData",
				activity.violationList.get(position));
		activity.startActivityForResult(intent, 1);
		activity.overridePendingTransition(R.anim.push_right_in,
				R.anim.push_left_out);
		NBSEventTraceEngine.onItemClickExit();
	}
}
