/*
 * Starts a new RefreshTask on the program list fragment when run; the pull-down handler posts it
 * to begin a refresh after a short delay.
 */
package com.belvenix.myfragment;

import android.os.AsyncTask;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class DelayedRefreshRunnable implements Runnable {
    final ProgramRefreshListener refreshListener;

    DelayedRefreshRunnable(ProgramRefreshListener listener) {
        this.refreshListener = listener;
    }

    @Override
    public void run() {
        ProgramListFragment.RefreshTask task = this.refreshListener.programFragment.new RefreshTask();
        Void[] params = new Void[0];
        // When the task is an AsyncTask it is started through the instrumentation's execute,
        // otherwise through its own execute; either way it gets no parameters.
        if(!(task instanceof AsyncTask)) {
            task.execute(params);
        }
        else {
            NBSAsyncTaskInstrumentation.execute(((AsyncTask)task), params);
        }
    }
}
