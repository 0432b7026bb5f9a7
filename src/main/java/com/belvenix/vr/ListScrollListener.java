/*
 * Loads the next page of videos when the list comes to rest with its last row visible. It sets the
 * activity's loading flag and shows the footer as a load indicator. It then advances the page
 * counter and starts a LoadVideosTask with no parameters.
 */
package com.belvenix.vr;

import android.os.AsyncTask;
import android.widget.AbsListView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class ListScrollListener implements AbsListView.OnScrollListener {
	
	final VRListActivity activity;
	
	ListScrollListener(VRListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView listView, int scrollState) {
		// Every condition must hold. For example, with pageTotal "3", currentPage 3 does nothing
		// while currentPage 2 loads page 3.
		if (!((listView.getLastVisiblePosition() == listView.getCount() - 1)
				&& (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) && !activity.isLoading && activity.videoResponse != null
				&& activity.videoResponse.video != null && activity.currentPage < Integer.parseInt(activity.videoResponse.pageTotal))) {
			return;
		}
		
		activity.isLoading = true;

		// Display load icon at the bottom
		if (activity.listView.getFooterViewsCount() == 0) {
			activity.listView.addFooterView(activity.footerView, null, false);
		}

		activity.currentPage++;
		VRListActivity.LoadVideosTask loadVideosTaskForScroll = activity.new LoadVideosTask();
		Object[] noParams = new Object[0];
		if(!(loadVideosTaskForScroll instanceof AsyncTask)) {
        	loadVideosTaskForScroll.execute(noParams);
        }else {
        	NBSAsyncTaskInstrumentation.execute((AsyncTask)loadVideosTaskForScroll, noParams);
        }
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		
	}
}
