package com.mj.sdk.playsdk.util;

import b.j;

import java.io.IOException;

/**
 * Runs on client.handler's thread, so notifyFailure and the response handler receive the failure
 * there.
 */
class FailureTask implements Runnable {

    final HttpCallback parent;
    final j call;
    final IOException exception;

    FailureTask(HttpCallback parent, j call, IOException exception) {
        this.parent = parent;
        this.call = call;
        this.exception = exception;
    }

    @Override
    public void run() {
        parent.client.notifyFailure(call.a(), exception, parent.callback);
    }
}
