/*
 * Starts loading the live stream for a tapped TV entry, taking its source, title and extra from
 * the activity's TV arrays by the view's id.
 */
package com.belvenix.shakeshake;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class LiveTvClickListener implements View.OnClickListener
{
	final MoreLiveActivity activity;

	LiveTvClickListener(MoreLiveActivity a)
	{
		activity = a;
	}

	@Override
	public void onClick(View v)
	{
		NBSEventTraceEngine.onClickEventEnter(v, this);
		int id = v.getId();
		Log.i("MoreLiveActivity", "onTVClickListener == id ==" + id);
		MoreLiveActivity.LiveUrlLoadTask task = activity.new LiveUrlLoadTask();
		// The view id indexes tvSources, tvTitles and tvExtras in parallel, so each must be longer
		// than id; the params are the source's live URL, the title, the kind "TV" and the extra.
		Object[] params = {activity.getLiveURL(activity.tvSources[id]), activity.tvTitles[id], "TV", activity.tvExtras[id]};
		// An AsyncTask goes through the instrumentation's execute so the agent can track it.
		if (!(task instanceof AsyncTask))
			task.execute(params);
		else
			NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
		NBSEventTraceEngine.onClickEventExit();
	}
}
