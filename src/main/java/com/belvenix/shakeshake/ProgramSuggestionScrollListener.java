/*
 * Fetches the next page of the ProgramSuggestionActivity list once scrolling settles with the last
 * row in view. The activity's isLoading, currentPage and responseData are shared with the load
 * task, which this listener starts via a new ProgramSuggestionLoadTask.
 */
package com.belvenix.shakeshake;

import android.os.AsyncTask;
import android.widget.AbsListView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

/**
 * ProgramSuggestionActivity 列表滚动监听
 */
class ProgramSuggestionScrollListener implements AbsListView.OnScrollListener
{
	final ProgramSuggestionActivity activity;

	ProgramSuggestionScrollListener(ProgramSuggestionActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * 节目回顾页面下拉加载更多监听
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		if (view.getLastVisiblePosition() == view.getCount() - 1 && scrollState == SCROLL_STATE_IDLE)
		{
			if (!activity.isLoading)
			{
				// Loading goes on only while currentPage is below info.num: with num 5, pages stop
				// after currentPage reaches 5. A missing responseData or info means no page is
				// fetched.
				if (activity.responseData != null && activity.responseData.info != null && activity.currentPage < activity.responseData.info.num)
				{
					activity.currentPage++;
					activity.isLoading = true;
					// The footer is added only once, so later pages reuse the same loading footer.
					if (activity.listView.getFooterViewsCount() == 0)
					{
						activity.listView.addFooterView(activity.footerView, null, false);
					}
					ProgramSuggestionActivity.ProgramSuggestionLoadTask task = activity.new ProgramSuggestionLoadTask();
					Object[] params = new Object[0];
					if (!(task instanceof AsyncTask))
					{
						task.execute(params);
					}
					else
					{
						NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
					}
				}
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
	}
}
