/*
 * Fetches further group-deal pages when the list comes to rest with its last row visible. It
 * shares the activity's paging fields: it increments page, sets isLoading, adds the loading
 * footer, and starts a new load-more task.
 */
package com.belvenix.shakeshake;

import android.os.AsyncTask;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class GrouponScrollListener implements OnScrollListener {
	final GrouponActivity	activity;

	GrouponScrollListener(GrouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Both conditions must hold: the final row is on screen and the scroll state is
				// idle.
				if (view.getLastVisiblePosition() == view.getCount() - 1) {
					if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
						// With page 1 and info.num 1, nothing loads. With info.num 4, page moves
						// to 2 and one request starts, while isLoading blocks duplicates.
						if (activity.isLoading == false && activity.data != null && activity.data.info != null
										&& activity.page < activity.data.info.num) {
							activity.page++;
							activity.isLoading = true;
							// Adding the footer only when the count is 0 keeps it to a single
							// instance.
							if (activity.listView.getFooterViewsCount() == 0) {
								activity.listView.addFooterView(activity.footerView, null, false);
							}
							GrouponActivity.GrouponLoadMoreTask task = activity.new GrouponLoadMoreTask();
							Object[] params = new Object[0];
							if (!(task instanceof AsyncTask)) {
								task.execute(params);
							} else {
								NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
							}
						}
					}
				}

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
