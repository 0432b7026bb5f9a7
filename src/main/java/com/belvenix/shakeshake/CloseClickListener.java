/*
 * Click handler that closes the detail-follow activity by calling finish, placed between the enter
 * and exit calls of the click tracing engine.
 */
package com.belvenix.shakeshake;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CloseClickListener implements android.view.View.OnClickListener {
    final MicrobarDetailFollowActivity activity;

    CloseClickListener(MicrobarDetailFollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        this.activity.finish();
        NBSEventTraceEngine.onClickEventExit();
    }
}
