/*
 * Passes key and motion events straight to the static InputHandler shared by the package and
 * returns whether it consumed them. That field must be set before the first dispatch.
 */
package com.cyveto.mojing.input;

import android.view.KeyEvent;
import android.view.MotionEvent;

public class InputDispatcher {
    private static InputDispatcher instance = null;
    static InputHandler handler = null;

    public boolean dispatchKeyEvent(KeyEvent event) {
        return handler.handleKeyEvent(event);
    }

    public boolean dispatchMotionEvent(MotionEvent event) {
        return handler.handleMotionEvent(event);
    }
}
