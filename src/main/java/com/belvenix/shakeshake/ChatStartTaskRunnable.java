/*
 * Runnable that creates and starts a new chat load task with no parameters each time it runs, so a
 * caller can defer the load by posting it. A new task is built per run because an AsyncTask
 * executes only once.
 */
package com.belvenix.shakeshake;

import android.os.AsyncTask;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class ChatStartTaskRunnable implements Runnable {
    final ChatActivity chatActivity;

    ChatStartTaskRunnable(ChatActivity ChatActivity) {
        this.chatActivity = ChatActivity;
    }

    @Override
    public void run() {
        ChatActivity.ChatLoadTask task = chatActivity.new ChatLoadTask();
        Object[] params = new Object[0];
        if (!(task instanceof AsyncTask)) {
            task.execute(params);
        } else {
            NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
        }
    }
}
