package com.melmera.android.sdk.wrapper;

import android.content.Context;

class LibraryLoaderThread extends Thread {

    private final SDKInterface sdkInterface;
    private final Context ctx;

    LibraryLoaderThread(SDKInterface sdkInterface, Context ctx) {
        this.sdkInterface = sdkInterface;
        this.ctx = ctx;
    }

    @Override
    public void run() {
        // Path under the app's files dir. The library must already be there, and the load
        // result is discarded.
        sdkInterface.loadLibrary(ctx.getFilesDir().getAbsolutePath() + "/libys-jni.so");
    }
}
