/*
 * Scroll listener that loads the next page of communities when the list settles on its last row.
 * It compares the activity's page counter with the page total from the last response. While more
 * pages remain, it advances page, sets loading and starts LoadMoreTask.
 */
package com.belvenix.shakeshake;

import android.os.AsyncTask;
import android.widget.AbsListView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class CommunityScrollListener  implements AbsListView.OnScrollListener {
	final MicroCommunityActivity activity;
	CommunityScrollListener(MicroCommunityActivity activity){
		this.activity = activity;
	}
	
	@Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
      
        if (view.getLastVisiblePosition() == view.getCount() - 1 && scrollState == SCROLL_STATE_IDLE && !activity.loading) {

            // With page 3 and info.num 3 nothing loads. Before any response arrives, paging is
            // blocked as well.
            if (activity.response != null && activity.response.info != null && activity.page < activity.response.info.num) {
					
				activity.page++;
					
				activity.loading = true;
				
				// The footer is added only when absent, so repeated loads don't add duplicates.
				if (activity.listView.getFooterViewsCount() == 0)
				{
					activity.listView.addFooterView(activity.footerView, null, false);	
				}
					
				MicroCommunityActivity.LoadMoreTask task = activity.new LoadMoreTask();
				Object[] params = new Object[0];
				if (!(task instanceof AsyncTask)) {
					task.execute(params);
				} else {
					NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
				}
					
        	}
		}
    }

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
