/*
 * Pages the microbar list as the user scrolls. When scrolling stops with the last item visible and
 * no load running, it advances the page, sets the loading flag, shows the footer once and starts a
 * LoadMoreTask. While isLoading stays true, no further page is requested.
 */
package com.belvenix.myfragment;

import android.os.AsyncTask;
import android.widget.AbsListView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class MicrobarScrollListener implements AbsListView.OnScrollListener {
    final MicrobarListFragment microbarFragment;

    MicrobarScrollListener(MicrobarListFragment fragment) {
        this.microbarFragment = fragment;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Load the next page once the list comes to rest on its last item (at most 5 pages).
        if(view.getLastVisiblePosition() == view.getCount() - 1 && scrollState == 0 && !this.microbarFragment.isLoading && this.microbarFragment.page
                < 5) {
            // The guard admits a load only while page is below 5, so page 4 becomes 5 and then
            // blocks any further loads.
            this.microbarFragment.page++;
            // Setting isLoading before the task starts keeps a second idle event from launching a
            // duplicate load.
            this.microbarFragment.isLoading = true;
            // The footer count check stops the loading footer from being added twice.
            if(this.microbarFragment.listView.getFooterViewsCount() == 0) {
                this.microbarFragment.listView.addFooterView(this.microbarFragment.footerView, null, false);
            }

            MicrobarListFragment.LoadMoreTask task = this.microbarFragment.new LoadMoreTask();
            Object[] params = new Object[0];
            if(!(task instanceof AsyncTask)) {
                task.execute(params);
            }
            else {
                NBSAsyncTaskInstrumentation.execute(((AsyncTask)task), params);
            }
        }
    }
}
