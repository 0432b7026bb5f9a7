/*
 * Selects the first lottery tab: it disables its own button and enables the second so the selected
 * tab cannot be tapped again, then shows ViewPager page 0.
 */
package com.belvenix.shakeshake;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class LotteryFirstTabClickListener implements View.OnClickListener {
    final LotteryActivity activity;

    LotteryFirstTabClickListener(LotteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The enabled states are the reverse of LotterySecondTabClickListener's, so exactly one
        // tab button is enabled after either click.
        activity.firstTabButton.setEnabled(false);
        activity.secondTabButton.setEnabled(true);
        activity.viewPager.setCurrentItem(0);
        NBSEventTraceEngine.onClickEventExit();
    }
}
