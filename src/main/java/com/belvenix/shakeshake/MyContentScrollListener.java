/*
 * Pages in further content items when the list stops scrolling with its last row showing. It
 * advances the activity's page, sets its loading flag, shows the footer and starts a content load
 * task that reads that shared state.
 */
package com.belvenix.shakeshake;

import android.os.AsyncTask;
import android.widget.AbsListView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class MyContentScrollListener implements AbsListView.OnScrollListener
{
	final MyContentActivity activity;

	MyContentScrollListener(MyContentActivity a)
	{
		activity = a;
	}

	@Override
	public void onScroll(AbsListView v, int f, int vc, int tc)
	{
	}

	@Override
	public void onScrollStateChanged(AbsListView v, int scrollState)
	{
		// Scroll state 0 is idle; with page 3 and response.info.num 5 the page becomes 4 and one
		// load starts.
		if (v.getLastVisiblePosition() == (v.getCount() - 1)
				&& scrollState == 0 && !activity.loading
				&& activity.response != null && activity.response.info != null
				&& activity.page < activity.response.info.num)
		{
			activity.page += 1;
			// Set before the task starts so another idle event cannot start a second load.
			activity.loading = true;
			// The footer is added only when absent, so it never stacks.
			if (activity.listView.getFooterViewsCount() == 0)
				activity.listView.addFooterView(activity.footerView,
						null, false);
			MyContentActivity.ContentLoadTask task = activity.new ContentLoadTask();
			Object[] params = new Object[0];
			if (!(task instanceof AsyncTask))
				task.execute(params);
			else
				NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
		}
	}
}
