/*
 * Drives the program list's pull-to-refresh. Pulling down starts DelayedRefreshRunnable after 300
 * ms when the network is up and nothing is loading. Pulling up loads the next page through
 * LoadNextPageTask until page 10. The other outcomes post the delayed message 0x123 to the
 * fragment's handler, except a pull-up during a load, which does nothing.
 */
package com.belvenix.myfragment;

import android.os.AsyncTask;
import android.os.Handler;
import android.widget.ListView;

import com.belvenix.shakeshake.R;
import com.belvenix.util.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class ProgramRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final ProgramListFragment programFragment;

    ProgramRefreshListener(ProgramListFragment fragment) {
        this.programFragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> view) {
        if(!ToastUtil.isNetworkAvailable(this.programFragment.context)) {
            ToastUtil.showToast(this.programFragment.context, R.string.no_network);
            // Without network, a toast explains why and the delayed message follows 1.5 s later.
            this.programFragment.handler.sendEmptyMessageDelayed(0x123, 1500);
        }
        else if(!this.programFragment.isLoading) {
            new Handler().postDelayed(new DelayedRefreshRunnable(this), 300);
        }
        else {
            // While a load is already running no second refresh task starts, but the message is
            // still sent.
            this.programFragment.handler.sendEmptyMessageDelayed(0x123, 1500);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> view) {
        // While a load is running, a pull-up does nothing at all and posts no message.
        if(!this.programFragment.isLoading) {
            if(!ToastUtil.isNetworkAvailable(this.programFragment.context)) {
                ToastUtil.showToast(this.programFragment.context, R.string.no_network);
                this.programFragment.handler.sendEmptyMessageDelayed(0x123, 300);
            }
            else if(this.programFragment.page >= 10) {
                // Page 10 is the limit: at page 9 one more pull-up loads page 10, and the next one
                // shows the no-more-data toast.
                ToastUtil.showToast(this.programFragment.context, R.string.no_more_data);
                this.programFragment.handler.sendEmptyMessageDelayed(0x123, 300);
            }
            else {
                // The page is advanced before the task starts, so the new number is in place when
                // the task runs.
                this.programFragment.page++;
                ProgramListFragment.LoadNextPageTask task = this.programFragment.new LoadNextPageTask();
                Void[] params = new Void[0];
                if(!(task instanceof AsyncTask)) {
                    task.execute(params);
                }
                else {
                    NBSAsyncTaskInstrumentation.execute(((AsyncTask)task), params);
                }
            }
        }
    }
}
