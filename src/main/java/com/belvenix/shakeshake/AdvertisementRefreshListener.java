/*
 * Handles a pull-down on the advertisement list. It sets the activity's isLoading flag and, after
 * a 300 ms delay, runs an AdvertisementShakeStarter; a pull while isLoading is already true is
 * ignored.
 */
package com.belvenix.shakeshake;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 广告页面列表下拉刷新监听
 */
class AdvertisementRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
	final AdvertisementShakeActivity activity;

	AdvertisementRefreshListener(AdvertisementShakeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onRefresh()
	{
		if (!activity.isLoading)
		{
			activity.isLoading = true;
			new Handler().postDelayed(new AdvertisementShakeStarter(this), 300);
		}
	}
}
