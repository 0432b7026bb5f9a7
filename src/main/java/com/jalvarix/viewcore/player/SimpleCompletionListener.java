/*
 * When playback completes, calls only the owner's getRootView and discards the returned value.
 */
package com.jalvarix.viewcore.player;

import android.media.MediaPlayer;

class SimpleCompletionListener implements MediaPlayer.OnCompletionListener {

    final SimpleVideoView owner;

    SimpleCompletionListener(SimpleVideoView owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        owner.getRootView();
    }
}
