/*
 * Starts the next-page load of UGC detail rows once the list is idle with its last row visible. It
 * uses paging fields owned by MyUGCDetailActivity and that activity's LoadMoreDetailTask.
 */
package com.belvenix.shakeshake;

import android.os.AsyncTask;
import android.widget.AbsListView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class MyUGCDetailScrollListener implements AbsListView.OnScrollListener{

	final MyUGCDetailActivity activity;
	
	MyUGCDetailScrollListener(MyUGCDetailActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
	}
	
	// 当滚动到底部时，自动加载
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Adding one to the last visible position and comparing it with the count is the same
		// bottom test as position == count - 1. The page counter must also stay below info.num.
		if ((view.getLastVisiblePosition() + 1) == view.getCount()
				&& scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				&& !activity.isLoadingMore
				&& activity.response != null
				&& activity.response.info != null
				&& activity.currentPage < activity.response.info.num) {
			activity.currentPage++;
			// Raised before launch so a repeated idle event cannot start a second task.
			activity.isLoadingMore = true;
			// 防止重复添加FooterView

			if (activity.listView.getFooterViewsCount() == 0) {
				activity.listView.addFooterView(activity.footerView, null, false);
			}
			MyUGCDetailActivity.LoadMoreDetailTask loadTask = activity.new LoadMoreDetailTask();
			Object[] params = {};
			if (!(loadTask instanceof AsyncTask))
				loadTask.execute(params);
			else
				NBSAsyncTaskInstrumentation.execute(loadTask,params);

		}
	}
}
