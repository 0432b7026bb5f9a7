/*
 * A video player widget. The constructor initialises MojingSDK, turns off automatic page tracking
 * and wraps a full-size GLRootView that holds a SimpleVideoView. The remaining setters and getters
 * mostly delegate to those two objects. Player events reach the client through a
 * SystemPlayerForwarder that reads playerListener on every event, so setPlayerListener may be
 * called before or after playback starts.
 */
package com.jalvarix.playersdk.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.cyveto.mojing.AppTracker;
import com.cyveto.mojing.MojingSDK;
import com.jalvarix.sdk.listener.Callback;
import com.jalvarix.viewcore.listener.PlayableViewListener;
import com.jalvarix.viewcore.player.SimpleVideoView;
import com.jalvarix.viewcore.view.GLRootView;

/**
 * {@link SystemPlayer} is a compound {@link RelativeLayout} which plays video,
 * it is wired with {@link MediaPlayer}.
 */
public class SystemPlayer extends RelativeLayout {

    private SimpleVideoView player;
    private Context context;
    private GLRootView rootView;
    PlayableViewListener playerListener;
    /**
     * Created during field initialisation, before the constructor body runs, so it already exists
     * when it is handed to the player; it keeps this view as its owner.
     */
    private PlayableViewListener viewListener = new SystemPlayerForwarder(this);

    public SystemPlayer(Context context, AttributeSet attr) {
        super(context, attr);
        this.context = context;
        MojingSDK.init(context);
        // With this off, AppTracker.onAppResume and onAppPause report only resume and pause, with
        // no page start or end.
        AppTracker.setAutoTrackPages(false);
        rootView = new GLRootView(context);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        rootView.setLayoutParams(lp);
        player = new SimpleVideoView(this.context, rootView);
        // These are the same scale, rotation and translation values that the panoramic image view
        // applies to its scene.
        player.setScale(0.8f);
        player.setRotate(180.0f, 0.0f, 0.0f, 1.0f);
        player.setTranslate(6, 0, 0);
        player.setPlayableListener(viewListener);
        player.setActive(true);
        player.setRootView(rootView);
        rootView.addGLView(player);
        addView(rootView);
    }

    public void setOnGLClickListener(Callback callback) {
        rootView.setOnGLClickListener(callback);
    }

    public void setDoubleScreen(boolean doubleScreen) {
        rootView.setDoubleScreen(doubleScreen);
    }

    public void setVideoPath(String path) {
        player.setVideoPath(path);
    }

    public void setPlayMode(int mode) {
        player.setPlayMode(mode);
    }

    public void setGyroscopeEnable(boolean enable) {
        if (rootView != null) {
            rootView.setGroyEnable(enable);
        }
    }

    /**
     * getDuration and getCurrentPosition return -1, and getMediaPlayer returns null, when no
     * player exists.
     */
    public int getDuration() {
        return player != null ? player.getDuration() : -1;
    }

    public int getCurrentPosition() {
        return player != null ? player.getCurrentPosition() : -1;
    }

    public MediaPlayer getMediaPlayer() {
        return player != null ? player.getMediaPlayer() : null;
    }

    public int getCurrentPlayStatus() {
        return player.getCurrentPlayStatus();
    }

    public void setPlayerListener(PlayableViewListener listener) {
        playerListener = listener;
    }

    public void setRenderCallback(GLRootView.RenderCallback cb) {
        rootView.setRenderCallback(cb);
    }

    /**
     * 设置内部player横屏 竖屏
     */
    public void setLandscape(boolean enable) {
        // Writes the root view's public landscape field directly; nothing else is called.
        rootView.landscape = enable;
    }
}
