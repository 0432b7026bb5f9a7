/*
 * Closes DetailTuWenActivity when the view this listener is set on is clicked, with the finish
 * call placed between the trace engine's enter and exit calls.
 */
package com.belvenix.shakeshake;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DetailTuWenCloseListener implements View.OnClickListener {

    final DetailTuWenActivity activity;

    DetailTuWenCloseListener(DetailTuWenActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        activity.finish();
        NBSEventTraceEngine.onClickEventExit();
    }

}
