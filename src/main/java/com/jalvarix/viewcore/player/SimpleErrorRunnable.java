/*
 * Delivers a setup error code to the owner's onError on the UI thread, with extra set to 0.
 */
package com.jalvarix.viewcore.player;

class SimpleErrorRunnable implements Runnable {

    final SimpleVideoView owner;
    final int errorCode;

    SimpleErrorRunnable(SimpleVideoView owner, int errorCode) {
        this.owner = owner;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        owner.onError(errorCode,0);
    }
}
