/*
 * Pages in further friend messages when the list stops scrolling with its last row showing. It
 * advances the activity's page, raises its loading flag, shows the footer view and starts a load
 * task that reads that shared state.
 */
package com.belvenix.shakeshake;

import android.os.AsyncTask;
import android.widget.AbsListView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class FriendMessageScrollListener implements AbsListView.OnScrollListener
{
	final MyFriendsMessageActivity activity;

	FriendMessageScrollListener(MyFriendsMessageActivity a)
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
		// All parts must hold: idle state 0, last row visible, no load running, a response with
		// info, and page below info.num; e.g. page 4 with num 4 loads nothing.
		if (v.getLastVisiblePosition() == (v.getCount() - 1)
				&& scrollState == 0 && !activity.loading
				&& activity.response != null && activity.response.info != null
				&& activity.page < activity.response.info.num)
		{
			activity.page += 1;
			activity.loading = true;
			// Checking the footer count keeps a second footer from being added on later loads.
			if (activity.listView.getFooterViewsCount() == 0)
				activity.listView.addFooterView(activity.footerView,
						null, false);
			// Empty params: the task takes what it needs from the activity's page field, raised
			// above before it starts.
			MyFriendsMessageActivity.FriendMessageLoadTask task = activity.new FriendMessageLoadTask();
			Object[] params = new Object[0];
			if (!(task instanceof AsyncTask))
				task.execute(params);
			else
				NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
		}
	}
}
