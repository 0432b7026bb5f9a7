/*
 * Carries a setup error code to the UI thread and reports it through the owner's onGesture with
 * extra set to 0.
 */
package com.jalvarix.viewcore.player;

class ErrorRunnable implements Runnable {

    final MediaVideoView owner;
    final int errorCode;

    ErrorRunnable(MediaVideoView owner,int errorCode) {
        this.owner = owner;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        owner.onGesture(errorCode,0);
    }
}
