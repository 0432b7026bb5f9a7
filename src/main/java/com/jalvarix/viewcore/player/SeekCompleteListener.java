/*
 * When a seek completes, calls the owner's onStop; the player argument is unused.
 */
package com.jalvarix.viewcore.player;

import android.media.MediaPlayer;

class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {

    final MediaVideoView owner;

    SeekCompleteListener(MediaVideoView owner) {
        this.owner = owner;
    }

    @Override
    public void onSeekComplete(MediaPlayer player) {

        owner.onStop();
    }
}
