/*
 * Appends another page of videos to DemandListActivity once the list stops with its final row
 * visible. The activity's isLoading flag, page counter and listData decide whether to load.
 * Loading needs no request in flight and page below listData.info.num. When it goes ahead, the
 * listener increments page, sets isLoading, ensures the footer is shown and starts LoadMoreTask.
 */
package com.belvenix.shakeshake;

import android.os.AsyncTask;
import android.widget.AbsListView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class DemandListScrollListener implements AbsListView.OnScrollListener {

    final DemandListActivity activity;

    DemandListScrollListener(DemandListActivity a) {
        activity = a;
    }

    @Override
    public void onScroll(AbsListView arg0, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // Loading requires both that the last position is visible and that the scroll state is
        // idle.
        if (absListView.getLastVisiblePosition() == absListView.getCount() - 1 && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            if (!activity.isLoading  && activity.listData != null && activity.listData.info != null) {
                // For example, page 1 with num 2 loads page 2; the next bottom-out finds 2 < 2
                // false and does nothing.
                if (activity.page < activity.listData.info.num) {
                    activity.page++;
                    activity.isLoading = true;

                    // The footer is added only if the list has none, and the false argument keeps
                    // it from being selectable.
                    if (activity.listView.getFooterViewsCount() == 0) {
                        activity.listView.addFooterView(activity.footerView, null, false);
                    }

                    DemandListActivity.LoadMoreTask task = activity.new LoadMoreTask();
                    Object[] params = new Object[0];
                    if (!(task instanceof AsyncTask)) {
                        task.execute(params);
                    } else {
                        // The task runs through the instrumentation wrapper with an empty
                        // parameter array.
                        NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
                    }
                }
            }
        }
    }

}
