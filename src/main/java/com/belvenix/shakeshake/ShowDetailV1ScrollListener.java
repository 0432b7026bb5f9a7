/*
 * Pages in more rows for the V1 detail list when scrolling stops at the bottom. The activity keeps
 * two lists with separate counters: listType 1 checks currentPage against commentData.info.num and
 * starts the more-comments task, while any other type checks otherPage against otherData.info.num
 * and starts the page task. Both branches share the loading flag and the footer view, so while
 * loading is true neither branch starts a load.
 */
package com.belvenix.shakeshake;

import android.os.AsyncTask;
import android.widget.AbsListView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class ShowDetailV1ScrollListener implements AbsListView.OnScrollListener {
	final MyShowDetailActivity_V1 activity;
	ShowDetailV1ScrollListener(MyShowDetailActivity_V1 activity) {
		this.activity=activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// listType picks which counter and data set drive paging, and neither counter is reset
		// here when the type changes.
		if (activity.listType == 1) {
			if ((view.getLastVisiblePosition() + 1) == view.getCount()
					&& (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
					&& !activity.loading
					&& activity.commentData != null
					&& activity.commentData.info != null
					&& activity.currentPage < activity.commentData.info.num) {
				activity.currentPage = activity.currentPage + 1;
				activity.loading = true;
				if (activity.listView.getFooterViewsCount() == 0)
					activity.listView.addFooterView(activity.footerView, null, false);
				NBSAsyncTaskInstrumentation.execute((AsyncTask) activity.new LoadShowDetailV1MoreTask(), new Object[0]);
			}
		} else {
			// E.g. otherPage 1 with otherData.info.num 4 moves to 2 and starts
			// LoadShowDetailV1PageTask, while at otherPage 4 nothing happens.
			if ((view.getLastVisiblePosition() + 1) == view.getCount()
					&& (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
					&& !activity.loading
					&& activity.otherData != null
					&& activity.otherData.info != null
					&& activity.otherPage < activity.otherData.info.num) {
				activity.otherPage = activity.otherPage + 1;
				activity.loading = true;
				if (activity.listView.getFooterViewsCount() == 0)
					activity.listView.addFooterView(activity.footerView, null, false);
				NBSAsyncTaskInstrumentation.execute((AsyncTask) activity.new LoadShowDetailV1PageTask(), new Object[0]);
			}
		}
	}

}
