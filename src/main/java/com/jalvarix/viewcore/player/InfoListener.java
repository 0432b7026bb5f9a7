/*
 * Passes both MediaPlayer info arguments to the owner's onCommand and returns its boolean result
 * to the player.
 */
package com.jalvarix.viewcore.player;

import android.media.MediaPlayer;

class InfoListener implements MediaPlayer.OnInfoListener {

    final MediaVideoView owner;

    InfoListener(MediaVideoView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onInfo(MediaPlayer player, int percentBuffered, int b) {
        return owner.onCommand(percentBuffered,b);
    }
}
