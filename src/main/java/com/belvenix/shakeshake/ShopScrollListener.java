/*
 * Fetches the next discount-list page when scrolling stops at the last row. It shares isLoading,
 * currentPage, responseData and footerView with ShopActivity_V1 and starts a ShopLoadMoreTask.
 */
package com.belvenix.shakeshake;

import android.os.AsyncTask;
import android.widget.AbsListView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

/**
 * 优惠页面列表滚动监听
 */
class ShopScrollListener implements AbsListView.OnScrollListener
{
	final ShopActivity_V1 activity;

	ShopScrollListener(ShopActivity_V1 activity)
	{
		this.activity = activity;
	}

	/**
	 * 优惠页面下拉加载更多监听
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		if (view.getLastVisiblePosition() == view.getCount() - 1 && scrollState == SCROLL_STATE_IDLE)
		{
			if (!activity.isLoading)
			{
				// Example: currentPage 1 with info.num 4 becomes 2 and loads; once it equals num,
				// or responseData or info is null, nothing loads.
				if (activity.responseData != null && activity.responseData.info != null && activity.currentPage < activity.responseData.info.num)
				{
					activity.currentPage++;
					activity.isLoading = true;
					if (activity.listView.getFooterViewsCount() == 0)
					{
						activity.listView.addFooterView(activity.footerView, null, false);
					}
					ShopActivity_V1.ShopLoadMoreTask task = activity.new ShopLoadMoreTask();
					Object[] params = new Object[0];
					if (!(task instanceof AsyncTask))
					{
						task.execute(params);
					}
					else
					{
						NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
					}
				}
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
	}
}
