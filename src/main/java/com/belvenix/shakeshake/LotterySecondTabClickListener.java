/*
 * Selects the second lottery tab: it disables its own button and enables the first so the active
 * tab cannot be tapped again, then moves the ViewPager to page 1.
 */
package com.belvenix.shakeshake;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class LotterySecondTabClickListener implements View.OnClickListener {
    final LotteryActivity activity;

    LotterySecondTabClickListener(LotteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The enabled states are the reverse of the first tab's listener, so only the inactive
        // tab's button can be tapped.
        activity.firstTabButton.setEnabled(true);
        activity.secondTabButton.setEnabled(false);
        activity.viewPager.setCurrentItem(1);
        NBSEventTraceEngine.onClickEventExit();
    }
}
