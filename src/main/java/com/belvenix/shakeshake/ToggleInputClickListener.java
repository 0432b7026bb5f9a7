/*
 * Toggles the activity's panel view between visible and gone on each click, then hides the soft
 * keyboard from whichever view holds focus.
 */
package com.belvenix.shakeshake;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ToggleInputClickListener implements View.OnClickListener {
    final MicrobarDetailFollowActivity activity;

    ToggleInputClickListener(MicrobarDetailFollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (this.activity.panelView.getVisibility()==View.VISIBLE) {
        	this.activity.panelView.setVisibility(View.GONE);
        } else {
        	this.activity.panelView.setVisibility(View.VISIBLE);
        }
        View focus = this.activity.getCurrentFocus();
        // With nothing focused there is no window token to pass, so hiding the keyboard is
        // skipped.
        if (focus != null) {
            this.activity.inputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(), 2);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
