/*
 * Scroll listener that pages through posts on the bar detail screen when the list settles on its
 * last row. It compares pageIndex with pageCount on the activity. At or past the total, it removes
 * the footer and shows a fixed toast. Otherwise it advances pageIndex, makes sure the footer is
 * shown and starts LoadPostsTask.
 */
package com.belvenix.shakeshake;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.AbsListView;

import com.belvenix.util.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class MicroBarDetailScrollListener implements AbsListView.OnScrollListener {
		final MicroBarDetailActivity activity ;
	    MicroBarDetailScrollListener(MicroBarDetailActivity activity ){
	    	this.activity = activity;
	    }
	    @Override
	    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	    }

	    @Override
	    public void onScrollStateChanged(AbsListView view, int scrollState) {
	        // Only the last-row position and the idle state are checked here, with no in-flight
	        // flag, so each idle stop at the bottom is handled anew.
	        if (view.getLastVisiblePosition() == view.getCount() - 1 && scrollState == SCROLL_STATE_IDLE) {
	            // Logs pageCount and pageIndex on each bottom stop.
	            Log.v("devtag", " \u603b\u9875\u7801\uff1a"+activity.pageCount+" \u5f53\u524d\u9875\u7801\uff1a "+ activity.pageIndex);
	        	// With pageCount 4, a pageIndex of 4 ends paging, while a pageIndex of 3 moves to
	        	// 4 and loads.
	        	if(activity.pageIndex >= activity.pageCount) {
	                activity.listView.removeFooterView(activity.footerView);
	                ToastUtil.show(activity, "\u6ca1\u7528\u66f4\u591a\u5185\u5bb9");
	            } else {
	                    activity.pageIndex++;
	                    // The footer is added only when absent, since the end-of-list branch may
	                    // have removed it.
	                    if (activity.listView.getFooterViewsCount() == 0) {
	                    	activity.listView.addFooterView(activity.footerView, null, false);
	                    }
	                    MicroBarDetailActivity.LoadPostsTask task = activity.new LoadPostsTask();
	                    Object[] params = new Object[0];
	                    if (!(task instanceof AsyncTask)) {
	                        task.execute(params);
	                    } else {
	                        NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
	                    }
	            }
	        }
	    }
	}
