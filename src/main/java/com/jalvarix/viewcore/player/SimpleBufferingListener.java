/*
 * Forwards buffering updates to the owning SimpleVideoView by passing the buffered percentage to
 * its onProgress.
 */
package com.jalvarix.viewcore.player;

import android.media.MediaPlayer;

class SimpleBufferingListener implements MediaPlayer.OnBufferingUpdateListener {

    final SimpleVideoView owner;

    SimpleBufferingListener(SimpleVideoView owner) {
        this.owner = owner;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer player, int percentBuffered) {
        owner.onProgress(percentBuffered);
    }
}
