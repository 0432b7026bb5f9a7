/*
 * Relays battery-change callbacks from MonitorBatteryReceiver into the native layer, passing the
 * remaining value unchanged to SDKInterface.setBattery.
 */
package com.melmera.android.sdk.wrapper;

import com.melmera.android.sdk.receiver.MonitorBatteryReceiver;

class BatteryChangeHandler implements MonitorBatteryReceiver.BatteryListener {

    private final SDKInterface sdkInterface;

    public BatteryChangeHandler(SDKInterface sdkInterface) {
        this.sdkInterface = sdkInterface;
    }

    @Override
    public void onBatteryChanged(int remaining) {
        // The native return code is ignored.
        sdkInterface.setBattery(remaining);
    }
}
