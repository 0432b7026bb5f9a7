/*
 * Starts a friend-request task for the clicked list row, passing the row index read from the
 * clicked view's tag as the task's only parameter; the click is bracketed by trace enter and exit
 * calls.
 */
package com.belvenix.shakeshake;

import android.os.AsyncTask;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class AddFriendsTaskClickListener implements View.OnClickListener {
    final AddFriends addFriends;

    AddFriendsTaskClickListener(AddFriends addFriends) {
        this.addFriends = addFriends;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The tag must hold an Integer set when the row was bound: a missing tag throws on
        // unboxing, and any other type throws ClassCastException.
        int index = ((Integer) v.getTag()).intValue();
        AddFriends.AddFriendsRequestTask task = addFriends.new AddFriendsRequestTask();
        Object[] params = new Object[]{Integer.valueOf(index)};
        if (!(task instanceof AsyncTask)) {
            task.execute(params);
        } else {
            NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
