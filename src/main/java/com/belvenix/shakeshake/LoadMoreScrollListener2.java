/*
 * Pages in more list data for VideoViewPlayingActivity2 when scrolling stops at the bottom of the
 * list. It shares currentPage and isLoading with the activity and starts the activity's
 * LoadMoreTask.
 */
package com.belvenix.shakeshake;

import android.os.AsyncTask;
import android.widget.AbsListView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class LoadMoreScrollListener2 implements AbsListView.OnScrollListener
{
	final VideoViewPlayingActivity2 activity;
	
	LoadMoreScrollListener2(VideoViewPlayingActivity2 activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		// Loading starts only when the last row is visible, scrolling is idle, no load is pending
		// and currentPage is below info.num. For example, page 2 of 3 moves to page 3, while page
		// 3 of 3 does nothing.
		if (view.getLastVisiblePosition() + 1 == view.getCount()
				&& scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				&& !activity.isLoading && activity.listData != null && activity.listData.info != null && activity.currentPage < activity.listData.info.num)
		{
			activity.currentPage++;
			// This is set before the task starts, so a second idle event cannot begin another load
			// while this one is pending.
			activity.isLoading = true;
			// The count check adds the loading footer only once.
			if (activity.listView.getFooterViewsCount() == 0)
			{
				activity.listView.addFooterView(
						activity.footerView, null, false);
			}
			// execute the task
			VideoViewPlayingActivity2.LoadMoreTask task = activity.new LoadMoreTask();
			Object[] params = new Object[0];
			if (!(task instanceof AsyncTask))
			{
				task.execute(params);
			} else
			{
				NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
			}
		}
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount)
	{
		
	}
}
