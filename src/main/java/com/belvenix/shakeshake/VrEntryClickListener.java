/*
 * Opens the VR list screen from the live screen, wrapped in the tracing agent's click enter and
 * exit calls.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.view.View;

import com.belvenix.vr.VRListActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class VrEntryClickListener implements View.OnClickListener
{
	final MoreLiveActivity activity;

	VrEntryClickListener(MoreLiveActivity a)
	{
		activity = a;
	}

	@Override
	public void onClick(View v)
	{
		NBSEventTraceEngine.onClickEventEnter(v, this);
		Intent i = new Intent(activity, VRListActivity.class);
		activity.startActivity(i);
		NBSEventTraceEngine.onClickEventExit();
	}
}
