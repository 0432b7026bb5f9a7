/*
 * Routes each input event to a per-device handler. The event's source device is turned into a
 * string key, and that key is looked up in a map under a shared lock. The handler found there
 * decides whether the event is consumed. Events that have no device, or whose device has no
 * registered handler, are reported as not consumed.
 */
package com.cyveto.mojing.input;

import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.cyveto.mojing.input.device.DeviceKeys;
import com.cyveto.mojing.input.device.InputDeviceHandler;

import java.util.HashMap;

public abstract class InputHandler {
    protected Object lock;
    protected HashMap<String, InputDeviceHandler> devices; 
    protected static boolean enabled = true;
    
    /**
     * The lookup holds lock, so it sees the map in a consistent state with respect to any writer
     * that uses the same lock. A subclass must set both lock and devices before any event arrives.
     */
    protected InputDeviceHandler getDevice(String deviceKey) {
        synchronized (lock) {
            return devices.get(deviceKey);
        }
    }

    public boolean handleKeyEvent(KeyEvent e) {
        boolean consumed = false;
        InputDevice inputDevice = e.getDevice();
        if (inputDevice != null) {
            InputDeviceHandler handler = getDevice(DeviceKeys.deviceKeyOf(inputDevice));
            if (handler != null) {
                consumed = handler.handleKeyEvent(e);
            }
        }
        return consumed;
    }

    public boolean handleMotionEvent(MotionEvent e) {
        boolean consumed = false;
        InputDevice inputDevice = e.getDevice();
        if (inputDevice != null) {
            InputDeviceHandler handler = getDevice(DeviceKeys.deviceKeyOf(inputDevice));
            if (handler != null) {
                consumed = handler.handleMotionEvent(e);
            }
        }
        return consumed;
    }
}
