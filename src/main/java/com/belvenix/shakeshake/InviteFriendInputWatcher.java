/*
 * Text watcher for the first invite-friend input that shows the activity's clear icon only while
 * the field holds text.
 */
package com.belvenix.shakeshake;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class InviteFriendInputWatcher implements TextWatcher {
    final InviteFriendActivity activity;

    InviteFriendInputWatcher(final InviteFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Uses the whole text length after the edit, not count, so deleting the last character
        // gives 0 and hides the icon, while pasting "ab" gives 2 and shows it.
        int length = s.length();
        if (length == 0) {
            // INVISIBLE keeps the icon's space in the layout, so the row does not shift as text
            // comes and goes.
            activity.clearIcon.setVisibility(View.INVISIBLE);
        } else {
            activity.clearIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    /**
     * Only onTextChanged reacts; the other two callbacks are left empty.
     */
    @Override
    public void afterTextChanged(Editable s) {

    }
}
