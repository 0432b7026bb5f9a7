/*
 * Loads the next page of special news when the list stops with its last row visible, no load is
 * running and more pages remain. It moves pageIndex forward, sets loadingMore, adds the footer
 * once and starts a new LoadMoreTask through the monitoring agent.
 */
package com.belvenix.shakeshake;

import android.os.AsyncTask;
import android.widget.AbsListView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class SpecialNewsScrollListener implements android.widget.AbsListView.OnScrollListener {
	
	final SpecialNewsActivity activity;
	
	SpecialNewsScrollListener(SpecialNewsActivity specialnewsactivity) {
		activity = specialnewsactivity;
	}

	public void onScroll(AbsListView abslistview, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		
	}

	public void onScrollStateChanged(AbsListView abslistview, int state) {
		// State 0 is SCROLL_STATE_IDLE, so a load starts only when scrolling comes to rest, not on
		// every scroll callback.
		if (abslistview.getLastVisiblePosition() == abslistview.getCount() - 1
				&& state == 0) {
			// info.num acts as the page limit. With pageIndex 2 and num 3, one more page loads,
			// and after that 3 < 3 fails. The loadingMore flag stops a second load from starting
			// while one is in progress.
			if (!activity.loadingMore && activity.newsResponse!=null 
					&& activity.newsResponse.info!=null && activity.pageIndex<activity.newsResponse.info.num) {
				activity.pageIndex++;
				activity.loadingMore = true;
				// The footer is added only if none is present yet, and the false argument makes it
				// unselectable.
				if (activity.listView.getFooterViewsCount() == 0) {
					activity.listView.addFooterView(activity.footerView, null, false);
				}
				SpecialNewsActivity.LoadMoreTask task = activity.new LoadMoreTask();
				Object[] params = new Object[0];
				// Tasks are started through the monitoring agent's instrumentation
				if (!(task instanceof AsyncTask)) {
					task.execute(params);
				} else {
					NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
				}
			}
		}
	}
}
