package com.jalvarix.viewcore.player;

import android.media.MediaPlayer;

/** The one MediaPlayer the panoramic views share and its state: 0 idle, 1 preparing, 2 prepared. */
public class PlayerState {
    public static int state = 0;
    public static int status = 0;
    private static MediaPlayer player;

    public static MediaPlayer create() {
        if (player == null) {
            player = new MediaPlayer();
        }
        return player;
    }

    public static void clear() {
        if (player != null) {
            player.release();
            player = null;
        }
        state = 0;
    }
}
