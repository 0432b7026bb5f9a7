/*
 * Starts a pull-to-refresh of the comment list. Unless one is already running, it marks
 * refreshing, resets to page 1 and schedules the reload 300 ms later.
 */
package com.belvenix.shakeshake;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class NewsCommentListRefreshListener implements SwipeRefreshLayout.OnRefreshListener{

    final NewsCommentListActivity activity;

    NewsCommentListRefreshListener(NewsCommentListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        if(!activity.isRefreshing)  {
            activity.isRefreshing = true;
            activity.currentPage = 1;
            new Handler().postDelayed(new NewsCommentListRefreshRunnable(this), 300);
        }
    }
}
