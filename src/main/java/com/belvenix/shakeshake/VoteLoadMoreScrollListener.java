/*
 * Loads the next page of votes when the list comes to rest on its last row. The activity's
 * currentPage, isLoading and voteData.info.num decide whether to load, and LoadMoreVotesTask does
 * the fetch.
 */
package com.belvenix.shakeshake;

import android.os.AsyncTask;
import android.widget.AbsListView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class VoteLoadMoreScrollListener implements AbsListView.OnScrollListener
{
	final VoteActivity activity;
	
	VoteLoadMoreScrollListener(VoteActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		// The last row, footer included, must be on screen. With info.num 4, pages 1 to 3 advance
		// and page 4 stops.
		if (view.getLastVisiblePosition() == view.getCount() - 1
				&& scrollState == SCROLL_STATE_IDLE && !activity.isLoading
				&& activity.voteData != null
				&& activity.voteData.info != null
				&& activity.currentPage < activity.voteData.info.num)
		{
			activity.currentPage++;
			// Marks a load as in progress so idle events during the fetch are ignored. The loading
			// footer is added only if none is attached.
			activity.isLoading = true;
			if (activity.listView.getFooterViewsCount() == 0)
			{
				activity.listView.addFooterView(
						activity.footerView, null, false);
			}
			VoteActivity.LoadMoreVotesTask task = activity.new LoadMoreVotesTask();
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
