/*
 * When preparation finishes, sets the owner's own playbackState to 2, hands it the video width and
 * height through setVideoSize, then calls updateAnimations.
 */
package com.jalvarix.viewcore.player;

import android.media.MediaPlayer;

class SimplePreparedListener implements MediaPlayer.OnPreparedListener {

    final SimpleVideoView owner;

    SimplePreparedListener(SimpleVideoView owner) {
        this.owner = owner;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        owner.playbackState = 2;
        int width = player.getVideoWidth();
        int height = player.getVideoHeight();

        owner.setVideoSize(width, height);
        owner.updateAnimations();
    }
}
