/*
 * Pages in more comments for the show detail list when scrolling stops at the bottom, with the
 * count in commentData.info.num as the page limit.
 */
package com.belvenix.shakeshake;

import android.os.AsyncTask;
import android.widget.AbsListView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class ShowDetailScrollListener implements AbsListView.OnScrollListener {
	final MyShowDetailActivity activity;
	ShowDetailScrollListener(MyShowDetailActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// lastVisible + 1 == count means the final row is on screen, e.g. 20 rows with last
		// visible index 19; loading goes on only while currentPage is below commentData.info.num.
		if ((view.getLastVisiblePosition() + 1) == view.getCount()
				&& (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
				&& !activity.loading
				&& activity.commentData != null
				&& activity.commentData.info != null
				&& activity.currentPage < activity.commentData.info.num) {
			// The page bump and loading flag come before the task, so further idle events are
			// rejected while loading is true; the footer is attached only if the list has none.
			activity.currentPage = activity.currentPage + 1;
			activity.loading = true;
			if (activity.listView.getFooterViewsCount() == 0)
				activity.listView.addFooterView(activity.footerView, null, false);
			NBSAsyncTaskInstrumentation.execute((AsyncTask) activity.new LoadShowDetailMoreTask(), new Object[0]);

		}
	}

}
