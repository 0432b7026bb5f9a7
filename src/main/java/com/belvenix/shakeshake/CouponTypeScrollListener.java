/*
 * Fetches the next page for CouponTypeListActivity when its list comes to rest with the last row
 * showing. The activity's isLoading, page and listData fields gate the request. A busy flag or a
 * page already at listData.info.num stops it. Otherwise page goes up by one and a LoadMoreTask
 * starts. This listener only ever sets isLoading to true.
 */
package com.belvenix.shakeshake;

import android.os.AsyncTask;
import android.widget.AbsListView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class CouponTypeScrollListener implements AbsListView.OnScrollListener {

    final CouponTypeListActivity activity;

    CouponTypeScrollListener(CouponTypeListActivity a) {
        activity = a;
    }

    @Override
    public void onScroll(AbsListView arg0, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // The request needs the last position to be visible and the scroll state to be idle, so it
        // fires when scrolling stops at the bottom.
        if (absListView.getLastVisiblePosition() == absListView.getCount() - 1 && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            if (!activity.isLoading && activity.listData != null && activity.listData.info != null) {
                // With page 4 and num 5, page becomes 5 and one more load runs; after that, 5 < 5
                // fails and loading stops.
                if (activity.page < activity.listData.info.num) {
                    activity.page++;
                    activity.isLoading = true;

                    // A single footer is kept across loads, and the false argument keeps it from
                    // being selectable.
                    if (activity.listView.getFooterViewsCount() == 0) {
                        activity.listView.addFooterView(activity.footerView, null, false);
                    }

                    CouponTypeListActivity.LoadMoreTask task = activity.new LoadMoreTask();
                    Object[] params = new Object[0];
                    if (!(task instanceof AsyncTask)) {
                        task.execute(params);
                    } else {
                        // The task is handed to the instrumentation wrapper with no parameters.
                        NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
                    }
                }
            }
        }
    }

}
