/*
 * Starts paged loading for the UGC list when scrolling stops with the last row visible. It bumps
 * the fragment's pageIndex, sets isLoading, shows the footer and launches a LoadMoreTask.
 */
package com.belvenix.myfragment;

import android.os.AsyncTask;
import android.widget.AbsListView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class LoadMoreScrollListener implements AbsListView.OnScrollListener
{
	final UgcListFragment	owner;

	LoadMoreScrollListener(UgcListFragment fragment)
	{
		owner = fragment;
	}

	public void onScroll(AbsListView v, int first, int nVisibleCount, int total)
	{

	}

	public void onScrollStateChanged(AbsListView v, int scrollState)
	{
		// Scroll state 0 is SCROLL_STATE_IDLE, so loading waits until a fling has settled at the
		// bottom.
		if(v.getLastVisiblePosition() == v.getCount() - 1 && scrollState == 0)
		{
			// isLoading blocks a second request while one is pending; from pageIndex 4 one more
			// load runs, after which the index is 5 and loading stops.
			if(!owner.isLoading && owner.pageIndex < 5)
			{
				owner.pageIndex++;

				owner.isLoading = true;
				// The footer is added only when absent, so repeated loads never stack several
				// footers.
				if(owner.listView.getFooterViewsCount() == 0)
				{
					owner.listView.addFooterView(owner.footerView, null, false);
				}
				UgcListFragment.LoadMoreTask task = owner.new LoadMoreTask();
				Object[] params = new Object[0];
				if (task instanceof AsyncTask) {
					NBSAsyncTaskInstrumentation.execute(task, params);
				}else {
					task.execute(params);
				}
			}
		}
	}
}
