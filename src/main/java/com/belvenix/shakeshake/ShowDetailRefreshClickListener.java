/*
 * Refresh button handler that reloads the show detail for the name view and tag currently stored
 * on the activity.
 */
package com.belvenix.shakeshake;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ShowDetailRefreshClickListener implements View.OnClickListener {
	final MyShowDetailActivity activity;
	ShowDetailRefreshClickListener(MyShowDetailActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View arg0) {
			NBSEventTraceEngine.onClickEventEnter(arg0, this);
			// Nothing is reloaded while nameTag is null, so a tap before any name was picked is
			// ignored.
			if (activity.nameTag != null) {
				activity.loadShowDetailData(activity.nameTextView, activity.nameTag);
			}
			NBSEventTraceEngine.onClickEventExit();
		}

}
