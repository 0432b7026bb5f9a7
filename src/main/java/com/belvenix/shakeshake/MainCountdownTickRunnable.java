/*
 * Runs on the MainActivity handler for each countdown second, making countdownView visible and
 * setting its text to the thread's current secondsLeft.
 */
package com.belvenix.shakeshake;

import android.view.View;

class MainCountdownTickRunnable implements Runnable {
    final MainCountdownThread thread;

    MainCountdownTickRunnable(MainCountdownThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        thread.countdown.activity.countdownView.setVisibility(View.VISIBLE);
        // The count is read when this runs on the handler, not when it was posted.
        thread.countdown.activity.countdownView.setText(""
                + thread.countdown.secondsLeft);
    }
}
