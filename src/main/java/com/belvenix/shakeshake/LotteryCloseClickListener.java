/*
 * Click handler that closes LotteryActivity with finish(), wrapped in the NBSEventTraceEngine
 * enter and exit calls used for click tracing.
 */
package com.belvenix.shakeshake;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class LotteryCloseClickListener implements View.OnClickListener {
    final LotteryActivity activity;

    LotteryCloseClickListener(LotteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        activity.finish();
        NBSEventTraceEngine.onClickEventExit();
    }
}
