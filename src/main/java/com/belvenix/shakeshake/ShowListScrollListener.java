package com.belvenix.shakeshake;

import android.os.AsyncTask;
import android.widget.AbsListView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class ShowListScrollListener implements AbsListView.OnScrollListener {
	final MyShowListActivity activity;
	ShowListScrollListener(MyShowListActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// All conditions must hold: idle with the last row shown, no load in flight, page info
		// present and currentPage below showListData.info.num. E.g. page 1 of 2 moves to page 2
		// and loads, while page 2 of 2 stops.
		if (view.getLastVisiblePosition() == (view.getCount() - 1)
				&& (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
				&& !activity.loading
				&& activity.showListData != null
				&& activity.showListData.info != null
				&& activity.currentPage < activity.showListData.info.num) {

			// The page bump and loading flag come before the task, so later idle events are
			// rejected while loading is true; the footer is added only if the list has none.
			activity.currentPage = activity.currentPage + 1;
			activity.loading = true;
			if (activity.listView.getFooterViewsCount() == 0)
				activity.listView.addFooterView(activity.footerView, null, false);

			NBSAsyncTaskInstrumentation.execute((AsyncTask) activity.new LoadShowListMoreTask(), new Object[0]);

		}

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

}
