/*
 * Pages in further friends when the list stops scrolling with its last row showing. It advances
 * the activity's page, sets its loading flag, shows the footer and starts a friends load task that
 * uses that shared state.
 */
package com.belvenix.shakeshake;

import android.os.AsyncTask;
import android.widget.AbsListView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class FriendScrollListener implements AbsListView.OnScrollListener
{
	final MyFriendsActivity activity;

	FriendScrollListener(MyFriendsActivity a)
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
		// Scroll state 0 is idle; with page 1 and response.info.num 2 the page becomes 2 and one
		// load starts, but page 2 starts none.
		if (v.getLastVisiblePosition() == (v.getCount() - 1)
				&& scrollState == 0 && !activity.loading
				&& activity.response != null && activity.response.info != null
				&& activity.page < activity.response.info.num)
		{
			activity.page += 1;
			// The flag is set before the task starts so a second idle event cannot start a
			// duplicate load.
			activity.loading = true;
			// The footer is added only when absent, so it never stacks.
			if (activity.listView.getFooterViewsCount() == 0)
				activity.listView.addFooterView(activity.footerView,
						null, false);
			MyFriendsActivity.FriendsLoadTask task = activity.new FriendsLoadTask();
			Object[] params = new Object[0];
			if (!(task instanceof AsyncTask))
				task.execute(params);
			else
				NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
		}
	}
}
