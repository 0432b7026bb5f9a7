/*
 * Sends a prepared broadcast intent from the channel fragment's context when run, so the channel
 * click listener can post the broadcast with a delay instead of sending it at once.
 */
package com.belvenix.myfragment;

import android.content.Intent;

class BroadcastRunnable implements Runnable {
    final ChannelChildClickListener childClickListener;
    final Intent intent;

    BroadcastRunnable(ChannelChildClickListener listener, Intent intent) {
        this.childClickListener = listener;
        this.intent = intent;
    }

    @Override
    public void run() {
        this.childClickListener.channelFragment.context.sendBroadcast(this.intent);
    }
}
