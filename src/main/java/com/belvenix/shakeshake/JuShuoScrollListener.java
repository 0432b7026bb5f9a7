/*
 * Endless-scroll pager for JuShuoHaoKanActivity: each time scrolling settles with the final row
 * visible, it advances currentPage and starts a JuShuoLoadMoreTask, as long as the last response
 * reports more pages. loadingMore keeps the requests one at a time, and a footer view marks the
 * load in progress.
 */
package com.belvenix.shakeshake;

import android.os.AsyncTask;
import android.widget.AbsListView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class JuShuoScrollListener implements AbsListView.OnScrollListener {
    final JuShuoHaoKanActivity activity;

    JuShuoScrollListener(JuShuoHaoKanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Requires the last visible position to equal count - 1 (a footer counts), the list to be
        // idle, and no load to be running. For example, with 15 rows, position 14 must be on
        // screen.
        if (view.getLastVisiblePosition() == (view.getCount() - 1) && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && !activity.loadingMore) {
            // Stops when currentPage reaches info.num: with currentPage 4 and num 5, page 5 is
            // loaded, and at 5 nothing happens. A missing response or info also stops it.
            if (activity.response != null && activity.response.info != null && activity.currentPage < activity.response.info.num) {
                activity.currentPage++;
                activity.loadingMore = true;
                // The footer is attached only the first time; it is added as non-selectable so
                // taps on it are ignored.
                if (activity.listView.getFooterViewsCount() == 0) {
                    activity.listView.addFooterView(activity.footerView, null, false);
                }
                JuShuoHaoKanActivity.JuShuoLoadMoreTask task = activity.new JuShuoLoadMoreTask();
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
