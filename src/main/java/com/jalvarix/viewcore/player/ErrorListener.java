/*
 * Routes MediaPlayer errors, with their error and extra codes, into the owner's onGesture and
 * returns its result as the player's handled flag.
 */
package com.jalvarix.viewcore.player;

import android.media.MediaPlayer;

class ErrorListener implements MediaPlayer.OnErrorListener {

    final MediaVideoView owner;

    ErrorListener(MediaVideoView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onError(MediaPlayer player, int error, int extra) {
        return owner.onGesture(error, extra);
    }
}
