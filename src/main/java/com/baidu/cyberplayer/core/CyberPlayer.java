package com.baidu.cyberplayer.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.baidu.cyberplayer.utils.DeviceUtils;
import com.baidu.cyberplayer.utils.Logger2;

import java.io.IOException;
import java.net.URLEncoder;

/**
 * 播放器入口类. 硬解模式使用系统的MediaPlayer, 其余解码模式使用CyberPlayerCore.
 */
public class CyberPlayer implements MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnVideoSizeChangedListener,
        SurfaceHolder.Callback, CyberPlayerCore.BufferingUpdateListener, CyberPlayerCore.CompletionListener,
        CyberPlayerCore.ErrorListener, CyberPlayerCore.InfoListener, CyberPlayerCore.NetworkSpeedListener,
        CyberPlayerCore.PlayingBufferCacheListener, CyberPlayerCore.StatusListener, CyberPlayerCore.PreparedListener,
        CyberPlayerCore.SeekCompleteListener, CyberPlayerCore.VideoSizeChangedListener,
        CyberPlayerCore.CompletionWithParamListener {
    private String logTag = "CyberPlayer";
    private CyberPlayerCore core = null;
    private MediaPlayer mediaPlayer = null;
    private Context context = null;

    // 视频解码方式, 0. 硬解 , 1. 软解, 2. 混合, 3. 混合V2
    public static final int DECODE_HW = 0;
    public static final int DECODE_SW = 1;
    public static final int DECODE_MHW = 2;
    public static final int DECODE_MHW_AUTO = 3;

    /**
     * Defaults to DECODE_SW.
     */
    private int decodeMode = 1;

    /**
     * These are static, so every player instance shares the same key and secret.
     */
    private static String baeKey = "";
    private static String baeSecret = "";

    // HLS加密相关参数
    private static String customizedPlayerIdForHLS = null;
    private static String customizedPlayerKeyForHLS = null;
    private static String decryptTokenForHLS = null;

    /*视频云转码相关变量*/
    private String dataSource = null;
    private boolean autoVideoCloudTranscoding = false; // 默认不开启视频云转码支持
    private int videoCloudTransLevel = 1073; // 视频云转码的清晰度
    private int screenWidth = 0; // 界面宽度
    private int screenHeight = 0; // 界面高度
    private DeviceUtils.CpuInfo cpuInfo = null;
    /**
     * Compared against the bands in selectTranscodeResolution(); a value outside (0, 1.0] disables
     * transcoding.
     */
    private double deviceAbility = 0.0; // cpu能力评估

    private CBMetaData metaData = null;

    // 播放器状态
    private volatile PlayerState state = PlayerState.PLAYER_IDLE;

    // 播放器事件接口监听类
    private OnBufferingUpdateListener bufferingUpdateListener;
    private OnCompletionListener completionListener;
    private OnCompletionWithParamListener completionWithParamListener;
    private OnErrorListener errorListener;
    private OnInfoListener infoListener;
    private OnOnNetworkSpeedListener networkSpeedListener;
    private OnPlayingBufferCacheListener playingBufferCacheListener;
    private OnPreparedListener preparedListener;
    private OnSeekCompleteListener seekCompleteListener;
    private OnVideoSizeChangedListener videoSizeChangedListener;

    /**
     * States move IDLE, then SNIFFERMETADATA on message 0, then PREPARING on message 1, then
     * PLAYING in onPrepared. Completion, error, reset, release and stop-while-sniffing return to
     * IDLE. PLAYING means prepared, not necessarily started, and most getters return 0, false or
     * null outside it.
     */
    private enum PlayerState {
        PLAYER_IDLE, PLAYER_SNIFFERMETADATA, PLAYER_PREPARING, PLAYER_PLAYING,
    }

    // 视频填充方式，1.等比例适配、2.裁剪填充
    public static final int VIDEO_SCALING_MODE_SCALE_TO_FIT = 1;
    public static final int VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING = 2;
    private int videoScalingMode = VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING;

    /* 媒体信息 */
    public static final int MEDIA_INFO_UNKNOWN = 1;

    public static final int MEDIA_INFO_VIDEO_TRACK_LAGGING = 700;
    public static final int MEDIA_INFO_BUFFERING_START = 701;
    public static final int MEDIA_INFO_BUFFERING_END = 702;
    public static final int MEDIA_INFO_BAD_INTERLEAVING = 800;
    public static final int MEDIA_INFO_NOT_SEEKABLE = 801;
    public static final int MEDIA_INFO_METADATA_UPDATE = 802;
    
    public static final int MEDIA_INFO_PLAYING_QUALITY = 850;
    public static final int MEDIA_INFO_PLAYING_AVDIFFERENCE = 851;

    /* 错误类型 */
    public static final int MEDIA_ERROR_UNKNOWN = 1;
    public static final int MEDIA_ERROR_SERVER_DIED = 100;
    public static final int MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK = 200;
    public static final int MEDIA_ERROR_EIO = 305;
    public static final int MEDIA_ERROR_INVALID_INPUTFILE = 302;
    public static final int MEDIA_ERROR_NO_INPUTFILE = 301;
    public static final int MEDIA_ERROR_NO_SUPPORTED_CODEC = 303;
    public static final int MEDIA_ERROR_SET_VIDEOMODE = 304;
    public static final int MEDIA_ERROR_UAS_ERR_USER_SIGN = 546;
    public static final int MEDIA_ERROR_UAS_ERRORPARAM = 513;
    public static final int MEDIA_ERROR_UAS_USER_NOT_EXIT = 543;
    public static final int MEDIA_ERROR_MC_EXCEPTION = -2000;
    public static final int MEDIA_ERROR_MC_LOW_SYSTEM_VERSION = -2001;
    public static final int MEDIA_ERROR_MC_NOT_SUPPORT = -2002;

    /**
     * The method is used to set OnBufferingUpdateListener.
     *
     * @param listener The OnBufferingUpdateListener.
     */
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        this.bufferingUpdateListener = listener;
    }

    /**
     * The method is used to set OnCompletionWithParamListener.
     *
     * @param listener The OnCompletionWithParamListener.
     */
    public void setOnCompletionWithParamListener(
            OnCompletionWithParamListener listener) {
        this.completionWithParamListener = listener;
    }

    /**
     * The method is used to set OnErrorListener.
     *
     * @param listener The OnErrorListener.
     */
    public void setOnErrorListener(OnErrorListener listener) {
        this.errorListener = listener;
    }

    /**
     * The method is used to set OnInfoListener.
     *
     * @param listener The OnInfoListener.
     */
    public void setOnInfoListener(OnInfoListener listener) {
        this.infoListener = listener;
    }

    /**
     * The method is used to set OnNetworkSpeedListener.
     * 
     * @param listener The OnOnNetworkSpeedListener.
     */
    public void setOnNetworkSpeedListener(OnOnNetworkSpeedListener listener) {
        this.networkSpeedListener = listener;
    }

    /**
     * The method is used to set OnPlayingBufferCacheListener.
     * 
     * @param listener The listener.
     */
    public void setOnPlayingBufferCacheListener(
            OnPlayingBufferCacheListener listener) {
        this.playingBufferCacheListener = listener;
    }

    /**
     * The method is used to set OnPreparedListener.
     *
     * @param listener The OnPreparedListener.
     */
    public void setOnPreparedListener(OnPreparedListener listener) {
        this.preparedListener = listener;
    }

    /**
     * The method is used to set OnSeekCompleteListener.
     *
     * @param listener The OnSeekCompleteListener.
     */
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        this.seekCompleteListener = listener;
    }

    /**
     * The method is used to set OnVideoSizeChangedListener.
     *
     * @param listener The OnVideoSizeChangedListener.
     */
    public void setOnVideoSizeChangedListener(
            OnVideoSizeChangedListener listener) {
        this.videoSizeChangedListener = listener;
    }

    /**
     * The method is used to set OnCompletionListener.
     *
     * @param listener The OnCompletionListener.
     */
    public void setOnCompletionListener(OnCompletionListener listener) {
        this.completionListener = listener;
    }

    /**
     * The method is used to set subtitle align method.
     *
     * @param algnMethod The align method.
     */
    public void setSubtitleAlignMethod(int algnMethod) {
        // Ignored unless prepared; the core applies it in every decode mode.
        if (this.state == PlayerState.PLAYER_PLAYING) {
            this.core.setSubtitleAlignMethod(algnMethod);
        }
    }
    
    
    /**
     * The method is used to set subtitle color.
     *
     * @param color The subtitle color.
     */
    public void setSubtitleColor(int color) {
        if (this.state == PlayerState.PLAYER_PLAYING) {
            this.core.setSubtitleColor(color);
        }
    }
    
    /**
     * The method is used to set subtitle font scale.
     *
     * @param fontscale The font scale.
     */
    public void setSubtitleFontScale(int fontscale) {
        if (this.state == PlayerState.PLAYER_PLAYING) {
            this.core.setSubtitleFontScale(fontscale);
        }
    }
    
    /**
     * The method is used to set subtitle visibility.
     *
     * @param visibility The visibility.
     */
    public void setSubtitleVisibility(int visibility) {
        if (this.state == PlayerState.PLAYER_PLAYING) {
            this.core.setSubtitleVisibility(visibility);
        }
    }

    /**
     * 打开外挂字幕文件.
     *
     * @param path 字幕文件路径.
     * @return 非播放状态时 返回-1
     */
    public int openExtSubFile(String path) {
        // Returns -1 unless prepared and the core exists.
        if (this.state == PlayerState.PLAYER_PLAYING && this.core != null) {
            return this.core.openExtSubFile(path);
        }

        return -1;
    }

    // 硬解、软解模式值
    private final int decodeHw = 0;
    private final int decodeSw = 1;

    // 在独立线程中处理准备播放的事件
    private EventHandler eventHandler;

    private HandlerThread eventThread;

    /**
     * 构造函数.
     *
     * @param context context environment.
     */
    public CyberPlayer(Context context) {
        this.context = context;

        // Each player owns one event thread. release() quits it.
        eventThread = new HandlerThread("player event handler thread",
                Thread.MAX_PRIORITY);
        eventThread.start();
        // getLooper() waits for the started thread's looper, so start() must come first.
        this.eventHandler = new EventHandler(eventThread.getLooper());

        // 获取屏幕分辨率
        DisplayMetrics dm = new DisplayMetrics();
        // The screen size is read once, in pixels, at construction, and is used only for the
        // device ability estimate. Later rotation does not update it.
        WindowManager wm = (WindowManager) this.context
                .getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        this.screenWidth = dm.widthPixels;
        this.screenHeight = dm.heightPixels;

        this.cpuInfo = DeviceUtils.getCpuInfo();
        this.deviceAbility = DeviceUtils.getDeviceAbility(this.cpuInfo, this.screenWidth,
                this.screenHeight);

        Logger2.log(this.logTag, "|cpu type =  " + cpuInfo.cpuType + "|");
        Logger2.log(this.logTag, "|cpu count =  " + cpuInfo.cpuCount + "|");
        Logger2.log(this.logTag, "|cpu max freq =  " + cpuInfo.maxFreq + "|");
        Logger2.log(this.logTag, "|screen resolution =  " + this.screenWidth
                + "x" + this.screenHeight + "|");
        Logger2.log(this.logTag, "|device ability =  " + this.deviceAbility + "|");

        // 创建软解内核并注册回调
        if (null == this.core) {
            this.core = new CyberPlayerCore(context);
            core.init();
            this.core.setOnBufferingUpdateListener((CyberPlayerCore.BufferingUpdateListener) this);
            this.core.setOnCompletionListener((CyberPlayerCore.CompletionListener) this);
            this.core.setOnErrorListener((CyberPlayerCore.ErrorListener) this);
            this.core.setOnInfoListener((CyberPlayerCore.InfoListener) this);
            this.core.setOnNetworkSpeedListener((CyberPlayerCore.NetworkSpeedListener) this);
            this.core.setOnSeekCompleteListener((CyberPlayerCore.SeekCompleteListener) this);
            this.core.setOnPreparedListener((CyberPlayerCore.PreparedListener) this);
            this.core.setOnVideoSizeChangedListener((CyberPlayerCore.VideoSizeChangedListener) this);
            this.core.setOnCompletionWithParamListener((CyberPlayerCore.CompletionWithParamListener) this);
            this.core.setOnStatusListener((CyberPlayerCore.StatusListener) this);
            this.core.setOnPlayingBufferCacheListener((CyberPlayerCore.PlayingBufferCacheListener) this);
            // The key and the HLS settings are copied into the core at construction. Static
            // setters called afterwards do not reach this instance's core through this class. The
            // secret is kept here for signing transcode requests.
            CyberPlayerCore.setBAEKey(CyberPlayer.baeKey, "");

            this.core.setCustomizedPlayerIdForHLS(getCustomizedPlayerIdForHLS());
            this.core.setCustomizedPlayerKeyForHLS(CyberPlayer.customizedPlayerKeyForHLS);
            this.core.setDecryptTokenForHLS(CyberPlayer.decryptTokenForHLS);
        }

        // 创建系统硬解播放器
        if (null == this.mediaPlayer) {
            this.mediaPlayer = new MediaPlayer();
            this.mediaPlayer.setOnBufferingUpdateListener(this);
            this.mediaPlayer.setOnCompletionListener(this);
            this.mediaPlayer.setOnErrorListener(this);
            this.mediaPlayer.setOnInfoListener(this);
            this.mediaPlayer.setOnPreparedListener(this);
            this.mediaPlayer.setOnSeekCompleteListener(this);
            this.mediaPlayer.setOnVideoSizeChangedListener(this);
        }

        this.state = PlayerState.PLAYER_IDLE;
    }

    /**
     * Set the cache time size.
     * 
     * @param timeseconds
     */
    public static void setCacheTime(float timeseconds) {
        CyberPlayerCore.setCacheTime(timeseconds);
    }

    /**
     * Set the custom http header.
     * 
     * @param httpHeader
     */
    public static void setCustomHttpHeader(String httpHeader) {
        CyberPlayerCore.setCustomHttpHeader(httpHeader);
    }

    /**
     * 设置log日志级别.
     * 
     * @param level 日志级别
     */
    public static void setLogLevel(int level) {
        Logger2.setLogLevel(level);
        CyberPlayerCore.setLogLevel(level);
    }

    /**
     * 设置BAE的key.
     * 
     * @param newuserKey, newuserSecretKey
     */
    public static void setBAEKey(String newuserKey, String newuserSecretKey) {
        CyberPlayer.baeKey = newuserKey;
        CyberPlayer.baeSecret = newuserSecretKey;
    }

    /**
     * 设置HLS加密方式下指定用户名.
     * 
     * @param playerIdForHLS
     */
    public static void setCustomizedPlayerIdForHLS(String playerIdForHLS) {
        // Null or empty input is ignored, so a value once set cannot be cleared through this
        // setter.
        if (!TextUtils.isEmpty(playerIdForHLS)) {
            CyberPlayer.customizedPlayerIdForHLS = playerIdForHLS;
        }
    }
    
    /**
     * 获取HLS加密方式下指定之用户名.
     * @return : customizedPlayerIdForHLS
     */    
    public static String getCustomizedPlayerIdForHLS() {
        return CyberPlayer.customizedPlayerIdForHLS;
    }

    /**
     * 设置HLS加密方式下指定用户加密密钥.
     * 
     * @param playerKeyForHLS
     */    
    protected static void setCustomizedPlayerKeyForHLS(String playerKeyForHLS) {
        // Null or empty input is ignored; the previous key stays.
        if (!TextUtils.isEmpty(playerKeyForHLS)) {
            CyberPlayer.customizedPlayerKeyForHLS = playerKeyForHLS;
        }
    }

    /**
     * 设置HLS加密方式下指定用户Token信息.
     * 
     * @param token
     */    
    protected static void setDecryptTokenForHLS(String token) {
        // Null or empty input is ignored; the previous token stays.
        if (!TextUtils.isEmpty(token)) {
            CyberPlayer.decryptTokenForHLS = token;
        }
    }

    /**
     * 设置HLS本地解密密钥.
     * 
     * @param key The key.
     */
    public void setLocalDecryptKeyForHLS(String key) {
        if (core != null) {
            core.setLocalDecryptKeyForHLS(key);
        }
    }

    /**
     * 设置user agent.
     * 
     * @param userAgent The userAgent.
     */
    public static void setUserAgent(String userAgent) {
        CyberPlayerCore.setUserAgent(userAgent);
    }

    /**
     * 设置native库文件名.
     * 
     * @param cyberCyberPlayerName The cyberCyberPlayerName.
     * @param playerName The playerName.
     */
    public static void setNativeLibsFileName(String cyberCyberPlayerName,
            String playerName) {
        CyberPlayerCore.setNativeLibsFileName(cyberCyberPlayerName, playerName);
    }

    /**
     * 设置native库目录.
     * 
     * @param libsPath The libsPath.
     */
    public static void setNativeLlibsDirectory(String libsPath) {
        CyberPlayerCore.setNativeLibsDirectory(libsPath);
    }

    /**
     * 设置native文件目录.
     * 
     * @param filesPath The filesPath.
     */
    public static void setNativeFilesDirectory(String filesPath) {
        CyberPlayerCore.setNativeFilesDirectory(filesPath);
    }

    /**
     * 设置P2P cache dir.
     * 
     * @param p2pCacheDir The p2cCacheDir.
     */
    public static void setP2pCachePath(String p2pCacheDir) {
        CyberPlayerCore.setP2pCachePath(p2pCacheDir);
    }

    /**
     * 设置P2P功能开关.
     * 
     * @param enabled The enabled.
     */
    public static void setEnableP2p(boolean enabled) {
        CyberPlayerCore.setEnableP2p(enabled);
    }

    /**
     * 设置杜比功能开关.
     * 
     * @param enabled The enabled.
     */
    public static void setEnableDolby(boolean enabled) {
        CyberPlayerCore.setEnableDolby(enabled);
    }

    /**
     * 参数设置接口.
     * 
     * @param key The key.
     * @param value The value.
     */
    public static void setParametKey(String key, String value) {
        CyberPlayerCore.setParameter(key, value);
    }

    /**
     * 设置播放器native内部缓冲的大小.
     * 
     * @param bufferSize The bufferSize.
     */
    public static void setNativeBufferSize(long bufferSize) {
        CyberPlayerCore.setNativeBufferSize(bufferSize);
    }

    public static void setExtSubtitleFile(String extSubtitleFile) {
        CyberPlayerCore.setExtSubtitleFile(extSubtitleFile);
    }

    /**
     * 设置是否保留最后一帧.
     * 
     * @param cacheFrame The cacheFrame.
     */
    public static void setRetainLastFrame(boolean cacheFrame) {
        CyberPlayerCore.setRetainLastFrame(cacheFrame);
    }

    // 设置视频云转码功能开关
    public void setAutoVideoCloudTranscoding(boolean flag) {
        this.autoVideoCloudTranscoding = flag;
    }

    // 设置视频云转码清晰度
    public void setVideoCloudTransLevel(int transLevel) {
        this.videoCloudTransLevel = transLevel;
    }

    /**
     * Get the supported Bitrate.
     * 
     * @return int array, which contains the BitRate keys
     */
    public int[] getSupportedBitrateKb() {
        return core != null ? core.getSupportedBitrateKb() : null;
    }

    /**
     * Get the supported Resolution.
     * 
     * @return String array, which contains the resolution types
     */
    public String[] getSupportedResolutionKb() {
        return core != null ? core.getSupportedResolutionKb() : null;
    }

    /**
     * Get the Player Version.
     * 
     * @return String
     */
    public String getVersion() {
        return core != null ? core.getVersion() : null;
    }

    /**
     * Select the special video Resolution to play by select the special
     * Resolution type.
     * 
     * @param resolutionType
     */
    public void selectResolutionType(int resolutionType) {
        // Ignored in hardware mode, since only the core supports it.
        if (decodeMode != decodeHw && core != null) {
            core.nativeSetResolutionType(resolutionType);
        }
    }
    
    /**
     * 开启快启动.
     *
     * @param type 快启动类型
     */
    public void setEnableFastStart(int type) {
        // Ignored in hardware mode, like resolution selection.
        if (decodeMode != decodeHw && core != null) {
            core.nativeSetEnableFastStart(type);
        }
    }

    /**
     * 调用该函数选择播放模式, 仅在空闲状态下有效.
     *
     * @param decode The decode.
     * @return 设置成功时返回true
     */
    public boolean setDecodeMode(int decode) {
        // The decode mode can change only while idle. Any value other than the four DECODE_
        // constants returns false and keeps the current mode.
        if (state != PlayerState.PLAYER_IDLE) {
            return false;
        }

        if (decode != DECODE_HW && decode != DECODE_SW && decode != DECODE_MHW
                && decode != DECODE_MHW_AUTO) {
            return false;
        }

        this.decodeMode = decode;
        return true;
    }

    /**
     * Get the current decode mode.
     * 
     * @return The decodeMode int value.
     */
    public int getCurrentDecodeMode() {
        return decodeMode;
    }

    // 根据设备能力选择云转码输出格式, 无需转码时返回null
    private String selectTranscodeResolution(int videoWidth, int videoHeight) {
        String outputFormat = null;

        // Each band of deviceAbility has a maximum source size. A larger source in either
        // dimension gets that band's output format. A value of 0 or below, or above 1.0, gives
        // null, meaning no transcoding. Example: ability 0.3 with a 640x360 source falls in (0.2,
        // 0.4]; 640 > 480, so the result is "1073". A band boundary such as exactly 0.2 belongs to
        // the lower band.
        if (deviceAbility > 0.0 && deviceAbility <= 0.2) {
            if (videoHeight > 240 || videoWidth > 320) {
                outputFormat = "1072";
            }
        } else if (deviceAbility > 0.2 && deviceAbility <= 0.4) {
            if (videoHeight > 360 || videoWidth > 480) {
                outputFormat = "1073";
            }
        } else if (deviceAbility > 0.4 && deviceAbility <= 0.7) {
            if (videoHeight > 480 || videoWidth > 640) {
                outputFormat = "1074";
            }
        } else if (deviceAbility > 0.7 && deviceAbility <= 1.0) {
            if (videoHeight > 720 || videoWidth > 1280) {
                outputFormat = "1075";
            }
        }

        return outputFormat;
    }

    // 对转码请求参数和密钥签名
    private static String signUrlPart(String url, String secret) {
        // The encoded text is url followed by secret. URLEncoder.encode(String) uses the platform
        // default charset, so non-ASCII URLs encode according to the device setting.
        return DeviceUtils.digest(URLEncoder.encode(url + secret));
    }

    /**
     * Sets the data source to use when {@link #prepareAsync()} is called.
     * 
     * @param path The path of data source, www or local address.
     */
    public void setDataSource(String path) throws IllegalArgumentException,
            IllegalStateException, IOException {
        if (null != path) {
            dataSource = path;
        }
    }

    /**
     * Prepare the player asynchronously before playback. After setting the
     * datasource.Need to prepare and then play.
     */
    public void prepareAsync() throws IllegalStateException {
        // This only posts message 0 and returns; all preparation runs on the event thread. It
        // needs the handler that release() clears, so a released player cannot be prepared again.
        eventHandler.sendEmptyMessage(0);
    }

    /**
     * This method release the current player resource.
     *
     * @see android.media.MediaPlayer#release.
     */
    public void release() {
        // Pending messages are removed, and the engines are released on the event thread, after
        // the sniff or prepare step it may be running, so that step never uses a released engine.
        // The thread quits after that, and listeners are dropped at once. The instance cannot be
        // prepared again afterwards; create a new player.
        if (eventHandler != null) {
            eventHandler.removeMessages(0);
            eventHandler.removeMessages(1);
            final HandlerThread thread = this.eventThread;
            eventHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (null != mediaPlayer) {
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }

                    if (null != core) {
                        core.release();
                        core = null;
                    }
                    thread.quit();
                }
            });
            eventHandler = null;
        }

        this.eventThread = null;

        this.preparedListener = null;
        this.completionListener = null;
        this.completionWithParamListener = null;
        this.bufferingUpdateListener = null;
        this.playingBufferCacheListener = null;
        this.networkSpeedListener = null;
        this.seekCompleteListener = null;
        this.videoSizeChangedListener = null;
        this.errorListener = null;
        this.infoListener = null;

        this.state = PlayerState.PLAYER_IDLE;
    }

    /**
     * This method reset the current player resource.
     *
     * @see android.media.MediaPlayer#reset.
     */
    public void reset() {
        // During sniffing, pending messages 0 and 1 are dropped so a sniff or prepare cannot begin
        // after the reset.
        if (this.state == PlayerState.PLAYER_SNIFFERMETADATA) {
            eventHandler.removeMessages(0);
            eventHandler.removeMessages(1);
        }

        if (null != mediaPlayer) {
            mediaPlayer.reset();
        }

        if (null != core) {
            core.reset();
        }

        this.state = PlayerState.PLAYER_IDLE;
    }

    /**
     * Gets the current video height.
     *
     * @return the current video height, or 0 if there is no video height
     *
     * @see android.media.MediaPlayer#getVideoHeight
     */
    public int getVideoHeight() {
        int videoHeight = 0;

        if (this.state == PlayerState.PLAYER_PLAYING) {
            if (this.decodeMode == decodeHw) {
                if (null != mediaPlayer) {
                    videoHeight = mediaPlayer.getVideoHeight();
                }
            } else if (null != core) {
                videoHeight = core.getVideoHeight();
            }
        }

        return videoHeight;
    }

    /**
     * Gets the current video width.
     *
     * @return the current video width, or 0 if there is no video width
     *
     * @see android.media.MediaPlayer#getVideoWidth
     */
    public int getVideoWidth() {
        int videoWidth = 0;

        if (this.state == PlayerState.PLAYER_PLAYING) {
            if (this.decodeMode == decodeHw) {
                if (null != mediaPlayer) {
                    videoWidth = mediaPlayer.getVideoWidth();
                }
            } else if (null != core) {
                videoWidth = core.getVideoWidth();
            }
        }

        return videoWidth;
    }

    /**
     * Checks whether the MediaPlayer is playing.
     *
     * @return true if currently playing, false otherwise
     *
     * @see android.media.MediaPlayer#isPlaying
     */
    public boolean isPlaying() {
        boolean playing = false;

        if (this.state == PlayerState.PLAYER_PLAYING) {
            if (this.decodeMode == decodeHw) {
                if (null != mediaPlayer) {
                    playing = mediaPlayer.isPlaying();
                }
            } else if (null != core) {
                playing = core.isPlaying();
            }
        }

        return playing;
    }

    /**
     * Pauses playback. Call start() to resume.
     *
     * @throws IllegalStateException if the internal player engine has not been
     *             initialized.
     *
     * @see android.media.MediaPlayer#pause
     */
    public void pause() throws IllegalStateException {
        if (this.state == PlayerState.PLAYER_PLAYING) {
            if (this.decodeMode == decodeHw) {
                if (null != mediaPlayer) {
                    mediaPlayer.pause();
                }
            } else if (null != core) {
                core.pause();
            }
        }
    }

    /**
     * Seeks to specified time position.
     *
     * @param secs the offset in seconds from the start to seek to
     * @throws IllegalStateException if the internal player engine has not been
     *             initialized
     *
     * @see android.media.MediaPlayer#seekTo
     */
    public void seekTo(double secs) throws IllegalStateException {
        // Seeking is accepted while preparing as well as once prepared.
        if (this.state == PlayerState.PLAYER_PREPARING
                || this.state == PlayerState.PLAYER_PLAYING) {
            if (this.decodeMode == decodeHw) {
                if (null != mediaPlayer) {
                    // Seconds are converted to whole milliseconds by truncation. Example: 12.3456
                    // s becomes 12345 ms. The core is given seconds unchanged.
                    mediaPlayer.seekTo((int) (secs * 1000));
                }
            } else if (null != core) {
                core.seekTo(secs);
            }
        }
    }

    /**
     * Starts or resumes playback.
     *
     * @throws IllegalStateException if it is called in an invalid state
     *
     * @see android.media.MediaPlayer#start
     */
    public void start() throws IllegalStateException {
        if (this.state == PlayerState.PLAYER_PREPARING
                || this.state == PlayerState.PLAYER_PLAYING) {
            if (this.decodeMode == decodeHw) {
                if (null != mediaPlayer) {
                    mediaPlayer.start();
                }
            } else if (null != core) {
                core.start();
            }
        }
    }

    /**
     * Stops playback.
     *
     * @throws IllegalStateException if the internal player engine has not been
     *             initialized.
     *
     * @see android.media.MediaPlayer#stop
     */
    public void stop() throws IllegalStateException {
        if (PlayerState.PLAYER_PREPARING == this.state
                || PlayerState.PLAYER_PLAYING == this.state) {
            if (this.decodeMode == decodeHw) {
                if (null != mediaPlayer) {
                    mediaPlayer.stop();
                    // In hardware mode stop() reports completion itself, because stopping the
                    // system player does not raise its own completion callback. The state is not
                    // reset here. In core mode no completion is reported from this method.
                    if (null != this.completionListener) {
                        this.completionListener.onCompletion(this);
                    }
                }
            } else if (null != core) {
                core.stop();
            }
        } else if (PlayerState.PLAYER_SNIFFERMETADATA == this.state) {
            // While sniffing, neither engine has a source yet. Removing the queued sniff and
            // prepare messages and returning to IDLE is enough to stop.
            eventHandler.removeMessages(0);
            eventHandler.removeMessages(1);
            this.state = PlayerState.PLAYER_IDLE;
        }
    }

    /**
     * 设置视频填充方式.
     * @param scalingMode : 1. 视频填充方式:不进行裁剪，上下或者左右添加黑边
     *          2. 视频填充方式:进行裁剪，无黑边但画面显示不全
     */
    public void setVideoScalingMode(int scalingMode) {
        // Unknown values fall back to cropping rather than being rejected.
        if (scalingMode == VIDEO_SCALING_MODE_SCALE_TO_FIT
                || scalingMode == VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING) {
            videoScalingMode = scalingMode;
        } else {
            videoScalingMode = VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING;
        }

        // While idle or sniffing neither engine is prepared, so the mode is only stored; message 1
        // applies it at prepare time.
        if (this.state == PlayerState.PLAYER_IDLE
                || this.state == PlayerState.PLAYER_SNIFFERMETADATA) {
            return;
        }

        if (this.decodeMode == this.decodeHw) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                mediaPlayer.setVideoScalingMode(videoScalingMode);
            }
        } else {
            core.setVideoScalingMode(videoScalingMode);
        }
    }

    /**
     * 设置显示画面的surface.
     *
     * @param surface the surface, or null to clear the display
     */
    public void setDisplay(CyberPlayerSurface surface) {
        // Routing follows the current decode mode. Call this after setDecodeMode(), or the surface
        // goes to the other engine. For the system player, null detaches the display; otherwise
        // any previous holder is detached before the new one is attached.
        if (this.decodeMode == decodeHw) {
            if (null != mediaPlayer) {
                if (surface == null) {
                    mediaPlayer.setDisplay(null);
                    return;
                }

                mediaPlayer.setDisplay(null);
                mediaPlayer.setDisplay(surface.getHolder());
            }
        } else if (null != core) {
            core.setDisplay(surface);
        }
    }

    /**
     * 获取当前有效的播放地址.
     * 
     * @return : 当前的有效播放地址
     */
    public String getCurrentPlayingUrl() {
        return core != null ? core.getCurrentPlayingUrl() : null;
    }

    /**
     * 获取当前的播放位置.
     * 
     * @return currentseconds 非播放状态时返回0
     */
    public double getCurrentPositionInMsecs() {
        double currentseconds = 0;

        if (this.state == PlayerState.PLAYER_PLAYING) {
            if (this.decodeMode == decodeHw) {
                if (null != mediaPlayer) {
                    // In hardware mode this is the system player's position in milliseconds,
                    // widened to double.
                    currentseconds = mediaPlayer.getCurrentPosition() * 1.0;
                }
            } else if (null != core) {
                currentseconds = core.getCurrentPosition() * 1.0;
            }
        }

        return currentseconds;
    }

    /**
     * 获取当前视频总时长.
     * 
     * @return duration 非播放状态时返回0
     */
    public double getDuration() {
        double duration = 0;

        if (this.state == PlayerState.PLAYER_PLAYING) {
            if (this.decodeMode == decodeHw) {
                if (null != mediaPlayer) {
                    // The system player reports milliseconds, converted here to seconds. Example:
                    // 90500 ms gives 90.5. The core's value is returned unchanged.
                    duration = mediaPlayer.getDuration() * 1.0 / 1000;
                }
            } else if (null != core) {
                duration = core.getDuration();
            }
        }

        return duration;
    }

     /**
     * 获取指定轨道的时长.
     * 
     * @return title为0时返回视频总时长, 否则返回0
     */
    public double getDuration(int title) {
        double duration = 0;

        if (this.state == PlayerState.PLAYER_PLAYING && title == 0) {
            if (this.decodeMode == decodeHw) {
                if (null != mediaPlayer) {
                    duration = mediaPlayer.getDuration() * 1.0 / 1000;
                }
            } else if (null != core) {
                duration = core.getDuration();
            }
        } else {
            if (null !=core) {
                if(this.decodeMode != decodeHw)
                  core.getDuration(title);
            } 
        }
        return duration;
    }

    /**
     * 手动同步字幕.
     * 
     * @param timeLengthMs 同步时长.
     */
    public void manualSyncSubtitle(int timeLengthMs) {
        if (this.state == PlayerState.PLAYER_PLAYING) {
            this.core.manualSyncSubtitle(timeLengthMs);
        }
    }
    
    /**
     * 截图.
     * 
     * @return 视频画面
     */
    public Bitmap takeSnapshot() {
        return (this.state == PlayerState.PLAYER_PLAYING && this.core != null) ? this.core.takeSnapshot()
                : null;
    }

    /**
     * surfaceCreated.
     * 
     * @param holder The holder.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // This always attaches to the system player, whatever the decode mode.
        mediaPlayer.setDisplay(holder);
    }

    /**
     * surfaceChanged.
     * 
     * @param holder The holder.
     * @param format The format.
     * @param width The width.
     * @param height The height.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
            int height) {

    }

    /**
     * surfaceDestroyed.
     * 
     * @param holder The holder.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    /**
     * The interface that user implements in order to receive buffering updates.
     */
    public interface OnBufferingUpdateListener {
        void onBufferingUpdate(CyberPlayer mp, int percent);
    }

    /**
     * The interface that user implements in order to receive completion events.
     */
    public interface OnCompletionListener {
        void onCompletion(CyberPlayer mp);
    }

    /**
     * The interface that user implements in order to receive completion events
     * with a parameter.
     */
    public interface OnCompletionWithParamListener {
        void onCompletionWithParam(CyberPlayer mp, int param);
    }

    /**
     * The interface that user implements in order to receive error codes.
     */
    public interface OnErrorListener {
        boolean onError(CyberPlayer mp, int what, int extra);
    }

    /**
     * The interface that user implements in order to receive info codes.
     */
    public interface OnInfoListener {
        boolean onInfo(CyberPlayer mp, int what, int extra);
    }

    /**
     * The interface that user implements in order to receive network speed updates.
     */
    public interface OnOnNetworkSpeedListener {
        void onOnNetworkSpeedUpdate(CyberPlayer mp, int speedKbps);
    }

    /**
     * The interface that user implements in order to receive buffer cache updates.
     */
    public interface OnPlayingBufferCacheListener {
        void onPlayingBufferCache(CyberPlayer mp, int speedKbps);
    }

    /**
     * Interface definition for a callback to be invoked when the media source
     * is ready for playback.
     */
    public interface OnPreparedListener {
        void onPrepared(CyberPlayer mp);
    }

    /**
     * Interface definition of a callback to be invoked indicating the
     * completion of a seek operation.
     */
    public interface OnSeekCompleteListener {
        void onSeekComplete(CyberPlayer mp);
    }

    /**
     * Interface definition of a callback to be invoked indicating video size.
     */
    public interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(CyberPlayer mp, int width, int height);
    }

    /**
     * 硬解播放器缓冲状态回调.
     * 
     * @param mp The player.
     * @param percent The percent.
     */
    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        if (null != this.bufferingUpdateListener) {
            this.bufferingUpdateListener.onBufferingUpdate(this, percent);
        }
    }

    /**
     * 硬解播放器播放完毕回调.
     * 
     * @param mp The player.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        // End of playback returns to IDLE, so position and duration read 0 afterwards.
        this.state = PlayerState.PLAYER_IDLE;

        if (null != this.completionListener) {
            this.completionListener.onCompletion(this);
        }
    }

    /**
     * 硬解播放器错误回调.
     * 
     * @param mp The player.
     * @param what The what.
     * @param extra The extra.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Any engine error puts the wrapper back to IDLE. After that, queries return defaults and
        // setDecodeMode() is accepted again.
        this.state = PlayerState.PLAYER_IDLE;
        // With no listener this returns false. For the system player that counts as unhandled, so
        // it then calls onCompletion, which also notifies the completion listener.
        return null != this.errorListener ? this.errorListener.onError(this,
                what, extra) : false;
    }

    /**
     * 硬解播放器信息回调.
     * 
     * @param mp The player.
     * @param what The what.
     * @param extra The extra.
     */
    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        return null != this.infoListener ? this.infoListener.onInfo(this, what,
                extra) : false;
    }

    /**
     * 硬解播放器准备完成回调.
     * 
     * @param mp The player.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        // Marks the player PLAYING before notifying, matching the core path.
        this.state = PlayerState.PLAYER_PLAYING;

        if (null != this.preparedListener) {
            this.preparedListener.onPrepared(this);
        }
    }

    /**
     * 硬解播放器seek完成回调.
     * 
     * @param mp The player.
     */
    @Override
    public void onSeekComplete(MediaPlayer mp) {
        if (null != this.seekCompleteListener) {
            this.seekCompleteListener.onSeekComplete(this);
        }
    }

    /**
     * 硬解播放器画面大小回调.
     * 
     * @param mp The player.
     * @param width The width.
     * @param height The height.
     */
    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        if (null != this.videoSizeChangedListener) {
            this.videoSizeChangedListener.onVideoSizeChanged(this, width,
                    height);
        }
    }

    /**
     * 送显画面大小回调.
     * 
     * @param mp The core.
     * @param width The width.
     * @param height The height.
     */
    @Override
    public void onVideoSizeChanged(CyberPlayerCore mp, int width, int height) {
        if (null != this.videoSizeChangedListener) {
            this.videoSizeChangedListener.onVideoSizeChanged(this, width,
                    height);
        }
    }

    /**
     * 媒体文件准备完成回调.
     * 
     * @param mp The core.
     */
    @Override
    public void onPrepared(CyberPlayerCore mp) {
        // Core preparation marks the player PLAYING before the listener runs, so the listener can
        // call start() and the getters.
        this.state = PlayerState.PLAYER_PLAYING;

        if (null != this.preparedListener) {
            this.preparedListener.onPrepared(this);
        }
    }

    /**
     * 状态回调.
     * 
     * @param mp The core.
     * @param status The status.
     */
    @Override
    public void onStatusChanged(CyberPlayerCore mp, int status) {

    }

    /**
     * seek完成后回调.
     * 
     * @param mp The core.
     */
    @Override
    public void onSeekComplete(CyberPlayerCore mp) {
        if (null != this.seekCompleteListener) {
            this.seekCompleteListener.onSeekComplete(this);
        }
    }

    /**
     * 媒体文件读码完毕回调.
     * 
     * @param mp The core.
     */
    @Override
    public void onCompletion(CyberPlayerCore mp) {
        this.state = PlayerState.PLAYER_IDLE;

        if (null != this.completionListener) {
            this.completionListener.onCompletion(this);
        }
    }

    /**
     * Passes the parameter through without changing state, unlike plain completion.
     */
    @Override
    public void onCompletionWithParam(CyberPlayerCore mp, int param) {
        if (null != this.completionWithParamListener) {
            this.completionWithParamListener.onCompletionWithParam(this, param);
        }
    }

    /**
     * 播放缓冲状态回调.
     * 
     * @param mp The core.
     * @param percent The percent.
     */
    @Override
    public void onBufferingUpdate(CyberPlayerCore mp, int percent) {
        if (null != this.bufferingUpdateListener) {
            this.bufferingUpdateListener.onBufferingUpdate(this, percent);
        }
    }

    /**
     * 错误回调.
     * 
     * @param mp The mp.
     * @param what The what.
     * @param extra The extra.
     */
    @Override
    public boolean onError(CyberPlayerCore mp, int what, int extra) {
        this.state = PlayerState.PLAYER_IDLE;
        return null != this.errorListener ? this.errorListener.onError(this,
                what, extra) : false;
    }

    /**
     * 播放信息回调.
     * 
     * @param mp The mp.
     * @param what The what.
     * @param extra The extra.
     */
    @Override
    public boolean onInfo(CyberPlayerCore mp, int what, int extra) {
        return null != this.infoListener ? this.infoListener.onInfo(this, what,
                extra) : false;
    }

    /**
     * 网络速度回调.
     * 
     * @param mp The mp.
     * @param speedKbps The speedKbps.
     */
    @Override
    public void onNetworkSpeedUpdate(CyberPlayerCore mp, int speedKbps) {
        if (null != this.networkSpeedListener) {
            this.networkSpeedListener.onOnNetworkSpeedUpdate(this, speedKbps);
        }
    }

    /**
     * 缓冲信息回调.
     * 
     * @param mp The mp.
     * @param speedKbps The speedKbps.
     */
    @Override
    public void onPlayingBufferCache(CyberPlayerCore mp, int speedKbps) {
        if (null != this.playingBufferCacheListener) {
            this.playingBufferCacheListener.onPlayingBufferCache(this,
                    speedKbps);
        }
    }

    class EventHandler extends Handler {
        public EventHandler(Looper looper) {
            super(looper);
        }

        /**
         * handleMessage.
         * 
         * @param msg The msg.
         */
        @SuppressLint("NewApi")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            // Message 0 is the first of two steps posted by prepareAsync(). It marks the player as
            // sniffing, then clears any metadata left from an earlier prepare. Metadata is read
            // only when cloud transcoding is on and the core exists; otherwise metaData stays null
            // and message 1 logs the fetch as "fail".
            case 0: // sniffer metadata
                state = PlayerState.PLAYER_SNIFFERMETADATA;
                metaData = null;
                if (autoVideoCloudTranscoding && null != core) {
                    metaData = core.nativeGetMetaData(dataSource);
                }

                // The metadata call runs on this thread. Message 1 is queued only after it
                // returns, so the transcoding choice in message 1 always sees the result of this
                // sniff.
                this.sendEmptyMessage(1);
                break;
            // Message 1 binds the data source and starts the asynchronous prepare on whichever
            // engine the decode mode selects. The state moves to PLAYING only later, in an
            // onPrepared callback.
            case 1: // real start playing
                state = PlayerState.PLAYER_PREPARING;

                // Every mode other than hardware is logged as "sw decode", including the mixed
                // modes.
                Logger2.log(logTag, "current decode mode = "
                        + (decodeMode == decodeHw ? "hw decode" : "sw decode"));
                Logger2.log(logTag, "get metadata "
                        + (null == metaData ? "fail" : "success"));

                // Hardware source errors are printed and swallowed. prepareAsync() below still
                // runs, and its own exception is caught there and reported as an error.
                if (decodeMode == decodeHw) {
                    if (null != mediaPlayer) {
                        try {
                            mediaPlayer.setDataSource(dataSource);
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        } catch (SecurityException e) {
                            e.printStackTrace();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    if (null != core) {
                        Logger2.log(logTag, "auto video cloud transcoding mode = "
                                + autoVideoCloudTranscoding);

                        if (autoVideoCloudTranscoding
                                && metaData != null
                                && (dataSource.startsWith("http://") || dataSource
                                        .startsWith("https://"))) {
                            String outputFormat = selectTranscodeResolution(
                                    metaData.getWidth(), metaData.getHeight());
                            if (null != outputFormat) {
                                // The media id is a digest of the original URL. The signature
                                // covers "id_format_url" followed by the secret, so the same three
                                // values must be used again here when building the request.
                                String srcMediaId = DeviceUtils
                                        .digest(dataSource);
                                String sign = signUrlPart(srcMediaId + "_"
                                        + outputFormat + "_" + dataSource,
                                        baeSecret);

                                // dataSource is overwritten in place. A later prepareAsync()
                                // without a new setDataSource() starts from this rewritten URL.
                                dataSource = "http://transcode.example/video?ak="
                                        + baeKey
                                        + "&sign="
                                        + sign
                                        + "&src_media_id="
                                        + srcMediaId
                                        + "&output_format="
                                        + outputFormat + "&src=" + dataSource;
                            }

                            Logger2.log(logTag, "video resolution = "
                                    + metaData.getWidth()
                                    + "x"
                                    + metaData.getHeight()
                                    + (null == outputFormat ? ", noneed transcoding"
                                            : ", need transcoding"));
                        }

                        if (null != core) {
                            core.setDataSource(dataSource);
                        }
                    }
                }

                if (decodeMode == decodeHw) {
                    if (null != mediaPlayer) {
                        try {
                            // setVideoScalingMode exists on MediaPlayer from API 16 (JELLY_BEAN)
                            // only; older devices keep the system default. It is applied here,
                            // after the data source is set and before prepare.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                mediaPlayer.setVideoScalingMode(videoScalingMode);
                            }
                            mediaPlayer.prepareAsync();
                        } catch (Exception e) {
                            e.printStackTrace();
                            onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                        }
                    }
                } else {
                    // The scaling mode and decode mode are pushed just before prepare, so values
                    // chosen while idle take effect. Modes 1, 2 and 3 all reach the core here.
                    if (null != core) {
                        core.setVideoScalingMode(videoScalingMode);
                        core.setDecodeMode(decodeMode);
                        core.prepareAsync();
                    }
                }

                break;
            default:
                break;
            }
        }
    }
}
