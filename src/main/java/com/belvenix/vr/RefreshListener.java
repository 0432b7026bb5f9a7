/*
 * Handles swipe-to-refresh by setting the loading flag, which blocks overlapping refreshes and
 * scroll loads, then posting a LoadTaskStarter to run 300 ms later.
 */
package com.belvenix.vr;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	
	final VRListActivity activity;
	
	RefreshListener(VRListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		if (!activity.isLoading) {
			activity.isLoading = true;
			new Handler().postDelayed(new LoadTaskStarter(this), 300L);
		}
	}
}
