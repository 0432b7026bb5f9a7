/*
 * Pull-to-refresh handler for the notice screen that starts a RefreshNoticeTask bound to the
 * activity's current page. The task gets two arguments in order: the activity's access token, then
 * the notice endpoint address.
 */
package com.belvenix.shakeshake;

import android.os.AsyncTask;
import android.support.v4.widget.SwipeRefreshLayout;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class CommentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	final MicrNotifActivity activity ;
	CommentRefreshListener(MicrNotifActivity activity ){
		this.activity = activity;
	}
	@Override
	public void onRefresh() {
		MicrNotifActivity.RefreshNoticeTask task = activity.new RefreshNoticeTask(activity, activity.page);
		Object[] params = {activity.accessToken, "http://api.broadcaster.example/index.php?m=Api&c=Weiba&a=Weiba_notice"};
		if (!(task instanceof AsyncTask)) {
			task.execute(params);
		} else {
			NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
		}
	}
}
