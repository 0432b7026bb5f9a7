/*
 * Loads further comment pages when the comment list stops at its last comment, driving the
 * activity's paging fields and LoadMoreCommentsTask.
 */
package com.belvenix.shakeshake;

import android.os.AsyncTask;
import android.widget.AbsListView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class NewsCommentListScrollListener implements AbsListView.OnScrollListener {

    final NewsCommentListActivity activity;

    NewsCommentListScrollListener(NewsCommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    // 当滚动到底部时，自动加载
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The bottom is measured from the two comment lists, not the view's count, so the footer
        // row is not counted. With 3 header and 17 other comments, it fires at position 19. Paging
        // stops once currentPage reaches commentResponse.sumpage.
        if (view.getLastVisiblePosition() == (activity.commentList.size() + activity.headerCommentList.size()) - 1
                && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                && !activity.isLoadingMore
                && activity.commentResponse != null
                && activity.commentResponse.data != null
                && activity.currentPage < activity.commentResponse.sumpage) {
            activity.currentPage++;
            // Set before the task starts, so another idle event cannot queue a duplicate load.
            activity.isLoadingMore = true;

            // 防止重复添加FooterView
            if(activity.listView.getFooterViewsCount() == 0) {
                activity.listView.addFooterView(activity.footerView, null, false);
            }
            NewsCommentListActivity.LoadMoreCommentsTask loadTask = activity.new LoadMoreCommentsTask();
            Void[] params = {};
            if (!(loadTask instanceof AsyncTask))
                loadTask.execute(params);
            else
                NBSAsyncTaskInstrumentation.execute(loadTask,params);

        }
    }
}
