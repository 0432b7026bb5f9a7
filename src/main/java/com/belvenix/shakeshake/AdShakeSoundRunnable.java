/*
 * Second stage of the advertisement shake sequence, run 2000 ms after
 * ShakeAnimationListener.onShake: it restarts the glow frame animation, plays the shake sound if
 * the user setting allows it, then schedules ShakeCheckRunnable 2000 ms later.
 */
package com.belvenix.shakeshake;

import android.os.Handler;
import android.view.View;

import com.belvenix.util.UserPrefs;

class AdShakeSoundRunnable implements Runnable {
    final ShakeAnimationListener listener;

    AdShakeSoundRunnable(ShakeAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Stopping before starting makes the frame animation replay from its first frame instead
        // of staying where it was.
        listener.activity.frameAnimation.stop();
        listener.activity.glowView.setVisibility(View.VISIBLE);
        listener.activity.frameAnimation.start();
        if (UserPrefs.getShakeVoice(listener.activity)) {
            listener.activity.soundPool.play(listener.activity.soundId, 1, 1, 1, 0, 1);
        }
        new Handler().postDelayed(new ShakeCheckRunnable(this), 2000);
    }
}
