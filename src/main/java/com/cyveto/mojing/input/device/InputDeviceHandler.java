/*
 * Abstract base for the handler of a single input device. It carries identity fields (vendor,
 * product, name, key, label and mapping id) and per-device state such as a key remap table, an
 * owner, a listener and pending events. Subclasses decide whether each key or motion event is
 * consumed.
 */
package com.cyveto.mojing.input.device;

import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.cyveto.mojing.input.InputHandler;

import java.util.ArrayList;

public abstract class InputDeviceHandler {
    protected int mode = 0;
    protected boolean active = false;
    protected InputHandler owner = null;
    protected InputRegistry.Listener callback = null;
    protected SparseIntArray keyMap = null;
    /**
     * Static, so one count is shared by every handler.
     */
    public static int deviceCount = 0;

    public int vendorId = 0;
    public int productId = 0;
    public String deviceName= null;
    public String deviceKey = null;
    public String label = null;
    public int mappingId = -1;
    
    protected ArrayList<Object> pendingEvents = null;

    public abstract boolean handleKeyEvent(KeyEvent e);

    public abstract boolean handleMotionEvent(MotionEvent e);
}
