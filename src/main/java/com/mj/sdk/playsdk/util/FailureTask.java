/*
 * Runnable that HttpCallback posts to the client's handler. It delivers a network failure to
 * HttpClient.notifyFailure on that handler's thread, together with the call's request, the
 * exception and the original ResponseHandler.
 */
package com.mj.sdk.playsdk.util;

import okhttp3.Call;

import java.io.IOException;

class FailureTask implements Runnable {

    final HttpCallback parent;
    final Call call;
    final IOException exception;

    FailureTask(HttpCallback parent, Call call, IOException exception) {
        this.parent = parent;
        this.call = call;
        this.exception = exception;
    }

    @Override
    public void run() {
        parent.client.notifyFailure(call.request(), exception, parent.callback);
    }
}
