/*
 * Forwards MediaPlayer buffering updates to the owning MediaVideoView by passing the buffered
 * percentage into its onStatus.
 */
package com.jalvarix.viewcore.player;

import android.media.MediaPlayer;

class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {

    final MediaVideoView owner;

    BufferingListener(MediaVideoView owner) {
        this.owner = owner;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer player, int percentBuffered) {
        owner.onStatus(percentBuffered);
    }
}
