/*
 * Hosts a video player inside a RelativeLayout and drives a PlayerEngine through it, with a
 * layered layout of surface container, buffering indicator, subtitle view, key-check hint and a
 * moving watermark. Public calls such as start, pause, seekTo and selectResolutionType update
 * fields and post numbered messages to mEventHandler. Engine callbacks such as
 * onPlayStatusChanged, onCompletion and the cache hooks post messages too, so surface and widget
 * changes run on the handler's thread. The engine is created in message 2 only from the idle state
 * and released in message 3 when the state returns to idle. A static probe core and metadata, plus
 * the static bitrate and resolution indices, are shared by every instance and back the static
 * getters. Playback events also become statistics reports, and the access key is checked over
 * HTTPS with a success remembered in shared preferences.
 */
package com.baidu.cyberplayer.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.cyberplayer.core.PlayerEngine.CacheStatus;
import com.baidu.cyberplayer.core.PlayerEngine.PlayerListener;
import com.baidu.cyberplayer.core.PlayerEngine.PlayerState;
import com.baidu.cyberplayer.subtitle.SubtitleManager;
import com.baidu.cyberplayer.subtitle.SubtitleView;
import com.baidu.cyberplayer.subtitle.utils.SubtitleErrorCallback;
import com.baidu.cyberplayer.utils.DeviceUtils;
import com.baidu.cyberplayer.utils.HttpFetcher;
import com.baidu.cyberplayer.utils.SessionReporter;
import com.baidu.cyberplayer.utils.StatRestClient;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;

import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Random;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Acts as the surface callback for its own CyberPlayerSurface, as the control target of a
 * BMediaController, and as the PlayerListener of each engine it creates, so all three kinds of
 * events meet in this one object's fields.
 */
