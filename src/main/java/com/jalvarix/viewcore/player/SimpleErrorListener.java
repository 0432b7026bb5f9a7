/*
 * Passes the MediaPlayer error and extra codes to the owner's onError, whose boolean tells the
 * player whether the error was handled.
 */
package com.jalvarix.viewcore.player;

import android.media.MediaPlayer;

class SimpleErrorListener implements MediaPlayer.OnErrorListener {

    final SimpleVideoView owner;

    SimpleErrorListener(SimpleVideoView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onError(MediaPlayer player, int error, int extra) {
        return owner.onError(error, extra);
    }
}
