/*
 * Feeds each display vsync timestamp to the native library. The shared instance is a Choreographer
 * frame callback that counts the frame, passes the time to nativeVsync and posts itself again, so
 * it fires once per frame until it is removed. Start and stop run through the activity's UI
 * thread, because Choreographer.getInstance binds to the calling thread's looper.
 */
package com.cyveto.mojing;

import android.app.Activity;
import android.view.Choreographer;

/**
 * Mojing Vr Lib，提供Vsync采集与反馈
 *
 */
public class MojingVrLib implements Choreographer.FrameCallback {
    static {
        System.loadLibrary("mojing");
    }

    public static Choreographer choreographer;
    public static MojingVrLib instance = new MojingVrLib();
    static int frameCount = 0;

    /**
     * 打开采集
     */
    public static void startFrameCallback(Activity act) {
        act.runOnUiThread(new FrameCallbackStarter());
    }

    /**
     * 停止采集
     */
    public static void stopFrameCallback(Activity act) {
        act.runOnUiThread(new FrameCallbackStopper());
    }

    @Override
    public void doFrame(long timeNanos) {
        frameCount++;
        nativeVsync(timeNanos);
        choreographer.postFrameCallback(this);
    }

    private static native void nativeVsync(long timeNanos);
}
