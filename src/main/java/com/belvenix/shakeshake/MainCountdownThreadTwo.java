/*
 * Background countdown thread paired with MainCountdownTickRunnableTwo. Once per second it posts a
 * tick to the activity handler and then lowers secondsLeft. When the count is used up, it starts
 * FrameActivity with tvTitle as the "tvtitleresponse" extra and finishes MainActivity if
 * shouldNavigate is true.
 */
package com.belvenix.shakeshake;

import android.content.Intent;

import com.belvenix.myfragment.FrameActivity;

class MainCountdownThreadTwo extends Thread {
    final MainActivity.MainCountdownState countdown;

    MainCountdownThreadTwo(MainActivity.MainCountdownState countdown) {
        this.countdown = countdown;
    }

    @Override
    public void run() {
        // Beginning at 2 yields two ticks and roughly two seconds; a value of 0 or below skips the
        // loop and checks shouldNavigate right away.
        while (countdown.secondsLeft > 0) {
            countdown.activity.handler.post(new MainCountdownTickRunnableTwo(this));
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            countdown.secondsLeft--;
        }
        if (countdown.activity.shouldNavigate) {
            Intent intent = new Intent(countdown.activity, FrameActivity.class);
            intent.putExtra("tvtitleresponse", countdown.activity.tvTitle);
            countdown.activity.startActivity(intent);
            countdown.activity.finish();
        }
    }
}
