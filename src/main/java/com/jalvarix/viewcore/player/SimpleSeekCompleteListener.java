/*
 * When a seek finishes, calls the owner's startLooping; the player argument is unused.
 */
package com.jalvarix.viewcore.player;

import android.media.MediaPlayer;

class SimpleSeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {

    final SimpleVideoView owner;

    SimpleSeekCompleteListener(SimpleVideoView owner) {
        this.owner = owner;
    }

    @Override
    public void onSeekComplete(MediaPlayer player) {
        owner.startLooping();
    }
}
