/*
 * Loads the next page of system messages when the list stops with its last row visible, no load is
 * running and pages remain. It moves pageIndex forward, sets loadingMore, adds the footer once and
 * starts a new LoadMoreTask through the monitoring agent.
 */
package com.belvenix.shakeshake;

import android.os.AsyncTask;
import android.widget.AbsListView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class SystemMsgScrollListener implements
		android.widget.AbsListView.OnScrollListener {

	final SystemMSGActivity activity;

	SystemMsgScrollListener(SystemMSGActivity systemmsgactivity) {
		activity = systemmsgactivity;
	}

	public void onScroll(AbsListView abslistview, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {

	}

	public void onScrollStateChanged(AbsListView abslistview, int state) {
		// State 0 is SCROLL_STATE_IDLE, so this check runs only when scrolling stops rather than
		// on every scroll event.
		if (abslistview.getLastVisiblePosition() == abslistview.getCount() - 1
				&& state == 0) {
			// info.num is the page limit. With pageIndex 1 and num 2, one more page loads, and the
			// next check 2 < 2 fails. The loadingMore flag keeps a second load from starting while
			// one is still running.
			if (!activity.loadingMore && activity.responseData!=null 
					&& activity.responseData.info!=null && activity.pageIndex<activity.responseData.info.num) {
				activity.pageIndex++;
				activity.loadingMore = true;
				// The footer is added only if none is present yet, and the false argument makes it
				// unselectable.
				if (activity.listView.getFooterViewsCount() == 0) {
					activity.listView.addFooterView(activity.footerView, null, false);
				}
				SystemMSGActivity.LoadMoreTask task = activity.new LoadMoreTask();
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
