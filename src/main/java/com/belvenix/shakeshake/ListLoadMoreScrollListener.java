/*
 * Scroll listener that requests the next page of the community thread list once scrolling stops
 * with the last row visible. It skips the request if a load is running or the page limit is
 * reached. It shares currentPage, isLoading and listData with the activity and starts a
 * LoadMoreListTask.
 */
package com.belvenix.shakeshake;

import android.os.AsyncTask;
import android.widget.AbsListView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class ListLoadMoreScrollListener implements AbsListView.OnScrollListener {
    final MicroCommunityListActivity activity;

    ListLoadMoreScrollListener(MicroCommunityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Example: with listData.info.num 5 and currentPage 5 nothing happens, and with
        // currentPage 4 it becomes 5 and one task starts. The null checks hold off paging until
        // the first list response is in place.
        if (view.getLastVisiblePosition() == view.getCount() - 1 && scrollState == 0 && !this.activity.isLoading && this.activity.listData != null && this.activity.listData.info != null && this.activity.currentPage < this.activity.listData.info.num) {
            MicroCommunityListActivity microCommunityListActivity = this.activity;
            microCommunityListActivity.currentPage = microCommunityListActivity.currentPage + 1;
            // The flag is set before the task starts so that the next idle event at the bottom
            // passes the isLoading check and does not start a second task.
            this.activity.isLoading = true;
            // The footer is added only once, as a non-selectable view.
            if (this.activity.listView.getFooterViewsCount() == 0) {
                this.activity.listView.addFooterView(this.activity.footerView, null, false);
            }
            MicroCommunityListActivity.LoadMoreListTask task = this.activity.new LoadMoreListTask();
            String[] params = new String[0];
            if (task instanceof AsyncTask) {
		         NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
		    } else {
		         task.execute(params);
		    }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
