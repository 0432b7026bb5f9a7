/*
 * When MediaPlayer finishes preparing, marks the shared state prepared, passes the video width and
 * height to the owner's setLastPosition, then calls onStart.
 */
package com.jalvarix.viewcore.player;

import android.media.MediaPlayer;

class PreparedListener implements MediaPlayer.OnPreparedListener {

    final MediaVideoView owner;

    PreparedListener(MediaVideoView owner) {
        this.owner = owner;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        PlayerState.state = 2;
        int width = player.getVideoWidth();
        int height = player.getVideoHeight();

        owner.setLastPosition(width, height);
        owner.onStart();
    }
}
