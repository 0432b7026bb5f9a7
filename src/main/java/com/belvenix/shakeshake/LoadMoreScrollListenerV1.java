/*
 * Scroll listener for the V1 community detail list. It requests the next page once scrolling stops
 * with the last row visible, and skips the request if a load is running or the page limit is
 * reached. It shares currentPage, isLoading and detailData with the activity and starts a
 * LoadMoreTaskV1.
 */
package com.belvenix.shakeshake;

import android.os.AsyncTask;
import android.widget.AbsListView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class LoadMoreScrollListenerV1 implements AbsListView.OnScrollListener {
    final MicroCommunityDetailActivity_V1 activity;

    LoadMoreScrollListenerV1(MicroCommunityDetailActivity_V1 activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Example: with detailData.info.num 2 and currentPage 1 the page becomes 2 and one task
        // starts, and the next time at the bottom currentPage 2 fails the check. The null checks
        // hold off paging until data has arrived.
        if (view.getLastVisiblePosition() + 1 == view.getCount() && scrollState == 0 && !this.activity.isLoading && this.activity.detailData != null && this.activity.detailData.info != null && this.activity.currentPage < this.activity.detailData.info.num) {
            MicroCommunityDetailActivity_V1 microCommunityDetailActivity_V1 = this.activity;
            microCommunityDetailActivity_V1.currentPage++;
            // Setting the flag before the task starts stops repeated idle events from starting a
            // second task.
            this.activity.isLoading = true;
            if (this.activity.listView.getFooterViewsCount() == 0) {
                this.activity.listView.addFooterView(this.activity.footerView, null, false);
            }
            MicroCommunityDetailActivity_V1.LoadMoreTaskV1 task = this.activity.new LoadMoreTaskV1();
            Object[] params = new Object[0];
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
