/*
 * On a video size change, passes the width and height to the owner's setLastPosition and then to
 * onSizeChanged with the owner as the view.
 */
package com.jalvarix.viewcore.player;

import android.media.MediaPlayer;

/**
 * Resize completed
 */
class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {

     final MediaVideoView owner;

    VideoSizeListener(MediaVideoView mediaVideoView) {
        owner = mediaVideoView;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        owner.setLastPosition(width, height);
        owner.onSizeChanged(owner,width,height);
    }
}
