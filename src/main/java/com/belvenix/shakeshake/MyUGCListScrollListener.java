/*
 * Fetches the next page of UGC posts when the list comes to rest on its last row. Activity fields
 * hold the page counter, loading flag, response and footer, and LoadMoreUGCTask does the loading.
 */
package com.belvenix.shakeshake;

import android.os.AsyncTask;
import android.widget.AbsListView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class MyUGCListScrollListener implements AbsListView.OnScrollListener{

	final MyUGCListActivity activity;
	
	MyUGCListScrollListener(MyUGCListActivity activity)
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
		// With 10 rows, the last visible position must be 9. A null response or info blocks
		// loading, as does currentPage reaching info.num.
		if (view.getLastVisiblePosition() == view.getCount() - 1
				&& scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				&& !activity.isLoadingMore
				&& activity.response != null
				&& activity.response.info != null
				&& activity.currentPage < activity.response.info.num) {
			activity.currentPage++;
			activity.isLoadingMore = true;
			// 防止重复添加FooterView
			
			if (activity.listView.getFooterViewsCount() == 0) {
				activity.listView.addFooterView(activity.footerView, null, false);
				
			}
			MyUGCListActivity.LoadMoreUGCTask loadTask = activity.new LoadMoreUGCTask();
			Object[] params = {};
			// An AsyncTask instance is routed through the instrumentation wrapper; any other type
			// runs its own execute.
			if (!(loadTask instanceof AsyncTask))
				loadTask.execute(params);
			else
				NBSAsyncTaskInstrumentation.execute(loadTask,params);

		}
	}
	
}
