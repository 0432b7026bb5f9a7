/*
 * Second step of the live shake chain, run 2000 ms after LiveShakeListener.onShake: it restarts
 * the glow frame animation, plays the shake sound if the user's shake-voice setting is on, and
 * schedules LiveShakeLoginRunnable 2000 ms later.
 */
package com.belvenix.shakeshake;

import android.os.Handler;
import android.view.View;

import com.belvenix.util.UserPrefs;

class LiveShakeSoundRunnable implements Runnable {
    final LiveShakeListener shakeListener;

    LiveShakeSoundRunnable(final LiveShakeListener shakeListener) {
        this.shakeListener = shakeListener;
    }

    @Override
    public void run() {
        // stop before start restarts the frame animation from its first frame instead of leaving
        // an earlier run in place.
        shakeListener.activity.frameAnimation.stop();
        shakeListener.activity.glowView.setVisibility(View.VISIBLE);
        shakeListener.activity.frameAnimation.start();
        if (UserPrefs.getShakeVoice(shakeListener.activity)) {
            // Full volume on both channels, priority 1, no loop (0), normal rate (1).
            shakeListener.activity.soundPool.play(shakeListener.activity.soundId, 1, 1, 1, 0, 1);
        }
        new Handler().postDelayed(new LiveShakeLoginRunnable(this), 2000);
    }
}
