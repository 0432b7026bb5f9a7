/*
 * On a video size change, first stores the new width and height through setVideoSize, then calls
 * onVideoSizeChanged with the owner as the view.
 */
package com.jalvarix.viewcore.player;

import android.media.MediaPlayer;

/**
 * Resize completed
 */
class SimpleVideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {

     final SimpleVideoView owner;

    SimpleVideoSizeListener(SimpleVideoView surfaceView) {
        owner = surfaceView;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        owner.setVideoSize(width, height);
        owner.onVideoSizeChanged(owner,width,height);
    }
}
