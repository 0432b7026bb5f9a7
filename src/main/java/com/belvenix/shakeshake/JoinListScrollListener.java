/*
 * Endless-scroll pager for JoinListActivity: when scrolling stops with the last row visible, it
 * requests the next page as long as the last response says more pages remain. It shares
 * loadingMore with JoinListRefreshListener so only one load runs at a time, and it shows a footer
 * view while loading.
 */
package com.belvenix.shakeshake;

import android.os.AsyncTask;
import android.widget.AbsListView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class JoinListScrollListener implements AbsListView.OnScrollListener {
    final JoinListActivity activity;

    JoinListScrollListener(JoinListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // All three must hold: the last visible position is count - 1 (count includes any footer),
        // the list is idle, and no load is running. For example, with 20 rows the last visible
        // position must be 19.
        if (view.getLastVisiblePosition() == (view.getCount() - 1) && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && !activity.loadingMore) {
            // currentPage must stay below info.num: with currentPage 2 and num 3, page 3 is
            // requested, and at 3 of 3 nothing happens. A null response or null info also stops
            // paging.
            if (activity.listResponse != null && activity.listResponse.info != null && activity.currentPage < activity.listResponse.info.num) {
                activity.currentPage++;
                activity.loadingMore = true;
                // The footer is added only once. Passing isSelectable false keeps the loading row
                // from taking clicks.
                if (activity.listView.getFooterViewsCount() == 0) {
                    activity.listView.addFooterView(activity.footerView, null, false);
                }
                JoinListActivity.JoinListLoadMoreTask task = activity.new JoinListLoadMoreTask();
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
