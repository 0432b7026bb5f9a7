/*
 * Loads the next page of coupon records when the list comes to rest with its last row showing. It
 * reads and changes the activity's page, loading, response and footer state, and the loading flag
 * it sets keeps another load from starting until the flag is cleared.
 */
package com.belvenix.shakeshake;

import android.os.AsyncTask;
import android.widget.AbsListView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class CouponScrollListener implements AbsListView.OnScrollListener
{
	final MyCouponRecordActivity activity;

	CouponScrollListener(MyCouponRecordActivity a)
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
		// Scroll state 0 is idle; with page 2 and response.info.num 3 the page becomes 3 and one
		// load starts, while page 3 starts none.
		if (v.getLastVisiblePosition() == (v.getCount() - 1)
				&& scrollState == 0 && !activity.loading
				&& activity.response != null && activity.response.info != null
				&& activity.page < activity.response.info.num)
		{
			activity.page += 1;
			activity.loading = true;
			// The footer is added only when none is present, so repeated loads never stack
			// footers.
			if (activity.listView.getFooterViewsCount() == 0)
				activity.listView.addFooterView(activity.footerView, null, false);
			MyCouponRecordActivity.CouponLoadTask task = activity.new CouponLoadTask();
			Object[] params = new Object[0];
			if (!(task instanceof AsyncTask))
				task.execute(params);
			else
				NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
		}
	}
}
