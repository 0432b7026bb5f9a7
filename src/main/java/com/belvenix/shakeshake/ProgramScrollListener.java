/*
 * Pages in more programmes when the list comes to rest on its last row. It shares paging state
 * with ProgramActivity and hands the fetch to LoadMoreProgramsTask.
 */
package com.belvenix.shakeshake;

import android.os.AsyncTask;
import android.widget.AbsListView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class ProgramScrollListener implements AbsListView.OnScrollListener{

	final ProgramActivity activity;
	
	ProgramScrollListener(ProgramActivity activity)
	{
		this.activity = activity;
	}

	//当滚动到底部时，自动加载
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Every condition must hold: idle state, bottom row, no load already running, a response
		// with info, and currentPage below info.num.
		if(view.getLastVisiblePosition() == view.getCount() -1
                && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE 
                && !activity.isLoadingMore
                && activity.response !=null
                && activity.response.info !=null 
                && activity.currentPage < activity.response.info.num ) {		
			activity.currentPage++;
			// Raised before the task launches, so repeated idle events cannot start duplicates;
			// this listener never lowers it.
			activity.isLoadingMore = true;
			
			if(activity.listView.getFooterViewsCount() == 0) {
				activity.listView.addFooterView(activity.footerView,null,false);
			}		
			ProgramActivity.LoadMoreProgramsTask loadTask = activity.new LoadMoreProgramsTask();
			Object [] params = {};
			if(!(loadTask instanceof AsyncTask)) 
				loadTask.execute(params);
			else 
				NBSAsyncTaskInstrumentation.execute(loadTask,params);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
	}
}
