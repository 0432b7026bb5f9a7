/*
 * Loads the next page of coupons into CouponListActivity_V1 when the list settles with its last
 * row visible. It shares isLoading, page and listData with the activity. isLoading blocks a second
 * request while one is pending, and page is advanced only while it is below listData.info.num.
 * This listener sets isLoading but never clears it.
 */
package com.belvenix.shakeshake;

import android.os.AsyncTask;
import android.widget.AbsListView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class CouponListScrollListener2 implements AbsListView.OnScrollListener {

    final CouponListActivity_V1 activity;

    CouponListScrollListener2(CouponListActivity_V1 a) {
        activity = a;
    }

    @Override
    public void onScroll(AbsListView arg0, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // Both conditions must hold: the last position is on screen and scrolling has stopped, so
        // a fling past the end triggers only once it comes to rest.
        if (absListView.getLastVisiblePosition() == absListView.getCount() - 1 && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            if (!activity.isLoading && activity.listData != null && activity.listData.info != null) {
                // For example, page 2 with num 3 becomes page 3 and loads; at page 3 the check
                // fails and nothing more is fetched.
                if (activity.page < activity.listData.info.num) {
                    activity.page++;
                    activity.isLoading = true;

                    // The footer is added only when none is present, so repeated loads don't stack
                    // footers; the false argument makes it unselectable.
                    if (activity.listView.getFooterViewsCount() == 0) {
                        activity.listView.addFooterView(activity.footerView, null, false);
                    }

                    CouponListActivity_V1.LoadMoreTask task = activity.new LoadMoreTask();
                    Object[] params = new Object[0];
                    if (!(task instanceof AsyncTask)) {
                        task.execute(params);
                    } else {
                        // The task starts through the instrumentation wrapper with an empty
                        // parameter array.
                        NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
                    }
                }
            }
        }
    }

}
