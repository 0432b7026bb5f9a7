package com.jalvarix.playersdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.cyveto.mojing.AppTracker;
import com.cyveto.mojing.MojingSDK;
import com.jalvarix.sdk.listener.Callback;
import com.jalvarix.sdk.listener.ViewEventListener;
import com.jalvarix.viewcore.listener.MediaViewListener;
import com.jalvarix.viewcore.player.MediaVideoView;
import com.jalvarix.viewcore.view.GLRootView;
import com.jalvarix.viewcore.view.TextureBaseView;

/**
 * {@link PanoramVideoPlayerView} is a compound {@link RelativeLayout} which holds a {@link GLRootView}
 * playing a 360 degree video on the sphere through a {@link MediaVideoView}.
 * Call {@link #onResume()}, {@link #onPause()}, {@link #onStop()} and {@link #onDestroy()} from the
 * same methods of the activity.
 */
public class PanoramVideoPlayerView extends RelativeLayout {

    private GLRootView rootView;
    private MediaVideoView player;
    /** Read by PanoramVideoForwarder at each event; events are dropped while it is null. */
    MediaViewListener playerListener;

    public PanoramVideoPlayerView(Context context, AttributeSet attr) {
        super(context, attr);
        MojingSDK.init(context);
        AppTracker.setAutoTrackPages(false);
        rootView = new GLRootView(context);
        rootView.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        player = new MediaVideoView(context, rootView);
        player.setRootView(rootView);
        player.setListener(new PanoramVideoForwarder(this));
        rootView.addGLView(player);
        addView(rootView);
    }

    /** The play SDK's listener, told of the player's events. */
    public void setPlayerListener(final ViewEventListener listener) {
        playerListener = listener == null ? null : new MediaViewListener() {
            @Override
            public void onOpen(TextureBaseView view) {
                listener.onViewRelease(view);
            }

            @Override
            public void onStatusChanged(TextureBaseView view, int percent) {
                listener.onViewSelected(view, percent);
            }

            @Override
            public void onMessage(TextureBaseView view, String message) {
                listener.onViewTextChanged(view, message);
            }

            @Override
            public boolean onCommand(TextureBaseView view, int what, Object extra) {
                return listener.onViewAction(view, what, extra);
            }

            @Override
            public void onSizeChanged(TextureBaseView view, int w, int h) {
                listener.onViewScroll(view, w, h);
            }

            @Override
            public void onClose(TextureBaseView view) {
                listener.onViewClick(view);
            }

            @Override
            public boolean onGesture(TextureBaseView view, int what, int extra) {
                return listener.onViewTouch(view, what, extra);
            }

            @Override
            public void onPause(TextureBaseView view) {
                listener.onViewFocus(view);
            }
        };
    }

    public void setOnGLClickListener(Callback callback) {
        rootView.setOnGLClickListener(callback);
    }

    public void setVideoPath(String path) {
        player.setSource(path);
    }

    public void start() {
        player.onResume2();
    }

    public void pause() {
        if (player.bindTexCoordAttrib()) {
            player.uploadTexCoords().pause();
        }
    }

    public void stop() {
        player.resetPlayer();
        player.onStop();
    }

    public void seekTo(int msec) {
        player.seekTo(msec);
    }

    public int getCurrentPosition() {
        return player.bindPositionAttrib();
    }

    public int getDuration() {
        return player.getDuration();
    }

    /** 0 idle, 1 preparing, 2 prepared. */
    public int getCurrentPlayStatus() {
        return player.getPlaybackState();
    }

    public void setLandscape(boolean landscape) {
        rootView.landscape = landscape;
    }

    public void setDoubleScreen(boolean doubleScreen) {
        rootView.setDoubleScreen(doubleScreen);
    }

    public void setGyroscopeEnable(boolean enable) {
        rootView.setGroyEnable(enable);
    }

    public boolean isGyroscopeEnable() {
        return rootView.isGyroscopeEnabled();
    }

    public void onResume() {
        rootView.resumeView();
    }

    public void onPause() {
        rootView.pauseView();
    }

    public void onStop() {
        player.onStop();
    }

    public void onDestroy() {
        rootView.destroyView();
    }
}
