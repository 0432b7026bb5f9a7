/*
 * Forwards timed text to the owner's onMessage as the TimedText's toString form, or as an empty
 * string when the text is null.
 */
package com.jalvarix.viewcore.player;

import android.media.MediaPlayer;
import android.media.TimedText;

class SimpleTimedTextListener implements MediaPlayer.OnTimedTextListener {

    final SimpleVideoView owner;

    SimpleTimedTextListener(SimpleVideoView owner) {
        this.owner = owner;
    }

    @Override
    public void onTimedText(MediaPlayer mp, TimedText text) {
        owner.onMessage(owner, text != null ? text.toString() : "");
    }
}
