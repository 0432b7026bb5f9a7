/*
 * Runs on the MainActivity handler for each tick of MainCountdownThreadTwo, making countdownView
 * visible and showing the current secondsLeft.
 */
package com.belvenix.shakeshake;

import android.view.View;

class MainCountdownTickRunnableTwo implements Runnable {
    final MainCountdownThreadTwo thread;

    MainCountdownTickRunnableTwo(MainCountdownThreadTwo thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        thread.countdown.activity.countdownView.setVisibility(View.VISIBLE);
        // The number is read when this runs, so it reflects the shared state at that moment.
        thread.countdown.activity.countdownView.setText(""
                + thread.countdown.secondsLeft);
    }
}
