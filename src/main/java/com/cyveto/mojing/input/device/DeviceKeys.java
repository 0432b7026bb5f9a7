/*
 * Builds a device's map key from its name, an underscore and its id; for example "Pad" with id 7
 * gives "Pad_7".
 */
package com.cyveto.mojing.input.device;

import android.view.InputDevice;

public class DeviceKeys {
    public static String deviceKeyOf(InputDevice inputDevice) {
        return inputDevice.getName() + "_" + inputDevice.getId();
    }
}
