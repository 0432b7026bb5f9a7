/*
 * Forwards both MediaPlayer info arguments to the owner's onInfo and returns its result to the
 * player.
 */
package com.jalvarix.viewcore.player;

import android.media.MediaPlayer;

class SimpleInfoListener implements MediaPlayer.OnInfoListener {

    final SimpleVideoView owner;

    SimpleInfoListener(SimpleVideoView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onInfo(MediaPlayer player, int percentBuffered, int b) {
        return owner.onInfo(percentBuffered,b);
    }
}
