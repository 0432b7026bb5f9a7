/*
 * On a swipe-to-refresh gesture, marks CouponListActivity as loading and then runs
 * CouponListRefreshRunnable 300 ms later.
 */
package com.belvenix.shakeshake;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class CouponListRefreshListener implements SwipeRefreshLayout.OnRefreshListener{
	/**
	 * Not private, so CouponListRefreshRunnable can reach the activity through this listener.
	 */
	final CouponListActivity activity;
	
	CouponListRefreshListener(CouponListActivity activity){
		this.activity = activity;
	}

    @Override
    public void onRefresh()
    {
        // A refresh that arrives while isLoading is set is ignored.
        if (!activity.isLoading)
        {
        	activity.isLoading = true;
        	new Handler().postDelayed(new CouponListRefreshRunnable(this),300L);
        }
    }
}
