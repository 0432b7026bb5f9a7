/*
 * On a pull-to-refresh, sets isLoading and runs ShopRefreshRunnable after 300 ms; a pull during a
 * load is ignored.
 */
package com.belvenix.shakeshake;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 优惠页面下拉刷新监听
 */
class ShopRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
	final ShopActivity_V1 activity;

	ShopRefreshListener(ShopActivity_V1 activity)
	{
		this.activity = activity;
	}

	@Override
	public void onRefresh()
	{
		if (!activity.isLoading)
		{
			activity.isLoading = true;
			new Handler().postDelayed(new ShopRefreshRunnable(this), 300);
		}
	}
}
