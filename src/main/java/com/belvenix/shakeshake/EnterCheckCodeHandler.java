/*
 * Counts down the resend button on EnterCheckCodeActivity. Each message with what == 1 takes one
 * second off countdownSeconds and shows the remaining count on the button, until the count reaches
 * 1.
 */
package com.belvenix.shakeshake;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

@SuppressLint("HandlerLeak")
class EnterCheckCodeHandler extends Handler {

    final EnterCheckCodeActivity activity;

    EnterCheckCodeHandler(EnterCheckCodeActivity a)
    {
        activity = a;
    }
    
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {

            // Starting from 60, successive messages show 59, 58 and so on down to 1. The message
            // that finds 1 re-enables the button and leaves the count at 1.
            if (activity.countdownSeconds > 1) {
                activity.countdownSeconds--;
                activity.resendButton.setText(activity.countdownSeconds + "秒后重新获取");
            } else {
                activity.enableRepostBtn(true);
            }
        }
    }
}
