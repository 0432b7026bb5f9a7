/*
 * Loads the next page of score records when the list comes to rest with its last row visible, and
 * shows the footer view while the load runs.
 */
package com.belvenix.shakeshake;

import android.os.AsyncTask;
import android.widget.AbsListView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class ScoreRecordScrollListener implements AbsListView.OnScrollListener{
	final MyScoreRecordActivity activity;
	ScoreRecordScrollListener(MyScoreRecordActivity activity) {
		this.activity=activity;
	}
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Every condition must hold: idle at the bottom, no load in flight, page info present and
		// pages left; the null checks come before info.num is read. E.g. currentPage 2 with
		// info.num 3 requests page 3, while currentPage 3 stops.
		if (view.getLastVisiblePosition() == (view.getCount() - 1) && (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)&& !activity.loading
				&&activity.scoreRecordData!=null&&activity.scoreRecordData.info!=null&&activity.currentPage<activity.scoreRecordData.info.num) {

			// currentPage and loading are set before the task starts, so a later idle event is
			// rejected while loading stays true.
			activity.currentPage = activity.currentPage + 1;
			activity.loading=true;
			// The footer is added only when the list has none, so repeated loads don't stack
			// footers; false makes it unselectable.
			if(activity.listView.getFooterViewsCount()==0) activity.listView.addFooterView(activity.footerView, null, false);
			

			NBSAsyncTaskInstrumentation.execute((AsyncTask) activity.new LoadScoreRecordTask(), new Object[0]);

		}
	}

}
