/*
 * Relays network-change callbacks from SupervisorNetworkReceiver into the native layer, passing
 * the state unchanged to SDKInterface.setNetWork.
 */
package com.melmera.android.sdk.wrapper;

import com.melmera.android.sdk.receiver.SupervisorNetworkReceiver;

class NetworkChangeHandler implements SupervisorNetworkReceiver.NetworkListener {

    private final SDKInterface sdkInterface;

    public NetworkChangeHandler(SDKInterface sdkInterface) {
        this.sdkInterface = sdkInterface;
    }

    @Override
    public void onNetworkChanged(int state) {
        // The native return code is ignored.
        sdkInterface.setNetWork(state);
    }
}
