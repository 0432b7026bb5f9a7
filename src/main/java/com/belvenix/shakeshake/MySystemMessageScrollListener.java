/*
 * Loads the next page of system messages when the list settles on its last row. It reads and
 * updates paging state owned by the activity, adds the footer only once, and starts the activity's
 * LoadMoreMessagesTask.
 */
package com.belvenix.shakeshake;

import android.os.AsyncTask;
import android.widget.AbsListView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class MySystemMessageScrollListener implements AbsListView.OnScrollListener{

    final MySystemMessageActivity activity;

    MySystemMessageScrollListener(MySystemMessageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

    }

    //当滚动到底部时，自动加载
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // All six checks must hold. For example, currentPage 2 with info.num 3 passes and moves to
        // page 3; after that 3 < 3 fails and loading stops.
        if(view.getLastVisiblePosition() == view.getCount() -1
                && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                && !activity.isLoadingMore
                && activity.response != null
                && activity.response.info!= null
                && activity.currentPage < activity.response.info.num) {
            activity.currentPage++;
            // Set before the task starts, so a second idle event cannot fire another load; this
            // listener never clears it.
            activity.isLoadingMore = true;

            if(activity.listView.getFooterViewsCount() == 0) {
                activity.listView.addFooterView(activity.footerView, null, false);

            }
            MySystemMessageActivity.LoadMoreMessagesTask loadTask = activity.new LoadMoreMessagesTask();
            Object [] params={};
            // An AsyncTask instance goes through the instrumentation wrapper's execute; any other
            // type calls its own execute. Both get an empty parameter array.
            if(!(loadTask instanceof AsyncTask))
                loadTask.execute(params);
            else
                NBSAsyncTaskInstrumentation.execute(loadTask,params);

        }
    }
}
