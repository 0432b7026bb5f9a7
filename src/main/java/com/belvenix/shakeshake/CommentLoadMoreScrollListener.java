/*
 * Scroll listener that loads more comments into the detail-follow list when scrolling stops at the
 * last row. It also hides the activity's panel view when a touch scroll begins. Paging shares
 * isLoading, currentPage and followData with the activity and the DetailFollowHelper task it
 * starts.
 */
package com.belvenix.shakeshake;

import android.os.AsyncTask;
import android.view.View;
import android.widget.AbsListView;

import com.belvenix.util.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class CommentLoadMoreScrollListener implements AbsListView.OnScrollListener {
    final MicrobarDetailFollowActivity activity;

    CommentLoadMoreScrollListener(MicrobarDetailFollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    	 // Paging is considered only once scrolling has come to rest with the last row visible.
    	 if (view.getLastVisiblePosition() == view.getCount() - 1 && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
    	   // isLoading is set just below before a task starts, so further idle events at the
    	   // bottom start no second request until it is cleared again.
    	   if (this.activity.isLoading) {
          		  return;
    	   }
    	   
    	   if (!ToastUtil.isNetworkAvailable(this.activity.context)) {
    		   ToastUtil.showToast(this.activity.context, R.string.no_network);
    		   return;
    	   }
    		  
           // followData.info.num acts as the page limit: with num 3 and currentPage 3 the user
           // gets a no-more-data toast, and with currentPage 2 the page becomes 3.
           if (this.activity.currentPage >= this.activity.followData.info.num) {
               ToastUtil.showToast(this.activity.context, R.string.no_more_data);
               return;
           }
           // The page number and the loading flag are updated before the task is created and
           // started.
           this.activity.currentPage++;
           this.activity.isLoading = true;
           // The footer is added only once, as a non-selectable view, and stays in place for later
           // pages.
           if (this.activity.listView.getFooterViewsCount() == 0) {
               this.activity.listView.addFooterView(this.activity.footerView, null, false);
           }
           MicrobarDetailFollowActivity.DetailFollowHelper task = this.activity.new DetailFollowHelper(false);
           Void[] params = new Void[0];
           if (task instanceof android.os.AsyncTask) {
		         NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
		    } else {
		         task.execute(params);
		    }
       }
    	 
    	 if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
    		 this.activity.panelView.setVisibility(View.GONE);
    	 }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
