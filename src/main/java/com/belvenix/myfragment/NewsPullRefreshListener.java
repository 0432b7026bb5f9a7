/*
 * Drives NewsFragment's pull-to-refresh. Pulling down reloads ads after a short delay, and pulling
 * up loads the next page. Any case that starts no task posts a message code to the fragment
 * handler so its spinner is stopped. The fragment's loading flag keeps two loads from overlapping.
 */
package com.belvenix.myfragment;

import android.os.AsyncTask;
import android.os.Handler;
import android.widget.ListView;

import com.belvenix.util.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class NewsPullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final NewsFragment owner;

    NewsPullRefreshListener(NewsFragment owner) {
        this.owner = owner;
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The network is checked before the loading flag, so an offline pull-down always reports
        // no network.
        if (!ToastUtil.isNetworkAvailable(owner.context)) {
            owner.handler.sendEmptyMessageDelayed(74565, 500);
        } else if (!owner.loading) {
            // A new Handler on the calling thread runs the ad load after 300 ms; the loading flag
            // is not set on this path.
            new Handler().postDelayed(new NewsRefreshTaskRunnable(this), 300);
        } else {
            owner.handler.sendEmptyMessageDelayed(291, 500);
        }
    }

    /**
     * 加载更多
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (!owner.loading) {
            if (!ToastUtil.isNetworkAvailable(owner.context)) {
                owner.handler.sendEmptyMessageDelayed(74565, 300);
            } else if (owner.page >= owner.pageData.info.num) {
                owner.handler.sendEmptyMessageDelayed(4660, 300);
            } else {
                // page and loading are updated before the task is launched, so a second pull while
                // it runs gets code 291.
                owner.page += 1;
                owner.loading = true;
                NewsFragment.NewsLoadTask loadTask = owner.new NewsLoadTask(false);
                Void[] params = new Void[0];
                if (!(loadTask instanceof AsyncTask)) {
                    loadTask.execute(params);
                } else {
                    NBSAsyncTaskInstrumentation.execute((AsyncTask) loadTask, params);
                }
            }
        } else {
            owner.handler.sendEmptyMessageDelayed(291, 300);
        }
    }
}
