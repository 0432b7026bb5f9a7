/*
 * Endless-scroll pager for JoinActivity: when the list comes to rest with its last row showing and
 * no load running, it moves to the next page while the previous joinResponse reports more pages.
 * It marks loadingMore, adds the loading footer once, and starts a JoinLoadMoreTask.
 */
package com.belvenix.shakeshake;

import android.os.AsyncTask;
import android.widget.AbsListView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class JoinScrollListener implements AbsListView.OnScrollListener {
    final JoinActivity activity;

    JoinScrollListener(JoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // All three must hold: the last visible position equals count - 1 (the footer counts), the
        // state is idle, and loadingMore is false. For example, 10 rows need position 9 on screen.
        if (view.getLastVisiblePosition() == (view.getCount() - 1) && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && !activity.loadingMore) {
            // Paging continues only while currentPage is below info.num: with currentPage 1 and
            // num 2, page 2 is requested, and at 2 of 2 nothing happens. A null joinResponse or
            // null info blocks it.
            if (activity.joinResponse != null && activity.joinResponse.info != null && activity.currentPage < activity.joinResponse.info.num) {
                activity.currentPage++;
                activity.loadingMore = true;
                // getFooterViewsCount guards against stacking a second footer on later pages; a
                // non-selectable footer cannot be clicked.
                if (activity.listView.getFooterViewsCount() == 0) {
                    activity.listView.addFooterView(activity.footerView, null, false);
                }
                JoinActivity.JoinLoadMoreTask task = activity.new JoinLoadMoreTask();
                Object[] params = new Object[0];
                if (!(task instanceof AsyncTask)) {
                    task.execute(params);
                } else {
                    NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
                }
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
