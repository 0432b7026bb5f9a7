/*
 * Loads more exchange records into ExchangeRecordActivity when the list settles at its last row.
 * It relies on the activity's isLoading, page and listData fields. A pending load or a page
 * already at listData.info.num stops it. Otherwise page is advanced, isLoading is raised, a footer
 * is ensured and LoadMoreTask starts. Nothing in this listener lowers isLoading again.
 */
package com.belvenix.shakeshake;

import android.os.AsyncTask;
import android.widget.AbsListView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class ExchangeRecordScrollListener implements AbsListView.OnScrollListener {

    final ExchangeRecordActivity activity;

    ExchangeRecordScrollListener(ExchangeRecordActivity a) {
        activity = a;
    }

    @Override
    public void onScroll(AbsListView arg0, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // Loading triggers only when the last position is visible and scrolling has come to rest.
        if (absListView.getLastVisiblePosition() == absListView.getCount() - 1 && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            if (!activity.isLoading && activity.listData != null && activity.listData.info != null) {
                // For example, page 3 with num 4 fetches page 4; at page 4 the comparison fails
                // and no further requests go out.
                if (activity.page < activity.listData.info.num) {
                    activity.page++;
                    activity.isLoading = true;

                    // Checking the footer count first keeps a single footer across loads; the
                    // false argument marks it unselectable.
                    if (activity.listView.getFooterViewsCount() == 0) {
                        activity.listView.addFooterView(activity.footerView, null, false);
                    }

                    ExchangeRecordActivity.LoadMoreTask task = activity.new LoadMoreTask();
                    Object[] params = new Object[0];
                    if (!(task instanceof AsyncTask)) {
                        task.execute(params);
                    } else {
                        // The task is started through the instrumentation wrapper with no
                        // parameters.
                        NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
                    }
                }
            }
        }
    }

}
