/*
 * First step of the live shake chain: on a shake it plays the shake animation, unregisters the
 * detector so further shakes are ignored, vibrates, and schedules LiveShakeSoundRunnable 2000 ms
 * later.
 */
package com.belvenix.shakeshake;

import android.os.Handler;

class LiveShakeListener implements ShakeSensorDetector.ShakeListener {
    final LiveShakeActivity activity;

    LiveShakeListener(LiveShakeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShake() {
        activity.shakeImage.startAnimation(activity.shakeAnimation);
        activity.shakeDetector.unregister();
        activity.startVibrato();
        new Handler().postDelayed(new LiveShakeSoundRunnable(this), 2000);
    }
}
