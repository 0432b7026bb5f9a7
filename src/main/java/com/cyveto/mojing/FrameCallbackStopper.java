/*
 * Removes the shared frame callback on the UI thread; a starter must have set the Choreographer
 * first.
 */
package com.cyveto.mojing;

final class FrameCallbackStopper extends Thread {
    @Override
    public void run() {
        MojingVrLib.choreographer.removeFrameCallback(MojingVrLib.instance);
    }
}
