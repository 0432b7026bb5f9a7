/*
 * Refresh handler for the V1 detail screen that reloads the detail data for the activity's stored
 * name view and tag.
 */
package com.belvenix.shakeshake;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ShowDetailV1RefreshClickListener implements View.OnClickListener {
	final MyShowDetailActivity_V1 activity;
	ShowDetailV1RefreshClickListener(MyShowDetailActivity_V1 activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View arg0) {
			NBSEventTraceEngine.onClickEventEnter(arg0, this);
			// This is skipped while nameTag is null, e.g. before any row has been picked.
			if (activity.nameTag != null) {
				activity.loadShowDetailData(activity.nameTextView, activity.nameTag);
			}
			NBSEventTraceEngine.onClickEventExit();
		}

}
