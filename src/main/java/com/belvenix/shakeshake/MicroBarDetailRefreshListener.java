/*
 * Pull-to-refresh handler for the bar detail screen that starts a RefreshPostsTask with an empty
 * argument array. The task is created as an inner instance of the activity, so it is bound to that
 * activity.
 */
package com.belvenix.shakeshake;

import android.os.AsyncTask;
import android.support.v4.widget.SwipeRefreshLayout;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class MicroBarDetailRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
		final MicroBarDetailActivity activity;
		MicroBarDetailRefreshListener(MicroBarDetailActivity activity){
			this.activity = activity;
		}
		@Override
	    public void onRefresh() {
	    	MicroBarDetailActivity.RefreshPostsTask task = activity.new RefreshPostsTask();
	    	Object[] params = new Object[0];
	    	if (!(task instanceof AsyncTask)) {
	    		task.execute(params);
	    	} else {
	    		NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
	    	}

	    }
	}
