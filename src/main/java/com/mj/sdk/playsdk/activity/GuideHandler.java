/*
 * Shows each posted countdown value from arg1 in the activity's text view, then runs the
 * activity's tick callback on the handler's looper thread.
 */
package com.mj.sdk.playsdk.activity;

import android.os.Handler;
import android.os.Message;

class GuideHandler extends Handler {

    final MJGuideActivity activity;

    GuideHandler(MJGuideActivity mjGuideActivity) {
        super();
        activity = mjGuideActivity;
    }

    @Override
    public void handleMessage(Message message) {
        activity.countdownText.setText((new StringBuilder()).append("").append(message.arg1).toString());
        activity.onCountdownTick();
    }
}
