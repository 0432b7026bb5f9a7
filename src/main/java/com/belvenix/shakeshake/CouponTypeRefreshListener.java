/*
 * Handles a swipe-to-refresh on CouponTypeListActivity by posting CouponTypeRefreshRunnable to run
 * 300 ms later, unless a load is already marked as running.
 */
package com.belvenix.shakeshake;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class CouponTypeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final CouponTypeListActivity activity;

    CouponTypeRefreshListener(CouponTypeListActivity a) {
        activity = a;
    }

    @Override
    public void onRefresh() {
        if (!activity.isLoading) {
            // The flag is set before posting, so another pull during the 300 ms delay is ignored.
            activity.isLoading = true;
            new Handler().postDelayed(new CouponTypeRefreshRunnable(this),300);
        }
    }

}
