/*
 * When the MicrNotifActivity list stops scrolling, it hides the soft keyboard if a view has focus
 * and hides the reply bar.
 */
package com.belvenix.shakeshake;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;

class MicrNotifScrollListener implements AbsListView.OnScrollListener {
    final MicrNotifActivity activity;

    MicrNotifScrollListener(MicrNotifActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            // getCurrentFocus returns null when no view holds focus, and then there is no window
            // token to pass, so the hide call is skipped.
            View focused = activity.getCurrentFocus();
            if (focused != null) {
                // HIDE_NOT_ALWAYS hides the keyboard unless it was opened with SHOW_FORCED.
                activity.inputManager.hideSoftInputFromWindow(focused.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
            // The reply bar is hidden on every idle state, whether or not the keyboard was up.
            activity.replyBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
    }
}
