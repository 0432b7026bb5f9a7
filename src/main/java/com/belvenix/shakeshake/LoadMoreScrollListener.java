/*
 * Scroll listener for the community detail list. It requests the next page once scrolling stops
 * with the last row visible, and skips the request if a load is running or the page limit is
 * reached. It shares currentPage, isLoading and detailData with the activity and starts a
 * LoadMoreTask.
 */
package com.belvenix.shakeshake;

import android.os.AsyncTask;
import android.widget.AbsListView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class LoadMoreScrollListener implements AbsListView.OnScrollListener {
    final MicroCommunityDetailActivity activity;

    LoadMoreScrollListener(MicroCommunityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Example: with detailData.info.num 4 and currentPage 4 nothing happens, and with
        // currentPage 3 it becomes 4 and one task starts. The null checks hold off paging until
        // the first detail response is in place.
        if (view.getLastVisiblePosition() + 1 == view.getCount() && scrollState == 0 && !this.activity.isLoading && this.activity.detailData != null && this.activity.detailData.info != null && this.activity.currentPage < this.activity.detailData.info.num) {
            MicroCommunityDetailActivity microCommunityDetailActivity = this.activity;
            microCommunityDetailActivity.currentPage = microCommunityDetailActivity.currentPage + 1;
            // Setting the flag before the task starts stops repeated idle events from starting a
            // second task.
            this.activity.isLoading = true;
            // The footer is added only once, as a non-selectable view.
            if (this.activity.listView.getFooterViewsCount() == 0) {
                this.activity.listView.addFooterView(this.activity.footerView, null, false);
            }
            MicroCommunityDetailActivity.LoadMoreTask task = this.activity.new LoadMoreTask();
            Object[] params = new Object[0];
	        if(task instanceof AsyncTask) {  
		         NBSAsyncTaskInstrumentation.execute((AsyncTask)task, params);
		     } else {
		         task.execute(params);
		     }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
