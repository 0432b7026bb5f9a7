/*
 * Pages the compere list. When scrolling stops with the last row visible and more pages exist, it
 * increments page, sets isLoading, shows a non-selectable footer and starts a load-more task.
 * isLoading blocks a second load until something resets it, and null compereData or info blocks
 * loading entirely.
 */
package com.belvenix.shakeshake;

import android.os.AsyncTask;
import android.widget.AbsListView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class CompereScrollListener implements AbsListView.OnScrollListener {
    final CompereActivity compereActivity;

    CompereScrollListener(CompereActivity compereActivity) {
        this.compereActivity = compereActivity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Load the next page once the list is scrolled to the end and has stopped
        if (view.getLastVisiblePosition() == view.getCount() - 1 && scrollState == 0 && !compereActivity.isLoading && compereActivity.compereData != null && compereActivity.compereData.info != null && compereActivity.page < compereActivity.compereData.info.num) {
            // page is advanced before the task starts; e.g. page 2 with info.num 3 becomes 3,
            // after which page < num fails and no further loads begin.
            compereActivity.page = compereActivity.page + 1;
            compereActivity.isLoading = true;
            // Adding the footer only when none exists avoids stacking duplicates across loads; the
            // null data and false flag make it unselectable.
            if (compereActivity.listView.getFooterViewsCount() == 0) {
                compereActivity.listView.addFooterView(compereActivity.footerView, null, false);
            }
            CompereActivity.CompereLoadMoreTask task = compereActivity.new CompereLoadMoreTask();
            Object[] params = new Object[0];
            if (!(task instanceof AsyncTask)) {
                task.execute(params);
            } else {
                NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
            }
        }
    }

    /**
     * Left empty because paging reacts only to scroll-state changes.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
