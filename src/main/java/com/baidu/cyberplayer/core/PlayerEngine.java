package com.baidu.cyberplayer.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.Surface;
import android.view.SurfaceHolder;

/**
 * The engine behind one BVideoView playback: drives a CyberPlayer and reports its events to the view
 * as play states. When the native core did not load, playback goes to the system decoder.
 */
public class PlayerEngine implements CyberPlayer.OnPreparedListener, CyberPlayer.OnCompletionListener,
        CyberPlayer.OnErrorListener, CyberPlayer.OnInfoListener, CyberPlayer.OnBufferingUpdateListener,
        CyberPlayer.OnSeekCompleteListener {

    public enum PlayerState {
        PLAYER_IDLE, PLAYER_PREPARING, PLAYER_PREPARED
    }

    public enum CacheStatus {
        CACHE_START, CACHE_END
    }

    public interface PlayerListener {
        void onCacheStatusChanged(CacheStatus status);

        void onCachingUpdate(int percent);

        void onCompletion();

        void onCompletionWithParam(int param);

        boolean onError(int what, int extra);

        void onInfo(int what, int extra);

        void onNetworkSpeedUpdate(int speedKbps);

        void onPlayStatusChanged(PlayerState state, int arg1, int arg2);

        void onPlayingBufferCache(int percent);

        void onPrePared();

        void onSeekCompleted();
    }

    private static boolean p2pEnabled;
    private final CyberPlayer player;
    private final Handler handler;
    private final String url;
    private PlayerListener listener;
    private PlayerState state = PlayerState.PLAYER_IDLE;

    public PlayerEngine(Context context, String ak, String sk, String url, Handler handler) {
        this.url = url;
        this.handler = handler;
        CyberPlayer.setBAEKey(ak, sk);
        CyberPlayer.setEnableP2p(p2pEnabled);
        player = new CyberPlayer(context);
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setOnInfoListener(this);
        player.setOnBufferingUpdateListener(this);
        player.setOnSeekCompleteListener(this);
    }

    public static boolean isHlsUrl(String url) {
        return url != null && url.toLowerCase().contains(".m3u8");
    }

    public static boolean isDashUrl(String url) {
        return url != null && url.toLowerCase().contains(".mpd");
    }

    public static void setP2pEnabled(boolean enabled) {
        p2pEnabled = enabled;
    }

    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    public void setFastStart(boolean fastStart) {
        player.setEnableFastStart(fastStart ? 1 : 0);
    }

    public void setFastStartMode(int mode) {
        player.setEnableFastStart(mode);
    }

    public void setDecodeMode(int mode) {
        player.setDecodeMode(CyberPlayerCore.nativeLoadFailed ? CyberPlayer.DECODE_HW : mode);
    }

    public void setBitrateIndex(int index) {
        if (index >= 0) {
            player.selectResolutionType(index);
        }
    }

    public void setScalingMode(int mode) {
        player.setVideoScalingMode(mode);
    }

    public void setDataSource(String path, CyberPlayerSurface surface) {
        try {
            player.setDataSource(path);
        } catch (Exception e) {
            onError(player, CyberPlayer.MEDIA_ERROR_INVALID_INPUTFILE, 0);
            return;
        }
        setDisplay(surface);
        changeState(PlayerState.PLAYER_PREPARING);
        player.prepareAsync();
    }

    /** Shows the video on the surface now if it exists, else once it is created. */
    public void setDisplay(final CyberPlayerSurface surface) {
        Surface current = surface.getHolder().getSurface();
        if (current != null && current.isValid()) {
            player.setDisplay(surface);
            return;
        }
        surface.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                player.setDisplay(surface);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });
    }

    private void changeState(PlayerState newState) {
        state = newState;
        if (listener != null) {
            listener.onPlayStatusChanged(newState, 0, 0);
        }
    }

    @Override
    public void onPrepared(CyberPlayer mp) {
        player.start();
        changeState(PlayerState.PLAYER_PREPARED);
        if (listener != null) {
            listener.onPrePared();
        }
    }

    @Override
    public void onCompletion(CyberPlayer mp) {
        changeState(PlayerState.PLAYER_IDLE);
        if (listener != null) {
            listener.onCompletion();
            listener.onCompletionWithParam(0);
        }
    }

    @Override
    public boolean onError(CyberPlayer mp, int what, int extra) {
        changeState(PlayerState.PLAYER_IDLE);
        return listener != null && listener.onError(what, extra);
    }

    @Override
    public boolean onInfo(CyberPlayer mp, int what, int extra) {
        if (listener != null) {
            if (what == CyberPlayer.MEDIA_INFO_BUFFERING_START) {
                listener.onCacheStatusChanged(CacheStatus.CACHE_START);
            } else if (what == CyberPlayer.MEDIA_INFO_BUFFERING_END) {
                listener.onCacheStatusChanged(CacheStatus.CACHE_END);
            }
            listener.onInfo(what, extra);
        }
        return true;
    }

    @Override
    public void onBufferingUpdate(CyberPlayer mp, int percent) {
        if (listener != null) {
            listener.onCachingUpdate(percent);
        }
    }

    @Override
    public void onSeekComplete(CyberPlayer mp) {
        if (listener != null) {
            listener.onSeekCompleted();
        }
        if (handler != null) {
            Message msg = handler.obtainMessage(109, (int) getCurrentPosition(), 0);
            handler.sendMessage(msg);
        }
    }

    public void pause() {
        player.pause();
    }

    public void resume() {
        player.start();
    }

    public void stop() {
        if (state != PlayerState.PLAYER_IDLE) {
            player.stop();
        }
    }

    public void release() {
        player.release();
        state = PlayerState.PLAYER_IDLE;
    }

    public void seek(double seconds) {
        player.seekTo(seconds);
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    /** In seconds. */
    public double getDuration() {
        return player.getDuration();
    }

    public double getTrackDuration(int track) {
        return player.getDuration(track);
    }

    /** In seconds. */
    public double getCurrentPosition() {
        return player.getCurrentPositionInMsecs() / 1000;
    }

    public double getCurrentPositionMs() {
        return player.getCurrentPositionInMsecs();
    }

    public String getNativeVersion() {
        return player.getVersion();
    }

    public String getPlayingUrl() {
        String playing = player.getCurrentPlayingUrl();
        return playing != null ? playing : url;
    }

    public int getVideoWidth() {
        return player.getVideoWidth();
    }

    public int getVideoHeight() {
        return player.getVideoHeight();
    }

    public int addExtSubtitle(String path) {
        return player.openExtSubFile(path);
    }

    public void setShowSubtitle(int visibility) {
        player.setSubtitleVisibility(visibility);
    }

    public void syncSubtitle(int ms) {
        player.manualSyncSubtitle(ms);
    }

    public void setSubtitleAlignMethod(int method) {
        player.setSubtitleAlignMethod(method);
    }

    public void setSubtitleColor(int color) {
        player.setSubtitleColor(color);
    }

    public void setSubtitleFontScale(int scale) {
        player.setSubtitleFontScale(scale);
    }

    public Bitmap takeSnapshot() {
        return player.takeSnapshot();
    }
}
