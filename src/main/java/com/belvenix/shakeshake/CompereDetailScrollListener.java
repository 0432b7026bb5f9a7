/*
 * Loads further pages of posts for CompereDetailActivity when its list comes to rest at the
 * bottom. It shares currentPage, isLoading, postResponse, the list view and the footer view with
 * the activity, and starts the activity's LoadMoreTask.
 */
package com.belvenix.shakeshake;

import android.os.AsyncTask;
import android.widget.AbsListView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class CompereDetailScrollListener implements AbsListView.OnScrollListener{
	private final CompereDetailActivity activity;
	
	CompereDetailScrollListener(CompereDetailActivity activity){
		this.activity = activity;
	}
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Load the next page once the list rests at its last item
		if(view.getLastVisiblePosition() == (view.getCount() - 1) && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && !activity.isLoading && activity.postResponse != null && activity.postResponse.info != null && activity.currentPage < activity.postResponse.info.num) {
			    // currentPage is raised before the task starts, so the task starts with the next
			    // page number. Example: with info.num 3 and currentPage 2, it becomes 3, and no
			    // later idle event passes the check.
			    activity.currentPage++;
			    // Setting isLoading keeps further idle events from starting a second load while
			    // this one is pending.
			    activity.isLoading = true;
			    // The footer is added only when none is present, so repeated loads don't stack
			    // footers.
			    if(activity.listView.getFooterViewsCount() == 0) {
			    	activity.listView.addFooterView(activity.footerView, null, false);
			    }
			    CompereDetailActivity.LoadMoreTask task = activity.new LoadMoreTask();
			    Object[] params = new Object[0];
			    // The task runs with an empty parameter array, through the trace library when it
			    // is an AsyncTask and directly otherwise.
			    if (!(task instanceof AsyncTask)) {
			    	task.execute(params);
			    } else {
			    	NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
			    }
		  }
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		
	}

}