@NBSInstrumented
public class BVideoView extends RelativeLayout implements SurfaceHolder.Callback,
        View.OnClickListener, BMediaController.VideoViewControl, PlayerListener {

    /**
     * 错误类型：未知错误
     */
    public static final int MEDIA_ERROR_UNKNOWN = 1;
    /**
     * 错误类型：媒体服务器挂掉。
     */
    public static final int MEDIA_ERROR_SERVER_DIED = 100;
    public static final int MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK = 200;
    /**
     * 错误类型：有io错误。
     */
    public static final int MEDIA_ERROR_IO = -1004;
    /**
     * 错误类型：超时。
     */
    public static final int MEDIA_ERROR_TIMED_OUT = -110;
    public static final int MEDIA_ERROR_MALFORMED = -1007;
    /**
     * 错误类型：播放的文件，不支持。
     */
    public static final int MEDIA_ERROR_UNSUPPORTED = -1010;
    public static final int MEDIA_ERROR_INVALID_INPUTFILE = 302;
    /**
     * 错误类型：没有输入源。
     */
    public static final int MEDIA_ERROR_NO_INPUTFILE = 301;
    /**
     * 错误类型：渲染错误。
     */
    public static final int MEDIA_ERROR_DISPLAY = 304;
    /**
     * 错误类型：找不到支持的解码器。
     */
    public static final int MEDIA_ERROR_NO_SUPPORTED_CODEC = 303;
    /**
     * Also the value the static getMediaInfo overloads return when CyberPlayerCore reports that
     * its native libraries failed to load.
     */
    public static final int MEDIA_ERROR_EIO = 305;
    /**
     * 错误类型：MediaCodec异常。
     */
    public static final int MEDIA_ERROR_MC_EXCEPTION = -2000;
    /**
     * 错误类型：Android版本过低。
     */
    public static final int MEDIA_ERROR_MC_LOW_SYSTEM_VERSION = -2001;
    /**
     * 错误类型：暂不支持的硬件解码category。
     */
    public static final int MEDIA_ERROR_MC_NOT_SUPPORT = -2002;

    public static final int MEDIA_ERROR_UAS_ERRORPARAM = 513;
    /**
     * 错误类型：用户不存在。
     */
    public static final int MEDIA_ERROR_UAS_USER_NOT_EXIT = 543;
    /**
     * 错误类型：鉴权失败。
     */
    public static final int MEDIA_ERROR_UAS_ERR_USER_SIGN = 546;

    /**
     * 信息类型：未知信息
     */
    public static final int MEDIA_INFO_UNKNOWN = 1;
    /**
     * 信息类型：开始缓冲
     */
    public static final int MEDIA_INFO_BUFFERING_START = 701;
    /**
     * 信息类型：缓冲结束
     */
    public static final int MEDIA_INFO_BUFFERING_END = 702;
    public static final int MEDIA_INFO_VIDEO_TRACK_LAGGING = 700;
    /**
     * 信息类型：数据交织不利
     */
    public static final int MEDIA_INFO_BAD_INTERLEAVING = 800;
    /**
     * 信息类型：不支持seek。
     */
    public static final int MEDIA_INFO_NOT_SEEKABLE = 801;
    public static final int MEDIA_INFO_METADATA_UPDATE = 802;
    /**
     * 信息类型：实时码率信息
     */
    public static final int MEDIA_INFO_PLAYING_QUALITY = 850;
    /**
     * 信息类型：音视频不同步平均差值
     */
    public static final int MEDIA_INFO_PLAYING_AVDIFFERENCE = 851;

    /**
     * 清晰度类型：流畅
     */
    public static final int RESOLUTION_TYPE_LD = 0;
    /**
     * 清晰度类型：普清
     */
    public static final int RESOLUTION_TYPE_SD = 1;
    /**
     * 清晰度类型：高清
     */
    public static final int RESOLUTION_TYPE_HD = 2;
    /**
     * Same value as the initial resolutionType; updateBitrateIndex turns it into bitrateIndex -1.
     */
    public static final int RESOLUTION_TYPE_AUTO = -1;

    /**
     * 缩放类型：缩放到窗口大小
     */
    public static final int VIDEO_SCALING_MODE_SCALE_TO_FIT = 1;
    /**
     * 缩放类型：缩放到完全充满窗口
     */
    public static final int VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING = 2;

    /**
     * 解码类型：硬件解码
     */
    public static final int DECODE_HW = 0;
    /**
     * 解码类型：软件解码
     */
    public static final int DECODE_SW = 1;
    /**
     * 解码类型：硬件优化解码
     */
    public static final int DECODE_MHW = 2;
    /**
     * Message 2 treats this mode like DECODE_SW and DECODE_MHW, setting the data source as soon as
     * the engine exists rather than waiting for surfaceCreated.
     */
    public static final int DECODE_MHW_AUTO = 3;

    /**
     * 原始数据格式：YUV420
     */
    public static final int RAW_YUV420 = 0;
    /**
     * 原始数据格式：RGB565
     */
    public static final int RAW_RGB565 = 1;
    /**
     * 原始数据格式：ARGB8888
     */
    public static final int RAW_ARGB8888 = 2;

    public static final int BMP_OBJECT = 3;
    /**
     * Passed to SessionReporter in start().
     */
    public static final String SDK_VERSION = "1.17.2";
    private static final String jarAndSoModeTag = "CyberPlayer_Used_By_JarAndSo_Mode";
    private static final String reflectModeTag = "CyberPlayer_Used_By_Reflect_Mode";
    /**
     * Gates every static metadata getter: until a getMediaInfo call succeeds they return 0 or null
     * instead of reading sMetaData.
     */
    private static boolean sMediaInfoLoaded = false;

    /**
     * Shared by every instance; created lazily by getMediaInfo, dropped again when native loading
     * fails, and released by destroyThumbnail.
     */
    private static CyberPlayerCore sCore = null;
    private static CBMetaData sMetaData = null;

    /**
     * AK and SK
     */
    private static String sAccessKey = "";
    private static String sSecretKey = "";
    /**
     * Rank of the selected bitrate in ascending order, or -1; kept in step with bitrateIndex by
     * updateResolutionIndex and updateBitrateIndex.
     */
    private static int resolutionType = -1;
    /**
     * Index into the unsorted array from getSupportedBitrateKb, or -1; it is static, so a
     * selection made on one view is used by the next engine created on any view.
     */
    private static int bitrateIndex = -1;
    private static final Object sLock = new Object();
    private Context mContext;

    /**
     * 资源文件获取工具类
     */
    private ResourceFinder mResourceFinder;

    /**
     * 进度条控制实例
     */
    private BMediaController mMediaController;

    /**
     * 外部字幕实例
     */
    private SubtitleView mSubtitleView;

    /**
     * 是否显示字幕对象
     */
    private volatile boolean showSubtitle = true;

    /**
     * 设置字幕颜色对象
     */
    private volatile int subtitleColor = 0xFFFFFFFF;

    /**
     * 设置字幕缩放对象
     */
    private volatile double subtitleFontScale = 1.0;

    /**
     * 设置字幕对齐方式对象
     */
    private volatile int subtitleAlignMethod = -1;

    /**
     * 设置字幕时间对象
     */
    private volatile int subtitlePos = -1;

    /**
     * 事件监听
     */
    private OnSeekCompleteListener seekCompleteListener = null;
    private OnPreparedListener preparedListener;
    private OnCompletionListener completionListener;
    private OnErrorListener errorListener;
    private OnInfoListener infoListener;

    /**
     * 播放进度对象
     */
    private OnPositionUpdateListener positionUpdateListener;

    /**
     * 缓冲进度对象
     */
    private OnTotalCacheUpdateListener totalCacheUpdateListener;

    private OnPlayingBufferCacheListener playingBufferCacheListener;

    /**
     * 网速显示
     */
    private OnNetworkSpeedListener networkSpeedListener;

    private OnCompletionWithParamListener completionWithParamListener;

    /**
     * 缓冲进度槽
     */
    private ProgressBar cacheProgressBar = null;

    /**
     * 缓冲状态百分比
     */
    private TextView cacheTextView = null;
    private TextView hintTextView = null;

    /**
     * 字幕管理对象
     */
    private SubtitleManager mSubtitleManager = null;

    /**
     * 终端消息处理对象
     */
    Handler mEventHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // Each message.what is an action code: 2 creates the engine, 3 reacts to a state
            // change, 4 is the progress tick, 5 to 7 drive the buffering widgets, 8 releases
            // subtitles, 9 and 10 rebuild or clear the surface, 11 to 13 show the key-check
            // result, 14 to 17 control the watermark, and 109 sets the progress bar.
            switch (message.what) {
                // The engine is created only from the idle state. For software and optimised
                // hardware decoding, the data source is set here at once. For DECODE_HW it is set
                // in surfaceCreated, once the surface exists, or here when a live surface was kept.
                case 2:
                    if (mPlayState == PlayerState.PLAYER_IDLE) {
                        // Settings are copied from the fields at creation time, so setDecodeMode
                        // and the static bitrateIndex only affect an engine created after they
                        // change.
                        mPlayer = new PlayerEngine(mContext, sAccessKey, sSecretKey, mVideoPath,
                                mEventHandler);
                        mPlayer.setListener(BVideoView.this);
                        mPlayer.setFastStart(mFastStart);
                        mPlayer.setDecodeMode(mDecodeMode);
                        // set playing bitrate
                        mPlayer.setBitrateIndex(bitrateIndex);
                        // Streaming playlists show the spinner at once, before any cache status
                        // arrives; case 3 hides it again once the engine is prepared.
                        if ((PlayerEngine.isHlsUrl(mVideoPath) || PlayerEngine.isDashUrl(
                                mVideoPath)) && mShowCacheInfo) {
                            setCacheProgressVisible(true);
                        }

                        // A new surface gets this view as its callback, so for DECODE_HW the data
                        // source is set later in surfaceCreated, where mSurfaceView is already
                        // assigned.
                        if (mSurfaceView == null) {
                            mSurfaceView = new CyberPlayerSurface(mContext);
                            mSurfaceView.getHolder().addCallback(BVideoView.this);
                            mSurfaceContainer.removeAllViews();
                            android.widget.RelativeLayout.LayoutParams params =
                                    new RelativeLayout.LayoutParams(-2, -2);
                            mSurfaceContainer.addView(mSurfaceView, params);
                            mSurfaceView.setZOrderMediaOverlay(true);
                            Log.d("CyberPlayerVideoView", "mMediaSurface setZOrderMediaOverlay");
                        } else if (mDecodeMode == DECODE_HW && !mSurfaceDestroyed) {
                            // A kept, live surface is not created again, so the source is set now.
                            mPlayer.setScalingMode(mScalingMode);
                            mPlayer.setDataSource(mVideoPath, mSurfaceView);
                        }

                        if (mDecodeMode == DECODE_SW || mDecodeMode == DECODE_MHW || mDecodeMode == DECODE_MHW_AUTO) {
                            mPlayer.setScalingMode(mScalingMode);
                            mPlayer.setDataSource(mVideoPath, mSurfaceView);
                        }
                        // Resets the subtitle manager to position 0 for the new playback.
                        seekPlayer(0);
                    }
                    break;
                case 3:
                    // Covers both results of onPlayStatusChanged: idle releases the engine and its
                    // widgets, prepared starts the progress ticks.
                    if (mEventHandler != null) {
                        if (mPlayState == PlayerState.PLAYER_IDLE) {
                            setCacheProgressVisible(false);
                            setCacheTextVisible(false);
                            // With mRetainLastFrame the surface and its view stay in place so the
                            // last decoded frame remains on screen after stopping.
                            if (!mRetainLastFrame) {
                                mSurfaceContainer.removeAllViews();
                                mSurfaceView = null;
                            }
                            // Pending ticks are removed before the engine is released, because
                            // case 4 reads positions from mPlayer.
                            mEventHandler.removeMessages(4);
                            if (mPlayer != null) {
                                mPlayer.release();
                                mPlayer = null;
                            }
                        } else if (mPlayState == PlayerState.PLAYER_PREPARED) {
                            if (PlayerEngine.isHlsUrl(mVideoPath) || PlayerEngine.isDashUrl(
                                    mVideoPath)) {
                                setCacheProgressVisible(false);
                            }
                            mEventHandler.removeMessages(4);
                            // The removal before the send keeps a single tick chain running even
                            // if a tick was already queued.
                            mEventHandler.sendEmptyMessage(4);
                        }

                        if (mMediaController != null) {
                            mMediaController.UpdateUI(mPlayState);
                        }
                    }
                    break;
                // Progress tick: it reads duration and position, updates the listener and
                // controller, then schedules itself again mProgressIntervalMs later until case 3
                // or seekTo removes it.
                case 4:
                    if (mEventHandler != null && mPlayer != null) {
                        mDuration = (int) mPlayer.getDuration();
                        long pos = (long) mPlayer.getCurrentPositionMs();
                        if (positionUpdateListener != null) {
                            positionUpdateListener.onPositionUpdate(pos);
                        }

                        if (mMediaController != null && !mMediaController.getIsDragging() && (
                                mMediaController.getVisibility() == View.VISIBLE)) {
                            mMediaController.setMax(mDuration);
                            // Auto-hide: the counter grows only while the controller is visible
                            // and not dragged. With mHideDelayCount 30 the post-increment test
                            // first passes when the old value is 31, so the 32nd tick, about 6.4 s
                            // at 200 ms, hides it; dispatchTouchEvent resets the counter on any
                            // touch.
                            if (mHideCounter++ > mHideDelayCount) {
                                mMediaController.hide();
                                mHideCounter = 0;
                            } else {
                                if (mDuration > 0) {
                                    int position = (int) mPlayer.getCurrentPosition();
                                    updateProgress(position);
                                }
                            }
                        }

                        // Runs while the engine exists even when no controller or listener is
                        // attached, so this chain is the only source of position updates.
                        mEventHandler.sendEmptyMessageDelayed(4, mProgressIntervalMs);
                    }
                    break;
                case 5:
                    if (mShowCacheInfo) {
                        // Visible only while the status is CACHE_START; any other status hides
                        // both the spinner and the text.
                        boolean visible = ((CacheStatus) message.obj == CacheStatus.CACHE_START);
                        setCacheProgressVisible(visible);
                        setCacheTextVisible(visible);
                    } else {
                        setCacheProgressVisible(false);
                        setCacheTextVisible(false);
                    }
                    break;
                // Only updates the text; its visibility is decided by case 5.
                case 6:
                    setCacheText("Caching: " + message.arg1 + "%");
                    break;
                case 7:
                    if (mDuration > 0) {
                        // Turns a cached percentage into a time in the units of mDuration: 40% of
                        // a duration of 300 gives 120. Nothing is shown until a duration is known,
                        // since case 4 sets mDuration.
                        int cacheTime = (int) ((message.arg1 / 100.0) * mDuration);
                        updateCache((int) cacheTime);
                    }
                    break;
                case 8:
                    if (mSubtitleManager != null) {
                        mSubtitleManager.releaseSubtitle();
                    }
                    break;
                case 9:

                    if (!mSurfaceDestroyed) {
                        // A surface is rebuilt only when the view still has a live surface
                        // callback, the previous CyberPlayerSurface reference was dropped,
                        // playback is running, and decoding is software or the platform is older
                        // than API 16.
                        if (mSurfaceView == null && (Build.VERSION.SDK_INT < 16 || mDecodeMode == DECODE_SW)
                                && isPlaying()) {
                            mSurfaceContainer.removeAllViews();
                            mSurfaceView = new CyberPlayerSurface(mContext);
                            mSurfaceView.getHolder().addCallback(BVideoView.this);
                            android.widget.RelativeLayout.LayoutParams params =
                                    new RelativeLayout.LayoutParams(-2, -2);
                            mSurfaceContainer.addView(mSurfaceView, params);
                            mPlayer.setDisplay(mSurfaceView);
                        }
                    }
                    break;
                // Posted by stopPlayback; clears the container only while the surface is alive.
                case 10:
                    if (!mSurfaceDestroyed) {
                        mSurfaceContainer.removeAllViews();
                    }
                    break;
                case 11:
                    if (akHintView != null) {
                        akHintView.setText("Access Key为空，请调用setAK:设置Access Key!");
                        akHintView.setVisibility(View.VISIBLE);
                        postInvalidate();
                    }
                    break;
                case 12:
                    if (akHintView != null) {
                        akHintView.setText("鉴权失败，请先注册成为百度云用户!");
                        akHintView.setVisibility(View.VISIBLE);
                        postInvalidate();
                    }
                    break;
                // Persisting the flag lets checkAccessKey skip the network request in later views
                // and sessions of the app.
                case 13:
                    if (mPrefs != null) {
                        mPrefs.edit().putBoolean("ak_checke_state", true).commit();
                    }

                    if (akHintView != null && akHintView.getVisibility() == View.VISIBLE) {
                        akHintView.setText("");
                        akHintView.setVisibility(View.GONE);
                        postInvalidate();
                    }
                    break;
                // Shown only when watermark text was set; an empty text leaves the watermark
                // hidden and the animation unstarted.
                case 14:
                    if (watermarkView != null && (!TextUtils.isEmpty(
                            watermarkView.getText().toString()))) {
                        watermarkView.setVisibility(View.VISIBLE);
                        startWatermarkAnim();
                        postInvalidate();
                    }
                    break;
                case 15:
                    if (watermarkView != null) {
                        pauseWatermarkAnim();
                        watermarkView.setVisibility(View.GONE);
                        postInvalidate();
                    }
                    break;
                case 16:
                    if (watermarkView != null) {
                        watermarkView.setVisibility(View.VISIBLE);
                        resumeWatermarkAnim();
                        postInvalidate();
                    }
                    break;
                case 17:
                    if (watermarkView != null) {
                        cancelWatermarkAnim();
                        watermarkView.setVisibility(View.GONE);
                        postInvalidate();
                    }
                    break;
                // Lets other code set the bar directly; like case 4 it goes through
                // updateProgress, which ignores it during a resolution switch.
                case 109:
                    int pos = message.arg1;
                    updateProgress(pos);
                    break;
            }

        }
    };

    /**
     * 拖动条隐藏时间计数值
     */
    private int mHideCounter = 0;
    /**
     * 进度刷新间隔（毫秒）
     */
    private int mProgressIntervalMs = 200;
    /**
     * 进度框拖动条消失延迟
     */
    private int mHideDelayCount = 30;
    /**
     * 鉴权未通过提示控件
     */
    private TextView akHintView = null;

    /**
     * Set by showCacheInfo; when false, case 5 keeps the buffering widgets hidden whatever the
     * cache status.
     */
    private boolean mShowCacheInfo = true;
    /**
     * Starts true and is cleared only by surfaceCreated, so surface work in cases 9 and 10 and
     * stopPlayback waits for a real surface.
     */
    private boolean mSurfaceDestroyed = true;
    /**
     * Seek target in seconds that is applied when the engine reports prepared; it also stands in
     * for the position during a resolution switch and is cleared by onSeekCompleted.
     */
    private double mPendingSeekPos = 0;
    /** 当前播放位置 */
    private double mLastPosition = 0;
    /**
     * Holds at most one CyberPlayerSurface; every place that makes a new one calls removeAllViews
     * first.
     */
    private RelativeLayout mSurfaceContainer = null;
    private CyberPlayerSurface mSurfaceView = null;
    /**
     * Written by onPlayStatusChanged as soon as the engine reports, and read by start, seekTo and
     * message 3 to choose what to do.
     */
    private PlayerState mPlayState = PlayerState.PLAYER_IDLE;
    /** 播放路径 */
    private String mVideoPath = null;

    /** 资源时长 */
    private int mDuration = 0;
    /** 解码方式：0硬件解码，1软件解码 */
    private int mDecodeMode = DECODE_SW;
    /** 是否开启极速模式， 默认为关闭 */
    private boolean mFastStart = false;
    // 水印
    private TextView watermarkView = null;
    private TranslateAnim mWatermarkAnim = null;
    /**
     * Created only in message 2 and released only in message 3 when the state becomes idle, so it
     * may be null before start and after stop.
     */
    private PlayerEngine mPlayer = null;
    /* 水印动画正在进行中 */
    private boolean mWatermarkAnimating = false;

    /** 播放总时长 */
    private int mPlayTimeSec = 0;
    /* 多码率播放时切换分辨率 */
    private boolean mSwitchingResolution = false;

    private int mScalingMode = VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING;
    /**
     * Also reset by onError and surfaceDestroyed, so a retained frame lasts only until the surface
     * goes away or playback fails.
     */
    private boolean mRetainLastFrame = false;
    private SharedPreferences mPrefs = null;

    private static final String prefsName = "cyberplayer_state";
    private static final String akCheckedKey = "ak_checke_state";

    /**
     * In-memory form of the key-check result; set from the auth thread in parseAuthResponse.
     */
    private boolean mAkChecked = false;

    /**
     * Buffering intervals gathered by onInfo and sent and emptied by onCompletionWithParam.
     */
    JSONArray mBufferStats = new JSONArray();
    Date mBufferStartTime = null;
    /**
     * Wall-clock start of the current playing stretch in milliseconds; 0 means no stretch is being
     * timed, which pause and the completion path rely on to avoid counting time twice.
     */
    private long mPlayStartTime = 0;

    /**
     * Each constructor stores the context before init, because init needs it to open preferences
     * and build the widgets.
     */
    public BVideoView(Context context) {
        super(context);
        mContext = context;
        init();
    }


    public BVideoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        mContext = context;
        init();
    }

    public BVideoView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        mContext = context;
        init();
    }

    /**
     * Linear search returning the first index whose value equals arg0, or -1 when it is absent;
     * with duplicate values the earlier entry wins.
     */
    private static int indexOf(int arg0, int[] arg1) {
        for (int i = 0, len = arg1.length; i < len; i++) {
            if (arg0 == arg1[i]) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Converts the index in the unsorted bitrate list into its rank in ascending order. With
     * bitrates {800, 300, 1500} and bitrateIndex 0, the value 800 sits at index 1 of {300, 800,
     * 1500}, so resolutionType becomes 1. Without loaded metadata or with an index out of range,
     * bitrateIndex is reset to -1 and resolutionType is kept.
     */
    private static void updateResolutionIndex() {
        int[] btiratesKb = null;
        if (sMediaInfoLoaded) {
            btiratesKb = sMetaData.getSupportedBitrateKb();
        }

        if (btiratesKb != null && bitrateIndex > -1 && bitrateIndex < btiratesKb.length) {
            int curIndex = bitrateIndex;

            int curBitrateKb = btiratesKb[curIndex];
            int[] btiratesKbSorted = Arrays.copyOf(btiratesKb, btiratesKb.length);
            Arrays.sort(btiratesKbSorted);

            resolutionType = Arrays.binarySearch(btiratesKbSorted, curBitrateKb);
        } else {
            bitrateIndex = -1;
        }
    }

    /**
     * Progress is frozen while a resolution switch runs, so the bar does not jump to the
     * restarting engine's early positions.
     */
    private void updateProgress(int position) {
        if (!mSwitchingResolution && mMediaController != null) {
            mMediaController.setProgress(position);
        }
    }

    private void setCacheText(String text) {
        cacheTextView.setText(text);
    }

    private void setCacheProgressVisible(boolean visible) {
        if (visible) {
            if (cacheProgressBar.getVisibility() == View.GONE) {
                cacheProgressBar.setVisibility(View.VISIBLE);
            }
        } else {
            if (cacheProgressBar.getVisibility() == View.VISIBLE) {
                cacheProgressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Preferences come from the application context, so the key-check flag is shared by all views
     * in the app.
     */
    private void init() {
        if (mPrefs == null) {
            mPrefs = mContext.getApplicationContext().getSharedPreferences(prefsName,
                    Context.MODE_PRIVATE);
        }

        buildLayout();

    }

    /**
     * The bar gets the cached time plus 10, in the same units as mDuration.
     */
    private void updateCache(int cacheTime) {
        if (mMediaController != null) {
            mMediaController.setCache(cacheTime + 10);
        }
    }

    /**
     * 校验AK
     */
    private void checkAccessKey() {
        // The network check runs only while neither the in-memory flag nor the persisted flag is
        // set; it is reached from every start() call until one succeeds.
        if (!mAkChecked && (mPrefs == null || mPrefs.getBoolean(
                akCheckedKey, false) != true)) {
            if (TextUtils.isEmpty(sAccessKey)) {
                mEventHandler.sendEmptyMessage(11);
            } else {
                // Runs the request off the calling thread; results come back only as handler
                // messages 12 or 13.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Uri authUri = Uri.parse("https://drm.media.baidubce.com").buildUpon()
                                .path("/v1/playerAuth").appendQueryParameter("ak", sAccessKey)
                                .appendQueryParameter("player",
                                        String.format("android-cyberplayer-%s",
                                                "1.10.1s")).appendQueryParameter("platform",
                                        "Android").build();

                        String authResponse = null;
                        try {
                            authResponse = HttpFetcher.fetch(authUri.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Called in finally so that a failed fetch still reaches
                            // parseAuthResponse with null, which shows the failure hint.
                            parseAuthResponse(authResponse);
                        }
                    }
                }).start();
            }
        }
    }

    /**
     * Success needs a non-empty body that parses to a JSON object whose "ak" equals the configured
     * key and which has no "code" field. Every other outcome, including a parse exception, posts
     * message 12 exactly once.
     */
    private void parseAuthResponse(String response) {
        if (response != null && !response.equals("")) {
            boolean authSuccess = false;
            try {
                JSONObject json = (JSONObject) new JSONTokener(response).nextValue();
                String ak = json.getString("ak");
                // getString throws when "ak" is absent, which is handled like a mismatch.
                authSuccess = (ak != null && ak.equals(sAccessKey) && !json.has("code"));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (!authSuccess) {
                    mEventHandler.sendEmptyMessage(12);
                }
            }
            if (authSuccess) {
                mAkChecked = true;
                mEventHandler.sendEmptyMessage(13);
            }
        } else {
            mEventHandler.sendEmptyMessage(12);
        }
    }

    private void setCacheTextVisible(boolean visible) {
        if (visible) {
            if (cacheTextView.getVisibility() == View.GONE) {
                cacheTextView.setVisibility(View.VISIBLE);
            }
        } else {
            if (cacheTextView.getVisibility() == View.VISIBLE) {
                cacheTextView.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Children of a RelativeLayout draw in the order they are added, so the surface container sits
     * at the bottom and the status spinner, subtitles, key hint and watermark draw over the video
     * in that order.
     */
    private void buildLayout() {
        RelativeLayout videoLayout = new RelativeLayout(mContext);
        // -1 and -2 in these LayoutParams are MATCH_PARENT and WRAP_CONTENT.
        addView(videoLayout, new LayoutParams(-1, -1));
        mSurfaceContainer = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams surfaceContainerParams
                = new RelativeLayout.LayoutParams(-2, -2);
        videoLayout.addView(mSurfaceContainer, surfaceContainerParams);

        RelativeLayout statusLayout = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams statusLayoutParams
                = new RelativeLayout.LayoutParams(-1, -2);
        statusLayoutParams.addRule(15);
        videoLayout.addView(statusLayout, statusLayoutParams);

        RelativeLayout.LayoutParams cacheProgressParams
                = new RelativeLayout.LayoutParams(-2, -2);
        cacheProgressParams.addRule(13);
        cacheProgressBar = new ProgressBar(mContext);
        cacheProgressBar.setMax(100);
        cacheProgressBar.setProgress(10);
        cacheProgressBar.setSecondaryProgress(100);
        cacheProgressBar.setVisibility(View.GONE);
        statusLayout.addView(cacheProgressBar, cacheProgressParams);

        RelativeLayout.LayoutParams cacheInfoParams
                = new RelativeLayout.LayoutParams(-1, -2);
        cacheInfoParams.addRule(15);
        cacheInfoParams.addRule(9);

        cacheTextView = new TextView(mContext);
        cacheTextView.setTextColor(0xffffffff);
        cacheTextView.setVisibility(View.GONE);
        cacheTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        statusLayout.addView(cacheTextView, cacheInfoParams);
        LayoutParams subtitleParams = new LayoutParams(-1, -1);
        mSubtitleView = new SubtitleView(mContext);
        // Full-size so subtitle placement is relative to the whole video area; this view is handed
        // to SubtitleManager in getSubtitlePlayManger.
        videoLayout.addView(mSubtitleView, subtitleParams);

        akHintView = new TextView(mContext);
        akHintView.setText("");
        RelativeLayout.LayoutParams akParams = new RelativeLayout.LayoutParams(-2, -2);
        akParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        videoLayout.addView(akHintView, akParams);
        akHintView.setVisibility(View.GONE);

        // watermark layout
        watermarkView = new TextView(mContext);
        watermarkView.setClickable(false);
        watermarkView.setText("");
        watermarkView.setTextColor(0xffffffff);
        watermarkView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        watermarkView.setTypeface(null, Typeface.BOLD);
        RelativeLayout.LayoutParams waterMarkParams = new RelativeLayout.LayoutParams(-2, -2);
        waterMarkParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // Added last so the moving watermark stays above every other layer.
        videoLayout.addView(watermarkView, waterMarkParams);
        watermarkView.setVisibility(View.GONE);
    }

    /**
     * Only moves the subtitle manager, in milliseconds; the engine itself is moved by seekTo.
     */
    private void seekPlayer(int i) {
        if (mSubtitleManager != null) {
            mSubtitleManager.seekTo(i);
        }
    }

    /**
     * The flag is set before posting, because startWatermarkAnim and the animation end callback
     * start an animation only while it is true.
     */
    private void showWatermark() {
        mWatermarkAnimating = true;
        mEventHandler.sendEmptyMessage(14);
    }

    /**
     * Releases the shared probe core. sMediaInfoLoaded stays set, so the metadata getters keep
     * returning the last probed values.
     */
    public static void destroyThumbnail() {
        if (sCore != null) {
            sCore.release();
            sCore = null;
        }
    }

    /**
     * Clearing the flag stops the end callback from chaining a new pass after message 17 cancels
     * the current one.
     */
    private void hideWatermark() {
        mWatermarkAnimating = false;
        mEventHandler.sendEmptyMessage(17);
    }

    /**
     * Each pass slides the text from its own place leftwards by one parent width over 10 s, on a
     * random row: nextInt(20) gives 0 to 19, so 7 places it at 0.35 of the parent's height.
     */
    private void startWatermarkAnim() {
        float fromY = (0 + new Random().nextInt(20)) / 20.f;
        float toY = fromY;
        mWatermarkAnim = new TranslateAnim(
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, -1,
                Animation.RELATIVE_TO_PARENT, fromY,
                Animation.RELATIVE_TO_PARENT, toY);
        mWatermarkAnim.setDuration(10000);

        mWatermarkAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A new animation with a new row is built on each end and reuses this listener, so
                // the chain continues pass after pass until mWatermarkAnimating is cleared.
                float fromY1 = (0 + new Random().nextInt(20)) / 20.f;
                float toY1 = fromY1;
                mWatermarkAnim = new TranslateAnim(
                        Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT,
                        -1, Animation.RELATIVE_TO_PARENT, fromY1,
                        Animation.RELATIVE_TO_PARENT, toY1);
                mWatermarkAnim.setDuration(10000);
                mWatermarkAnim.setAnimationListener(this);

                watermarkView.clearAnimation();
                if (mWatermarkAnimating) {
                    watermarkView.startAnimation(mWatermarkAnim);
                }
            }
        });

        if (mWatermarkAnimating) {
            watermarkView.startAnimation(mWatermarkAnim);
        }
    }

    private void pauseWatermarkAnim() {
        if (mWatermarkAnim != null) {
            mWatermarkAnim.pause();
        }
    }

    /**
     * Like the getters below it, this reads the shared sMetaData from the last getMediaInfo probe
     * and returns 0 or null before any probe has succeeded.
     */
    public static int getABitRateKb() {
        int ret = 0;
        if (sMediaInfoLoaded) {
            ret = sMetaData.getABitRateKb();
        }

        return ret;
    }

    public static String getAcodecName() {
        String ret = null;
        if (sMediaInfoLoaded) {
            ret = sMetaData.getAcodecName();
        }

        return ret;
    }

    public static Bitmap getBitmap() {
        Bitmap ret = null;
        if (sMediaInfoLoaded) {
            ret = sMetaData.getBitmap();
        }

        return ret;
    }

    /**
     * Reads the buffer field of the shared core directly, so it returns null once destroyThumbnail
     * or a failed library load has dropped the core.
     */
    public static ByteBuffer getBytebuffer() {
        ByteBuffer ret = null;

        if (sCore != null) {
            ret = sCore.byteBuffer;
        }

        return ret;
    }

    public static int getChannels() {
        int ret = 0;
        if (sMediaInfoLoaded) {
            ret = sMetaData.getChannels();
        }
        return ret;
    }

    public static int getDurationInMediaInfo() {
        int ret = 0;
        if (sMediaInfoLoaded) {
            ret = sMetaData.getDurationUs();
        }

        return ret;
    }

    public static int getDurationUs() {
        int ret = 0;
        if (sMediaInfoLoaded) {
            ret = sMetaData.getDurationUs();
        }

        return ret;
    }

    public static String getExtension() {
        String ret = null;
        if (sMediaInfoLoaded) {
            ret = sMetaData.getExtension();
        }

        return ret;
    }

    public static int getFileSizeKb() {
        int ret = 0;
        if (sMediaInfoLoaded) {
            ret = sMetaData.getFileSizeKb();
        }

        return ret;
    }

    public static float getFrameRate() {
        float ret = 0.0F;
        if (sMediaInfoLoaded) {
            ret = sMetaData.getFrameRate();
        }

        return ret;
    }

    public static String getLongName() {
        String ret = null;
        if (sMediaInfoLoaded) {
            ret = sMetaData.getLongName();
        }

        return ret;
    }

    /**
     * Convenience form that probes with no extra string.
     */
    public static int getMediaInfo(Context arg0, String arg1) {
        return getMediaInfo(arg0, arg1, null);
    }

    /**
     * Forwards the buffering parameters and a null extra to the full overload.
     */
    public static int getMediaInfo(Context context, String path, int bufmode,
            int bufferpercent, int readtime) {
        return getMediaInfo(context, path, bufmode, bufferpercent, readtime, null);
    }

    /**
     * Probes path on the shared core and stores the result in the static sMetaData that every
     * metadata getter reads, so a later probe replaces what all views see. Returns 0 on success or
     * MEDIA_ERROR_EIO when the native libraries did not load.
     */
    public static int getMediaInfo(Context context, String path, int bufmode,
            int bufferpercent, int readtime, String extra) {
        int ret = 0;

        // The core is created and its libraries loaded only once; later calls reuse it.
        if (sCore == null) {
            sCore = new CyberPlayerCore(context);
            sCore.loadNativeLibs();
        }
        // On load failure the core is discarded so the next call tries to load again;
        // sMediaInfoLoaded and sMetaData keep any earlier value.
        if (CyberPlayerCore.nativeLoadFailed) {
            sCore = null;
            Log.e("CyberPlayerVideoView", "BVideoView MEDIA_ERROR_NATIVELIB_LOAD");
            ret = MEDIA_ERROR_EIO;
        } else {
            sCore.setBufferParams(bufmode, bufferpercent, readtime);
            sCore.setExtra(extra);
            sMetaData = sCore.probeMediaInfo(path);
            sMediaInfoLoaded = true;
        }

        return ret;
    }

    /**
     * Same flow as the buffered overload, with all three buffering parameters passed as 0.
     */
    public static int getMediaInfo(Context context, String path, String extra) {
        int ret = 0;

        if (sCore == null) {
            sCore = new CyberPlayerCore(context);
            sCore.loadNativeLibs();
        }
        if (CyberPlayerCore.nativeLoadFailed) {
            sCore = null;
            Log.e("CyberPlayerVideoView", "BVideoView MEDIA_ERROR_NATIVELIB_LOAD");
            ret = MEDIA_ERROR_EIO;
        } else {
            sCore.setBufferParams(0, 0, 0);
            sCore.setExtra(extra);
            sMetaData = sCore.probeMediaInfo(path);
            sMediaInfoLoaded = true;
        }

        return ret;
    }

    public static int getSampleRate() {
        int ret = 0;
        if (sMediaInfoLoaded) {
            ret = sMetaData.getSampleRate();
        }

        return ret;
    }

    public static int[] getSupportedBitrateKb() {
        int[] ret = null;
        if (sMediaInfoLoaded) {
            ret = sMetaData.getSupportedBitrateKb();
        }
        return ret;
    }

    /**
     * Refreshes bitrateIndex from the current resolutionType before returning the names, so a rank
     * chosen earlier follows the newly probed list.
     */
    public static String[] getSupportedResolution() {
        String[] ret = null;
        if (sMediaInfoLoaded) {
            updateBitrateIndex();
            ret = sMetaData.getSupportedResolution();
        }
        return ret;
    }

    public static String getTitle() {
        String ret = null;
        if (sMediaInfoLoaded) {
            ret = sMetaData.getTitle();
        }

        return ret;
    }

    public static int getTotBitRateKb() {
        int ret = 0;
        if (sMediaInfoLoaded) {
            ret = sMetaData.getTotBitRateKb();
        }

        return ret;
    }

    public static int getVBitRateKb() {
        int ret = 0;
        if (sMediaInfoLoaded) {
            ret = sMetaData.getVBitRateKb();
        }
        return ret;
    }

    public static String getVcodecName() {
        String ret = null;
        if (sMediaInfoLoaded) {
            ret = sMetaData.getVcodecName();
        }

        return ret;
    }

    public static int getVideoHeightInMediaInfo() {
        int ret = 0;
        if (sMediaInfoLoaded) {
            ret = sMetaData.getHeight();
        }

        return ret;
    }

    public static int getVideoWidthInMediaInfo() {
        int ret = 0;
        if (sMediaInfoLoaded) {
            ret = sMetaData.getWidth();
        }

        return ret;
    }

    /**
     * Continues from the frozen point, because TranslateAnim shifted its start time while paused.
     */
    private void resumeWatermarkAnim() {
        if (mWatermarkAnim != null) {
            mWatermarkAnim.resume();
        }
    }

    /**
     * Cancelling and clearing the view both run, so no animation is left attached to the hidden
     * watermark.
     */
    private void cancelWatermarkAnim() {
        if (mWatermarkAnim != null) {
            mWatermarkAnim.cancel();
        }

        if (watermarkView != null) {
            watermarkView.clearAnimation();
        }
    }

    /**
     * Inverse of updateResolutionIndex: it takes the value at rank resolutionType in the sorted
     * list and finds its index in the original order. For {800, 300, 1500}, rank 2 gives 1500 and
     * so index 2. Without metadata, or with resolutionType -1, bitrateIndex becomes -1.
     */
    private static void updateBitrateIndex() {
        int[] btiratesKb = null;
        if (sMediaInfoLoaded) {
            btiratesKb = sMetaData.getSupportedBitrateKb();
        }

        if (btiratesKb != null && resolutionType != -1) {
            int count = btiratesKb.length;
            int[] btiratesKbSorted = Arrays.copyOf(btiratesKb, count);
            Arrays.sort(btiratesKbSorted);

            // 超出范围时取最高码率
            if (resolutionType >= count) {
                // With {800, 300, 1500} and resolutionType 5, this picks 1500 at index 2.
                bitrateIndex = indexOf(btiratesKbSorted[count - 1], btiratesKb);
            } else {
                bitrateIndex = indexOf(btiratesKbSorted[resolutionType], btiratesKb);
            }
        } else {
            bitrateIndex = -1;
        }
    }

    /**
     * Stored statically and read at engine creation and by the next start() key check, so it must
     * be set before start.
     */
    public static void setAK(String arg0) {
        sAccessKey = arg0;
    }

    public static void setAKSK(String arg0, String arg1) {
        sAccessKey = arg0;
        sSecretKey = arg1;
    }

    public static void setNativeLibsDirectory(String arg0) {
        CyberPlayer.setNativeLlibsDirectory(arg0);
    }

    public static void setNativeLibsFileName(String arg0, String arg1) {
        CyberPlayer.setNativeLibsFileName(arg0, arg1);
    }

    /**
     * 获取当前资源ID
     */
    public String GetMediaId() {
        return DeviceUtils.getMediaIdFromUrl(mVideoPath);
    }

    /**
     * Any touch inside the view restarts the controller's auto-hide countdown used by message 4.
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        mHideCounter = 0;
        return super.dispatchTouchEvent(ev);
    }

    public String getCurrentPlayingUrl() {
        return mPlayer != null ? mPlayer.getPlayingUrl() : null;
    }

    @Override
    public int getCurrentPosition() {
        // During a resolution switch the saved pending position is returned, so callers see the
        // position being restored rather than that of a stopped or restarting engine.
        return mSwitchingResolution ? (int) mPendingSeekPos
                : ((mPlayer != null) ? (int) mPlayer.getCurrentPosition() : 0);
    }

    public long getCurrentPositionInMsec() {
        // The pending position is in seconds, so it is cast to int and scaled by 1000: 12.7 s
        // gives 12000 ms.
        return mSwitchingResolution ? ((int) mPendingSeekPos) * 1000
                : ((mPlayer != null) ? (long) mPlayer.getCurrentPositionMs() : 0);
    }

    @Override
    public int getDuration() {
        // Without an engine this falls back to the probed value from getMediaInfo, then 0.
        return mPlayer != null ? (int) mPlayer.getDuration()
                : (sMediaInfoLoaded ? sMetaData.getDurationUs() : 0);
    }

    /**
     * Per-track duration from the engine, or 0 when no engine exists.
     */
    public int getDuration(int arg0) {
        return mPlayer != null ? (int) mPlayer.getTrackDuration(arg0) : 0;
    }

    public String getNativeVersion() {
        return mPlayer != null ? mPlayer.getNativeVersion() : null;
    }

    /**
     * 初始化字幕实例
     */
    public SubtitleManager getSubtitlePlayManger(SubtitleErrorCallback callback) {
        // Created once per view; on later calls the callback argument is not used.
        if (mSubtitleManager == null) {
            mSubtitleManager = new SubtitleManager(mContext, this, mSubtitleView, callback);
        }
        return mSubtitleManager;
    }

    /**
     * Like getVideoWidth, this prefers the live engine and falls back to the probed metadata, then
     * 0.
     */
    public int getVideoHeight() {
        return mPlayer != null ? mPlayer.getVideoHeight()
                : (sMediaInfoLoaded ? sMetaData.getHeight() : 0);
    }

    public int getVideoWidth() {
        return mPlayer != null ? mPlayer.getVideoWidth()
                : (sMediaInfoLoaded ? sMetaData.getWidth() : 0);
    }

    /**
     * 是否正在播放
     */
    public boolean isPlaying() {
        return mPlayer != null ? mPlayer.isPlaying() : false;
    }

    /**
     * 手动同步字幕到pos
     *
     * @param newPos
     */
    public void manualSyncSubtitle(int newPos) {
        // Repeating the current position only logs a warning; a new value is remembered and sent
        // to the engine only if one exists.
        if (subtitlePos != newPos) {
            subtitlePos = newPos;
            if (mPlayer != null) {
                mPlayer.syncSubtitle(newPos);
            }
        } else {
            Log.w("CyberPlayerVideoView", "setSubtitlePos error! Because the new position is same as the older.\n");
        }
    }

    /**
     * Called by the engine; widget changes are posted as message 5 so they run on the handler's
     * thread.
     */
    public void onCacheStatusChanged(CacheStatus arg0) {
        if (mEventHandler != null) {
            Message msg = new Message();
            msg.what = 5;
            msg.obj = arg0;
            mEventHandler.sendMessage(msg);
        }
    }

    /**
     * The percentage feeds the controller through message 7 and the listener directly, scaled by
     * mDuration: 25% of 200 gives 50. The listener is skipped until case 4 has read a positive
     * duration.
     */
    public void onCachingUpdate(int arg0) {
        if (mEventHandler != null) {
            Message msg = new Message();
            msg.what = 7;
            msg.arg1 = arg0;
            mEventHandler.sendMessage(msg);
        }

        if (totalCacheUpdateListener != null) {
            if (mDuration > 0) {
                totalCacheUpdateListener.onTotalCacheUpdate((long) ((arg0 / 100.0) * mDuration));
            }
        }
    }

    @Override
    public void onClick(View arg0) {
        NBSEventTraceEngine.onClickEventEnter(arg0, this);
        if (arg0.getId() == mResourceFinder.findId("baiduvideoview")) ;
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * During a resolution switch, completion of the old engine restarts playback so message 2
     * builds an engine with the new bitrate. Otherwise the app is told, subtitles are released and
     * the watermark stops.
     */
    public void onCompletion() {
        if (mSwitchingResolution) {
            start();
        } else {
            if (completionListener != null) {
                completionListener.onCompletion();
            }

            mEventHandler.sendEmptyMessage(8);
            hideWatermark();
        }
    }

    /**
     * Takes and resets the buffering log first, so each report carries only the intervals since
     * the previous completion, including for a completion caused by a resolution switch.
     */
    public void onCompletionWithParam(int arg0) {

        String bufferStats = null;

        if (mBufferStats != null) {
            bufferStats = NBSJSONArrayInstrumentation.toString(mBufferStats);
            mBufferStats = new JSONArray();
        }

        if (mSwitchingResolution) {
            // 多码率重新播放
            start();
        } else {
            if (completionWithParamListener != null) {
                completionWithParamListener.OnCompletionWithParam(arg0);
            }
            try {
                // Closes the current timed stretch: a start 65,400 ms ago adds 65 s, because the
                // difference is cast to int and then divided with integer division.
                if (0 != mPlayStartTime) {
                    mPlayTimeSec += (int) (System
                            .currentTimeMillis() - mPlayStartTime) / 1000;
                    mPlayStartTime = 0;
                }

                int playTime = mPlayTimeSec;
                mPlayTimeSec = 0;

                // Reports the whole play time in seconds and the buffering intervals, then
                // mPlayTimeSec starts again from 0 for the next session.
                StatRestClient restClient = StatRestClient.getInstance(getContext());
                if (restClient != null) {
                    JSONObject extra = new JSONObject();
                    extra.put("playInterval", playTime);
                    extra.put("buffering", NBSJSONArrayInstrumentation.init(bufferStats));

                    restClient.reportCompletion(mVideoPath, extra);
                }
            } catch (Exception e) {
                Log.d("CyberPlayerVideoView", "StatRestClient exception:" + e.getMessage());
            }
        }
    }

    /**
     * Drops the surface reference and the retain flag so the next start builds a fresh surface.
     * With an error listener its return value is passed on; without one subtitles are released and
     * false is returned.
     */
    public boolean onError(int arg0, int arg1) {
        mRetainLastFrame = false;

        mSurfaceView = null;

        try {
            StatRestClient restClient = StatRestClient.getInstance(getContext());
            if (restClient != null) {
                restClient.reportError(mVideoPath, arg0, "");
            }

        } catch (Exception e) {
            Log.d("CyberPlayerVideoView", "StatRestClient exception:" + e.getMessage());
        }

        boolean ret = false;
        if (errorListener != null) {
            ret = errorListener.onError(arg0, arg1);
        } else {
            if (mSubtitleManager != null) {
                mSubtitleManager.releaseSubtitle();
            }
        }

        return ret;
    }

    /**
     * Pairs buffering start and end into one timestamp record in mBufferStats. An end without a
     * recorded start is skipped, and a second start before an end overwrites the first.
     */
    public void onInfo(int arg0, int arg1) {

        try {
            if (arg0 == BVideoView.MEDIA_INFO_BUFFERING_START) {
                mBufferStartTime = new Date();
            } else if (arg0 == BVideoView.MEDIA_INFO_BUFFERING_END) {

                // Timestamps are formatted with milliseconds in the GMT+8 zone, whatever the
                // device's own zone.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

                if (null != mBufferStartTime) {
                    format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                    String bufferStartTime = format.format(mBufferStartTime);
                    mBufferStartTime = null;
                    String bufferEndTime = format.format(new Date());

                    JSONObject bufferStat = new JSONObject();
                    bufferStat.put("startTimestamp", bufferStartTime);
                    bufferStat.put("endTimestamp", bufferEndTime);
                    mBufferStats.put(bufferStat);
                }
            }

        } catch (Exception e) {
            Log.d("CyberPlayerVideoView", "buffer stat exception :" + e.getMessage());
        }
        // The info listener's boolean result is not used here.
        if (infoListener != null) {
            infoListener.onInfo(arg0, arg1);
        }
    }

    public boolean onKeyUp(int arg0, KeyEvent arg1) {
        return super.onKeyUp(arg0, arg1);
    }

    public void onNetworkSpeedUpdate(int arg0) {
        if (networkSpeedListener != null) {
            networkSpeedListener.onNetworkSpeedUpdate(arg0);
        }
    }

    /**
     * The state is stored at once so start, seekTo and selectResolutionType see it, while the
     * widget and engine work it needs is posted as message 3.
     */
    public void onPlayStatusChanged(PlayerState arg0, int arg1, int arg2) {
        mPlayState = arg0;
        if (mEventHandler != null) {
            Message msg = new Message();
            msg.what = 3;
            msg.obj = arg0;
            mEventHandler.sendMessage(msg);
        }
    }

    /**
     * The percentage goes to the cache text through message 6 and to the app listener unchanged.
     */
    public void onPlayingBufferCache(int arg0) {
        if (mEventHandler != null) {
            Message msg = new Message();
            msg.what = 6;
            msg.arg1 = arg0;
            mEventHandler.sendMessage(msg);
        }
        if (playingBufferCacheListener != null) {
            playingBufferCacheListener.onPlayingBufferCache(arg0);
        }
    }

    /**
     * A seek stored while idle is applied here; positions of 0 or less are not sought, which is
     * also how message 2's fresh start begins at 0.
     */
    public void onPrePared() {
        if (mPendingSeekPos > 0) {
            mPlayer.seek(mPendingSeekPos);
        }

        if (preparedListener != null) {
            preparedListener.onPrepared();
        }

        showWatermark();

        try {
            StatRestClient restClient = StatRestClient.getInstance(getContext());
            if (restClient != null) {
                JSONObject extra = new JSONObject();
                extra.put("videoWidth", getVideoWidth());
                extra.put("videoHeight", getVideoHeight());
                extra.put("playerWidth", getWidth());
                extra.put("playerHeight", getHeight());
                extra.put("duration", getDuration());
                restClient.reportPrepared(mVideoPath, extra);
            }
        } catch (Exception e) {
            Log.d("CyberPlayerVideoView", "StatRestClient exception:" + e.getMessage());
        }
    }

    /**
     * Message 4 is rescheduled here because seekTo removed it, and clearing the switch flag lets
     * the progress bar update again.
     */
    public void onSeekCompleted() {

        if (mEventHandler != null) {
            mEventHandler.sendEmptyMessageDelayed(4, mProgressIntervalMs);
        }

        if (seekCompleteListener != null) {
            seekCompleteListener.onSeekComplete();
        }
        mSwitchingResolution = false;
        mPendingSeekPos = 0;
    }

    /**
     * Each ACTION_DOWN toggles the controller. Returning false means the rest of the gesture is
     * not delivered to this view, so only the down event toggles.
     */
    public boolean onTouchEvent(MotionEvent arg0) {
        if (arg0.getAction() == MotionEvent.ACTION_DOWN && mMediaController != null) {
            if (mMediaController.getVisibility() == View.VISIBLE) {
                mMediaController.hide();
            } else {
                mMediaController.show();
            }
        }

        super.onTouchEvent(arg0);
        return false;
    }

    /**
     * 打开外部字幕文件
     */
    public int openExtSubFile(String subFilePath) {

        // Returns -2 for a null path, -1 when no engine exists yet, otherwise the engine's result.
        int ret = -1;
        if (subFilePath == null) {
            Log.w("CyberPlayerVideoView", "openExtSubFile subFilePath==null\n");
            return -2;
        }
        if (mPlayer != null) {
            ret = mPlayer.addExtSubtitle(subFilePath);
        }

        return ret;
    }

    /**
     * Adds the finished stretch to mPlayTimeSec before pausing; since mPlayStartTime becomes 0, a
     * second pause adds nothing.
     */
    public void pause() {
        if (0 != mPlayStartTime) {
            mPlayTimeSec += (int) (
                    System.currentTimeMillis() - mPlayStartTime) / 1000;
            mPlayStartTime = 0;
        }

        if (mPlayer != null) {
            mPlayer.pause();
        }

        // Message 15 freezes and hides the watermark rather than cancelling it, so resume can
        // continue the same pass.
        mEventHandler.sendEmptyMessage(15);

        try {
            StatRestClient restClient = StatRestClient.getInstance(getContext());
            if (restClient != null) {
                restClient.reportPause(mVideoPath);
            }
        } catch (Exception e) {
            Log.d("CyberPlayerVideoView", "StatRestClient exception:" + e.getMessage());
        }
    }

    /**
     * Starts a new timed stretch only if none is running, so a resume without a pause does not
     * restart the clock.
     */
    public void resume() {
        if (0 == mPlayStartTime) {
            mPlayStartTime = System.currentTimeMillis();
        }

        if (mPlayer != null) {
            // Rebuilds the surface when stopPlayback or onError dropped it, for software decoding
            // or platforms before API 16, and attaches it to the running engine before resuming.
            if (mSurfaceView == null && (Build.VERSION.SDK_INT < 16 || mDecodeMode == DECODE_SW)) {
                mSurfaceContainer.removeAllViews();
                mSurfaceView = new CyberPlayerSurface(mContext);
                mSurfaceView.getHolder().addCallback(BVideoView.this);
                android.widget.RelativeLayout.LayoutParams surfaceParams
                        = new LayoutParams(-2, -2);
                mSurfaceContainer.addView(mSurfaceView, surfaceParams);

                mPlayer.setDisplay(mSurfaceView);
            }

            mPlayer.resume();
        }

        mEventHandler.sendEmptyMessage(16);
    }

    /**
     * The argument is in seconds. While idle it is only stored for onPrePared to apply; otherwise
     * the tick chain is halted until onSeekCompleted, the engine seeks, and the move is reported.
     * Subtitles always move, in milliseconds: 12.5 gives 12500.
     */
    public void seekTo(double arg0) {
        if (mPlayState == PlayerState.PLAYER_IDLE) {
            mPendingSeekPos = arg0;
        } else {
            int from = getCurrentPosition();
            if (mPlayer != null) {
                mEventHandler.removeMessages(4);
                mPlayer.seek(arg0);
            }

            try {
                StatRestClient restClient = StatRestClient.getInstance(getContext());
                if (restClient != null) {
                    JSONObject extra = new JSONObject();
                    extra.put("from", from);
                    extra.put("to", arg0);
                    restClient.reportSeek(mVideoPath, extra);
                }
            } catch (Exception e) {
                Log.d("CyberPlayerVideoView", "StatRestClient exception:" + e.getMessage());
            }
        }

        seekPlayer((int) (arg0 * 1000.0));
    }

    /**
     * Ignored while a switch is running or when the index is unchanged. If not yet prepared only
     * the static index changes for the next engine. If prepared, the position is saved and
     * playback stopped, and onCompletion or onCompletionWithParam restarts it.
     */
    public void selectResolutionType(int index) {
        if (!mSwitchingResolution && index != bitrateIndex) {
            bitrateIndex = index;
            updateResolutionIndex();
            if (mPlayState == PlayerState.PLAYER_PREPARED) {
                mPendingSeekPos = getCurrentPosition();
                mSwitchingResolution = true;
                stopPlayback();
            }
        }
    }

    public void setCacheBufferSize(long bufSize) {
        CyberPlayer.setNativeBufferSize(bufSize);
    }

    public void setCacheTime(float bufTime) {
        CyberPlayer.setCacheTime(bufTime);
    }

    public void setCustomHttpHeader(String headerInfo) {
        CyberPlayer.setCustomHttpHeader(headerInfo);
    }

    /**
     * 选择解码模式
     *
     * @param arg0 0：硬件解码， 1：软件解码， 2：硬件优化解码
     */
    public void setDecodeMode(int arg0) {
        // Read only when message 2 builds an engine and by the surface callbacks, so a change
        // applies from the next start.
        mDecodeMode = arg0;
    }

    public void setEnableDolby(boolean args) {
        CyberPlayer.setEnableDolby(args);
    }

    /**
     * 是否使用极速模式播放视频
     *
     * @param enable 值为false时不使用极速模式， true时使用极速模式。
     */
    public void setEnableFastStart(boolean enable) {
        // Stored for the next engine and also pushed to a live one as 1 or 0.
        mFastStart = enable;
        if (mPlayer != null) {
            mPlayer.setFastStartMode(enable ? 1 : 0);
        }
    }

    public void setEnableP2p(boolean enable) {
        CyberPlayer.setEnableP2p(enable);
        PlayerEngine.setP2pEnabled(enable);
    }

    /**
     * 设置外部字幕文件
     *
     * @param subFilePath
     */
    public int setExtSubtitleFile(String subFilePath) {
        if (subFilePath == null) {
            Log.w("CyberPlayerVideoView", "setExtSubtitleFile subFilePath==null\n");
            return -2;
        }
        // Hands the path straight to CyberPlayer and always returns 0 for a non-null path.
        CyberPlayer.setExtSubtitleFile(subFilePath);
        return 0;
    }

    /**
     * 是否显示字幕
     */
    public void setIsShowSubtitle(boolean newVisibility) {
        // A repeated value only logs a warning; a change is remembered and sent to a live engine
        // as 1 or 0.
        if (showSubtitle != newVisibility) {
            showSubtitle = newVisibility;
            if (mPlayer != null) {
                if (showSubtitle) {
                    mPlayer.setShowSubtitle(1);
                } else {
                    mPlayer.setShowSubtitle(0);
                }
            }
        } else {
            Log.w("CyberPlayerVideoView", "setIsShowSubtitle error: new visibility is same as older!\n");
        }
    }

    /**
     * 控制日志输出等级
     */
    public void setLogLevel(int arg0) {
        CyberPlayer.setLogLevel(arg0);
    }

    /**
     * Binds this view as the controller's player only when the controller has none yet, and syncs
     * its UI to the current state. The field is assigned in every case, so message 4 and touches
     * use this controller even when the binding is skipped.
     */
    public void setMediaController(BMediaController mediaController) {
        mMediaController = mediaController;
        if (mMediaController != null && !mMediaController.hasVideoView()) {
            mMediaController.setMediaPlayerControl(this);
            mMediaController.UpdateUI(mPlayState);
        }
    }

    public void setOnCompletionListener(OnCompletionListener onCompletionListener) {
        this.completionListener = onCompletionListener;
    }

    public void setOnCompletionWithParamListener(
            OnCompletionWithParamListener completionWithParamListener) {
        this.completionWithParamListener = completionWithParamListener;
    }

    public void setOnErrorListener(
            OnErrorListener onErrorListener) {
        this.errorListener = onErrorListener;
    }

    public void setOnInfoListener(
            OnInfoListener onInfoListener) {
        this.infoListener = onInfoListener;
    }

    public void setOnNetworkSpeedListener(OnNetworkSpeedListener networkSpeedListener) {
        this.networkSpeedListener = networkSpeedListener;
    }

    public void setOnPlayingBufferCacheListener(
            OnPlayingBufferCacheListener playingBufferCacheListener) {
        this.playingBufferCacheListener = playingBufferCacheListener;
    }

    public void setOnPositionUpdateListener(
            OnPositionUpdateListener positionUpdateListener) {
        this.positionUpdateListener = positionUpdateListener;
    }

    public void setOnPreparedListener(OnPreparedListener onPreparedListener) {
        this.preparedListener = onPreparedListener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener onSeekCompleteListener) {
        this.seekCompleteListener = onSeekCompleteListener;
    }

    public void setOnTotalCacheUpdateListener(OnTotalCacheUpdateListener totalCacheUpdateListener) {
        this.totalCacheUpdateListener = totalCacheUpdateListener;
    }

    public void setP2pCachePath(String arg0) {
        CyberPlayer.setP2pCachePath(arg0);
    }

    public void setParametKey(String arg0, String arg1) {
        CyberPlayer.setParametKey(arg0, arg1);
    }

    /**
     * Kept here for message 3 and stopPlayback and also sent to CyberPlayer; surfaceDestroyed and
     * onError clear both.
     */
    public void setRetainLastFrame(boolean retain) {
        mRetainLastFrame = retain;
        CyberPlayer.setRetainLastFrame(retain);
    }

    /**
     * 设置字幕的对齐方式
     *
     * @param iAlignMethod 对齐方式
     */
    public void setSubtitleAlignMethod(int iAlignMethod) {
        Log.w("CyberPlayerVideoView", "setSubtitleAlignMethod iAlignMethod=" + iAlignMethod);
        // Same pattern as the other subtitle setters: only a changed value is stored and sent to a
        // live engine.
        if (subtitleAlignMethod != iAlignMethod) {
            subtitleAlignMethod = iAlignMethod;
            if (mPlayer != null) {
                mPlayer.setSubtitleAlignMethod(subtitleAlignMethod);
            }
        } else {
            Log.w("CyberPlayerVideoView", "setSubtitlePos error! Because the new position is same as the older.\n");
        }
    }

    /**
     * 设置字幕的颜色
     */
    public void setSubtitleColor(int newColor) {
        if (subtitleColor != newColor) {
            subtitleColor = newColor;
            if (mPlayer != null) {
                mPlayer.setSubtitleColor(newColor);
            }
        } else {
            Log.w("CyberPlayerVideoView", "setSubtitleColor error! Because the new color is same as the older.\n");
        }
    }

    /**
     * 设置字幕的缩放比例
     */
    public void setSubtitleFontScale(double newScale) {
        if (newScale < 0.1) {
            Log.w("CyberPlayerVideoView", "setSubtitleFontScale error! Because the new FontScale is too small.\n");
        }
        // The engine takes the scale in tenths, truncated: 1.5 gives 15 and 0.25 gives 2. A value
        // below 0.1 only logs a warning and is still stored and sent.
        int newIntScale = (int) (10 * newScale);
        if (subtitleFontScale != newScale) {
            subtitleFontScale = newScale;
            if (mPlayer != null) {
                mPlayer.setSubtitleFontScale(newIntScale);
            }
        } else {
            Log.w("CyberPlayerVideoView", "setSubtitleFontScale error! Because the new FontScale is same as the older.\n");
        }
    }

    public void setUserAgent(String user) {
        CyberPlayer.setUserAgent(user);
    }

    public void setVideoPath(String arg0) {
        mVideoPath = arg0;
    }

    public void setVideoPath(String arg0, String arg1) {
        mVideoPath = arg0;
        CyberPlayer.setDecryptTokenForHLS(arg1);
    }

    /**
     * Any value other than the two scaling constants falls back to fit-with-cropping; the mode is
     * pushed to the engine straight away when the player is not idle, and is otherwise used when
     * message 2 sets the data source.
     */
    public void setVideoScalingMode(int arg0) {
        if (arg0 == VIDEO_SCALING_MODE_SCALE_TO_FIT
                || arg0 == VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING) {
            mScalingMode = arg0;
        } else {
            mScalingMode = VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING;
        }

        if (mPlayState != PlayerState.PLAYER_IDLE) {
            mPlayer.setScalingMode(mScalingMode);
        }
    }

    public void setWatermarkText(String arg0) {
        if (watermarkView != null) {
            watermarkView.setText(arg0);
        }
    }

    /**
     * 关闭和开启云播放控制台缓冲状态显示
     *
     * @param arg0 是否关闭和打开 true是打开 false是关闭
     */
    public void showCacheInfo(boolean arg0) {
        mShowCacheInfo = arg0;
    }

    /**
     * The key check runs on every call until it succeeds. Only from the idle state does this start
     * the play timer, post message 2 to build the engine and fill in the session reporter, so
     * calls while playing are ignored.
     */
    public void start() {
        checkAccessKey();
        if (mPlayState == PlayerState.PLAYER_IDLE) {
            mPlayStartTime = System.currentTimeMillis();

            mEventHandler.sendEmptyMessage(2);

            SessionReporter reporter = SessionReporter.getInstance(getContext());
            if (reporter != null) {
                reporter.setAccessKey(sAccessKey);
                reporter.setSdkVersion(SDK_VERSION);
                reporter.setVideoUrl(mVideoPath);
            }
        }
    }

    /**
     * Stops the engine but does not release it; message 3 releases it once the engine reports
     * idle. Without retaining the last frame the surface reference is dropped and, if that surface
     * still exists, message 10 removes its view.
     */
    public void stopPlayback() {
        mLastPosition = 0;

        if (mPlayer != null) {
            mPlayer.stop();
        }

        if (!mRetainLastFrame) {
            mSurfaceView = null;
            if (!mSurfaceDestroyed && mEventHandler != null) {
                mEventHandler.sendEmptyMessage(10);
            }
        }
    }

    /**
     * Asks message 9 to rebuild a surface when the old one was dropped, for software decoding or
     * platforms before API 16.
     */
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        if (!mSurfaceDestroyed && mSurfaceView == null
                && (Build.VERSION.SDK_INT < 16 || mDecodeMode == DECODE_SW)
                && mEventHandler != null) {
            mEventHandler.sendEmptyMessage(9);
        }
    }

    /**
     * Hardware decoding needs a live surface, so an idle engine gets its data source here rather
     * than in message 2.
     */
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        mSurfaceDestroyed = false;
        if (mPlayState == PlayerState.PLAYER_IDLE && (mDecodeMode == DECODE_HW) && mPlayer != null) {
            mPlayer.setScalingMode(mScalingMode);
            mPlayer.setDataSource(mVideoPath, mSurfaceView);
        }

        if (mSurfaceView != null) {
            mSurfaceView.setZOrderMediaOverlay(true);
        }

        if (!mSurfaceDestroyed && mSurfaceView == null
                && (Build.VERSION.SDK_INT < 16 || mDecodeMode == DECODE_SW)
                && mEventHandler != null) {
            mEventHandler.sendEmptyMessage(9);
        }
    }

    /**
     * Retaining the last frame is switched off locally and in CyberPlayer, and the position is
     * saved to mLastPosition. With mSurfaceDestroyed set, messages 9 and 10 and stopPlayback leave
     * the views alone until a new surface is created.
     */
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        mSurfaceDestroyed = true;

        mRetainLastFrame = false;
        CyberPlayer.setRetainLastFrame(false);

        if (mPlayer != null) {
            mLastPosition = mPlayer.getCurrentPosition();
        }

        if (Build.VERSION.SDK_INT >= 16 && mDecodeMode == DECODE_SW) {

        }
    }

    public Bitmap takeSnapshot() {
        return mPlayer != null ? mPlayer.takeSnapshot() : null;
    }

    /**
     * Called from onInfo with the code and extra value after buffering timestamps are recorded.
     */
    public static interface OnInfoListener {

        boolean onInfo(int i, int j);
    }

    public static interface OnCompletionListener {

        void onCompletion();
    }

    /**
     * Its result becomes the return value of onError; without a listener onError releases
     * subtitles itself.
     */
    public static interface OnErrorListener {

        boolean onError(int i, int j);
    }

    public static interface OnPreparedListener {

        void onPrepared();
    }

    public static interface OnSeekCompleteListener {

        void onSeekComplete();
    }

    public static interface OnPlayingBufferCacheListener {

        void onPlayingBufferCache(int percent);
    }

    public static interface OnTotalCacheUpdateListener {

        void onTotalCacheUpdate(long cachedTimeMs);
    }

    /**
     * Receives the engine position in milliseconds from message 4 on each tick while an engine
     * exists.
     */
    public static interface OnPositionUpdateListener {

        boolean onPositionUpdate(long l);
    }

    public static interface OnNetworkSpeedListener {

        void onNetworkSpeedUpdate(int nspeed);
    }

    /**
     * Receives the engine's completion code, except during a resolution switch, when playback is
     * restarted instead.
     */
    public interface OnCompletionWithParamListener {

        void OnCompletionWithParam(int code);
    }

    /**
     * Pausable slide animation: while paused each frame moves the start time forward so that the
     * elapsed time, and so the position, stays fixed. pause records nothing itself; the next frame
     * captures the elapsed time, and resume lets time run again from the shifted start.
     */
    public class TranslateAnim extends TranslateAnimation {
        private long mPauseElapsed = 0;
        private boolean mPaused = false;

        public TranslateAnim(int fromXType, float fromXValue, int toXType,
                float toXValue, int fromYType, float fromYValue, int toYType,
                float toYValue) {
            super(fromXType, fromXValue, toXType, toXValue, fromYType,
                    fromYValue, toYType, toYValue);
        }

        @Override
        public boolean getTransformation(long currentTime, Transformation outtransformation) {

            // The elapsed time is taken on the first frame after pause, which pause marks by
            // setting mPauseElapsed to 0; an elapsed time of exactly 0 is simply taken again on
            // the next frame.
            if (mPaused && mPauseElapsed == 0) {
                mPauseElapsed = currentTime - getStartTime();
            }

            if (mPaused) {
                // Keeping currentTime minus start equal to the saved elapsed time makes the parent
                // compute the same frame each time: paused 4 s into a 10 s pass, it keeps drawing
                // the 40% point.
                setStartTime(currentTime - mPauseElapsed);
            }

            return super.getTransformation(currentTime, outtransformation);
        }

        public void pause() {
            mPauseElapsed = 0;
            mPaused = true;
        }

        public void resume() {
            mPaused = false;
        }
    }
}
