/*
 * Each timer run lowers the guide activity's countdown by one and posts the new count in arg1 to
 * the activity's handler, so the timer thread never touches views.
 */
package com.mj.sdk.playsdk.activity;

import android.os.Message;

import java.util.TimerTask;

class CountdownTask extends TimerTask {

    final MJGuideActivity activity;

    CountdownTask(MJGuideActivity mjGuideActivity) {
        super();
        activity = mjGuideActivity;
    }

    @Override
    public void run() {
        activity.countdown--;
        Message message = activity.handler.obtainMessage();
        message.arg1 = activity.countdown;
        activity.handler.sendMessage(message);
    }
}
