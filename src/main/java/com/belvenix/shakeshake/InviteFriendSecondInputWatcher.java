/*
 * Text watcher for the second invite-friend input that shows secondClearIcon only while that field
 * holds text, in the same way as the first input's watcher.
 */
package com.belvenix.shakeshake;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class InviteFriendSecondInputWatcher implements TextWatcher {
    final InviteFriendActivity activity;

    InviteFriendSecondInputWatcher(final InviteFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Uses the whole text length after the edit, not count, so clearing the field gives 0 and
        // hides the icon, and typing one character gives 1 and shows it.
        int length = s.length();
        if (length == 0) {
            // INVISIBLE keeps the icon's space, so the input row does not reflow as text appears
            // or disappears.
            activity.secondClearIcon.setVisibility(View.INVISIBLE);
        } else {
            activity.secondClearIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
