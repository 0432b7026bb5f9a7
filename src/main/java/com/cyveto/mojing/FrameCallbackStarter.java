/*
 * Runs on the UI thread and takes that thread's Choreographer. It removes any earlier posting of
 * the shared callback so it is not queued twice, zeroes the frame count and posts the callback
 * again.
 */
package com.cyveto.mojing;

import android.view.Choreographer;

final class FrameCallbackStarter extends Thread {
    @Override
    public void run() {
        MojingVrLib.choreographer = Choreographer.getInstance();
        MojingVrLib.choreographer.removeFrameCallback(MojingVrLib.instance);
        MojingVrLib.frameCount = 0;
        MojingVrLib.choreographer.postFrameCallback(MojingVrLib.instance);
    }
}
