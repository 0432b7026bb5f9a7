/*
 * Pull-to-refresh handler for LiveShakeActivity that sets refreshing and runs
 * LiveShakeRefreshRunnable 300 ms later.
 */
package com.belvenix.shakeshake;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class LiveShakeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final LiveShakeActivity activity;

    LiveShakeRefreshListener(LiveShakeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // refreshing ignores repeat pulls, so only one delayed refresh is queued at a time.
        if (!activity.refreshing) {
            activity.refreshing = true;
            new Handler().postDelayed(new LiveShakeRefreshRunnable(this), 300);
        }
    }
}
