/*
 * On a swipe-to-refresh gesture, marks CouponListActivity_V1 as loading and then runs
 * CouponListV1RefreshRunnable 300 ms later.
 */
package com.belvenix.shakeshake;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class CouponListV1RefreshListener implements SwipeRefreshLayout.OnRefreshListener{
	/**
	 * Not private, so CouponListV1RefreshRunnable can reach the activity through this listener.
	 */
	final CouponListActivity_V1 activity;
	
	CouponListV1RefreshListener(CouponListActivity_V1 activity){
		this.activity = activity;
	}

    @Override
    public void onRefresh()
    {
        // A refresh that arrives while isLoading is set is ignored.
        if (!activity.isLoading)
        {
        	activity.isLoading = true;
        	new Handler().postDelayed(new CouponListV1RefreshRunnable(this),300L);
        }
    }
}
