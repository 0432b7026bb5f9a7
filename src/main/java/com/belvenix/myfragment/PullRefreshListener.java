/*
 * UgcFragment's pull-to-refresh handler. Pulling down posts a RefreshTaskRunnable that reloads
 * after 300 ms, and pulling up requests the next page with UgcRefreshTask. Otherwise a message
 * code is sent to the fragment handler so the spinner ends. The loading flag guards against
 * overlapping loads.
 */
package com.belvenix.myfragment;

import android.os.AsyncTask;
import android.os.Handler;
import android.widget.ListView;

import com.belvenix.util.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final UgcFragment owner;

    PullRefreshListener(UgcFragment owner) {
        this.owner = owner;
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // No-network and busy results are delayed 500 ms on pull-down and 300 ms on pull-up.
        if (!ToastUtil.isNetworkAvailable(owner.context)) {
            owner.handler.sendEmptyMessageDelayed(74565, 500);
        } else if (!owner.loading) {
            new Handler().postDelayed(new RefreshTaskRunnable(this), 300);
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
                // page and loading are updated before the task is launched, so a pull while it
                // runs gets code 291.
                owner.page += 1;
                owner.loading = true;
                // Pull-up uses UgcRefreshTask, while pull-down uses UgcLoadTask through
                // RefreshTaskRunnable.
                UgcFragment.UgcRefreshTask refreshTask = owner.new UgcRefreshTask();
                Object[] params = new Object[0];
                if (!(refreshTask instanceof AsyncTask)) {
                    refreshTask.execute(params);
                } else {
                    NBSAsyncTaskInstrumentation.execute((AsyncTask) refreshTask, params);
                }
            }
        } else {
            owner.handler.sendEmptyMessageDelayed(291, 300);
        }
    }
}
