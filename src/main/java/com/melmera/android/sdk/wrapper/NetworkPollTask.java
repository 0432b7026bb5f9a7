/*
 * Periodically re-reads the network type through NetworkUtils and pushes it to the native layer
 * via SDKInterface.setNetWork.
 */
package com.melmera.android.sdk.wrapper;

import android.content.Context;

import com.melmera.android.sdk.util.NetworkUtils;

import java.util.TimerTask;

class NetworkPollTask extends TimerTask {

    private final Context ctx;
    private final SDKInterface sdkInterface;

    public NetworkPollTask(final SDKInterface sdkInterface, Context ctx) {
        this.sdkInterface = sdkInterface;
        this.ctx = ctx;
    }

    @Override
    public void run() {
        // Runs on the Timer's background thread.
        sdkInterface.setNetWork(NetworkUtils.getNetworkType(ctx));
    }
}
