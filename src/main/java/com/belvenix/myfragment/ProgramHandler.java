/*
 * Ends the pull-to-refresh spinner on the program list for every message it receives, whatever the
 * message code.
 */
package com.belvenix.myfragment;

import android.os.Handler;
import android.os.Message;

class ProgramHandler extends Handler {
    final ProgramListFragment programFragment;

    ProgramHandler(ProgramListFragment fragment) {
        this.programFragment = fragment;
    }

    @Override
    public void handleMessage(Message message) {
        this.programFragment.refreshListView.onRefreshComplete();
    }
}
