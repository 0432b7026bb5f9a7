/*
 * When MediaPlayer finishes playback, calls the owning MediaVideoView's notifyFrameReady; the
 * player argument is ignored.
 */
package com.jalvarix.viewcore.player;

import android.media.MediaPlayer;

class CompletionListener implements MediaPlayer.OnCompletionListener {

    final MediaVideoView owner;

    CompletionListener(MediaVideoView owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        owner.notifyFrameReady();
    }
}
