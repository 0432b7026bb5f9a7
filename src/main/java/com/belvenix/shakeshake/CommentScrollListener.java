/*
 * Pages in more comments for the playing activity. When the list comes to rest with its last item
 * visible and no load is running, it advances the activity's page counter, sets isLoadingMore and
 * starts a LoadMoreTask. That flag is state shared with the activity, and this class never clears
 * it.
 */
package com.belvenix.shakeshake;

import android.os.AsyncTask;
import android.widget.AbsListView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class CommentScrollListener implements AbsListView.OnScrollListener {

		final VideoViewPlayingActivity activity;
		
		CommentScrollListener(VideoViewPlayingActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// load the next page once the list rests at its last item
			if (view.getLastVisiblePosition() + 1 == view.getCount()
					&& scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
					&& !activity.isLoadingMore) {
				// info.num acts as the page limit: with num 3, pages 1 and 2 step to 2 and 3, and
				// at page 3 nothing loads.
				if (activity.commentData != null && activity.commentData.info != null
						&& activity.page < activity.commentData.info.num) {
					activity.page++;
					// Set before the task starts so another idle event cannot launch a second load
					// for the same page.
					activity.isLoadingMore = true;
					if (activity.commentListView.getFooterViewsCount() == 0) {
					}
					VideoViewPlayingActivity.LoadMoreTask task = activity.new LoadMoreTask();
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
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
		}
	}
