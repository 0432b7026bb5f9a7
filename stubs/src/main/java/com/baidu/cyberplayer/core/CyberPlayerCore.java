// Stand-in for the Baidu player's native core (CyberPlayerCore over libcyberplayer-core.so): the native
// library is not loaded (nativeLoadFailed), so players built on it hand playback to android.media.MediaPlayer.
package com.baidu.cyberplayer.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.SurfaceView;

import java.nio.ByteBuffer;

public class CyberPlayerCore {
    public interface BufferingUpdateListener { void onBufferingUpdate(CyberPlayerCore mp, int percent); }
    public interface CompletionListener { void onCompletion(CyberPlayerCore mp); }
    public interface CompletionWithParamListener { void onCompletionWithParam(CyberPlayerCore mp, int param); }
    public interface ErrorListener { boolean onError(CyberPlayerCore mp, int what, int extra); }
    public interface InfoListener { boolean onInfo(CyberPlayerCore mp, int what, int extra); }
    public interface NetworkSpeedListener { void onNetworkSpeedUpdate(CyberPlayerCore mp, int speedKbps); }
    public interface PlayingBufferCacheListener { void onPlayingBufferCache(CyberPlayerCore mp, int percent); }
    public interface StatusListener { void onStatusChanged(CyberPlayerCore mp, int status); }
    public interface PreparedListener { void onPrepared(CyberPlayerCore mp); }
    public interface SeekCompleteListener { void onSeekComplete(CyberPlayerCore mp); }
    public interface VideoSizeChangedListener { void onVideoSizeChanged(CyberPlayerCore mp, int width, int height); }

    public static boolean nativeLoadFailed = true;
    public ByteBuffer byteBuffer;
    private ErrorListener errorListener;

    public CyberPlayerCore(Context context) {
    }

    public void init() {
    }

    public void loadNativeLibs() {
        nativeLoadFailed = true;
    }

    public static void setBAEKey(String key, String secret) { }
    public static void setCacheTime(float seconds) { }
    public static void setCustomHttpHeader(String header) { }
    public static void setLogLevel(int level) { }
    public static void setUserAgent(String userAgent) { }
    public static void setNativeLibsFileName(String coreName, String playerName) { }
    public static void setNativeLibsDirectory(String dir) { }
    public static void setNativeFilesDirectory(String dir) { }
    public static void setP2pCachePath(String dir) { }
    public static void setEnableP2p(boolean enabled) { }
    public static void setEnableDolby(boolean enabled) { }
    public static void setParameter(String key, String value) { }
    public static void setNativeBufferSize(long size) { }
    public static void setExtSubtitleFile(String file) { }
    public static void setRetainLastFrame(boolean retain) { }

    public void setBufferParams(int mode, int percent, int readTime) { }
    public void setExtra(String extra) { }

    public CBMetaData probeMediaInfo(String path) {
        return null;
    }

    public CBMetaData nativeGetMetaData(String path) {
        return null;
    }

    public void nativeSetResolutionType(int type) { }
    public void nativeSetEnableFastStart(int type) { }
    public void setCustomizedPlayerIdForHLS(String id) { }
    public void setCustomizedPlayerKeyForHLS(String key) { }
    public void setDecryptTokenForHLS(String token) { }
    public void setLocalDecryptKeyForHLS(String key) { }

    public void setOnBufferingUpdateListener(BufferingUpdateListener l) { }
    public void setOnCompletionListener(CompletionListener l) { }
    public void setOnCompletionWithParamListener(CompletionWithParamListener l) { }
    public void setOnErrorListener(ErrorListener l) { errorListener = l; }
    public void setOnInfoListener(InfoListener l) { }
    public void setOnNetworkSpeedListener(NetworkSpeedListener l) { }
    public void setOnPlayingBufferCacheListener(PlayingBufferCacheListener l) { }
    public void setOnStatusListener(StatusListener l) { }
    public void setOnPreparedListener(PreparedListener l) { }
    public void setOnSeekCompleteListener(SeekCompleteListener l) { }
    public void setOnVideoSizeChangedListener(VideoSizeChangedListener l) { }

    public void setDataSource(String path) { }
    public void setDecodeMode(int mode) { }
    public void setDisplay(SurfaceView surface) { }
    public void setVideoScalingMode(int mode) { }

    /** Without the native library nothing can be decoded: the core answers with an I/O error. */
    public void prepareAsync() {
        if (errorListener != null) {
            errorListener.onError(this, 305, 0);
        }
    }

    public void start() { }
    public void pause() { }
    public void stop() { }
    public void reset() { }
    public void release() { }
    public void seekTo(double seconds) { }
    public boolean isPlaying() { return false; }
    public int getVideoWidth() { return 0; }
    public int getVideoHeight() { return 0; }
    public double getCurrentPosition() { return 0; }
    public double getDuration() { return 0; }
    public double getDuration(int title) { return 0; }
    public String getCurrentPlayingUrl() { return null; }
    public int[] getSupportedBitrateKb() { return null; }
    public String[] getSupportedResolutionKb() { return null; }
    public String getVersion() { return null; }
    public Bitmap takeSnapshot() { return null; }
    public void manualSyncSubtitle(int ms) { }
    public int openExtSubFile(String path) { return -1; }
    public void setSubtitleAlignMethod(int method) { }
    public void setSubtitleColor(int color) { }
    public void setSubtitleFontScale(int scale) { }
    public void setSubtitleVisibility(int visibility) { }
}
