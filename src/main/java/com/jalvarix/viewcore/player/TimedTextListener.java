/*
 * Forwards timed text to the owning MediaVideoView's onMessage as its toString form, or as an
 * empty string when the text is null.
 */
package com.jalvarix.viewcore.player;

import android.media.MediaPlayer;
import android.media.TimedText;

class TimedTextListener implements MediaPlayer.OnTimedTextListener {

    final MediaVideoView owner;

    TimedTextListener(MediaVideoView owner) {
        this.owner = owner;
    }

    @Override
    public void onTimedText(MediaPlayer mp, TimedText text) {
        owner.onMessage(owner, text != null ? text.toString() : "");
    }
}
