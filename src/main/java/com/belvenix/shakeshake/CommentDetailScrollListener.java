/*
 * Scroll listener that loads more pages of comments when the list comes to rest on its last row.
 * It reads and writes paging state kept on the comment detail activity: pageIndex, loading,
 * noMoreData and the footer views. When pageIndex reaches five it adds a footer with fixed text,
 * hides the progress bar and sets noMoreData. After that, scrolling to the bottom does nothing.
 */
package com.belvenix.shakeshake;

import android.os.AsyncTask;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class CommentDetailScrollListener implements AbsListView.OnScrollListener {
	final MicroBarCommentDetailActivity activity ;
	CommentDetailScrollListener(MicroBarCommentDetailActivity activity){
		this.activity = activity;
	}
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
    }
	@Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // All three checks must pass: the last row is visible, the list is idle, and no load is
        // running. This keeps a fling or a load in progress from starting a second request.
        if (view.getLastVisiblePosition() == view.getCount() - 1 && scrollState == SCROLL_STATE_IDLE && !activity.loading) {
            // stop paging after five pages
            if(activity.pageIndex >= 5 && !activity.noMoreData) {
                activity.listView.addFooterView(activity.footerView, null, false);
                activity.footerText.setText("\u6682\u65e0\u66f4\u591a");
                activity.footerProgress.setVisibility(View.GONE);
                Toast.makeText(activity.context, "No more Data!", Toast.LENGTH_SHORT).show();
                activity.noMoreData = true;
            } else {
                if(!activity.noMoreData) {
                    // The page is advanced and loading is set before the task starts, so later
                    // bottom stops are blocked until something clears loading.
                    activity.pageIndex++;
					activity.loading = true;
                    // The footer is added only when none is present, so repeated loads don't stack
                    // footers.
                    if (activity.listView.getFooterViewsCount() == 0) {
                    	activity.listView.addFooterView(activity.footerView, null, false);
                    }
                    MicroBarCommentDetailActivity.LoadCommentsTask task = activity.new LoadCommentsTask();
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
	
}
