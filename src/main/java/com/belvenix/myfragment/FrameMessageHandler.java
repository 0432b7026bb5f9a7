/*
 * On message code 1, starts a fresh LoadDataTask on the frame activity with no parameters and
 * ignores every other code. When the task is an AsyncTask it is started through the
 * instrumentation, otherwise through its own execute.
 */
package com.belvenix.myfragment;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class FrameMessageHandler extends Handler {
    final FrameActivity activity;

    FrameMessageHandler(FrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if(message.what == 1) {
            FrameActivity.LoadDataTask task = this.activity.new LoadDataTask();
            Object[] params = new Object[0];
            if(!(task instanceof AsyncTask)) {
                task.execute(params);
            }
            else {
                NBSAsyncTaskInstrumentation.execute(((AsyncTask)task), params);
            }
        }
    }
}
