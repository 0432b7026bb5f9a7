/*
 * Shake handler for AdvertisementShakeActivity: it plays the shake animation, unregisters the
 * detector so later shakes are ignored, vibrates, and after 2000 ms runs AdShakeSoundRunnable.
 */
package com.belvenix.shakeshake;

import android.os.Handler;

class ShakeAnimationListener implements ShakeSensorDetector.ShakeListener {
    final AdvertisementShakeActivity activity;

    ShakeAnimationListener(AdvertisementShakeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShake() {
        activity.shakeImage.startAnimation(activity.shakeAnimation);
        activity.shakeDetector.unregister();
        activity.startVibrato();
        new Handler().postDelayed(new AdShakeSoundRunnable(this), 2000);
    }
}
