/*
 * Hides the activity's panel view on every focus change of the watched view, whether it gains or
 * loses focus.
 */
package com.belvenix.shakeshake;

import android.view.View;

class FocusHideListener implements View.OnFocusChangeListener {
    final MicrobarDetailFollowActivity activity;

    FocusHideListener(MicrobarDetailFollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.activity.panelView.setVisibility(View.GONE);
    }
}
