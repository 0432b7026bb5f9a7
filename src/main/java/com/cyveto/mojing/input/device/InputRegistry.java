/*
 * Declares the empty Listener type that device handlers keep as their callback; because it is an
 * inner class, each Listener needs an enclosing InputRegistry to create it.
 */
package com.cyveto.mojing.input.device;

public class InputRegistry {
    private static InputRegistry instance = null;

    public class Listener {
    }
}
