package com.baidu.t5player;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.baidu.cyberplayer.core.BVideoView;

/**
 * A BVideoView with the T5 control bar over its bottom edge. The bar's play button, seek bar and the
 * 200 ms progress poll drive the video view.
 */
public class T5PlayerView extends RelativeLayout {
    public BVideoView mVV;
    public ControllerView mController;
    Handler mUIHandler = new ProgressUpdateHandler(this);
    Handler mEventHandler = new PlayerEventHandler(this);
    boolean isCompleted;
    String mVideoSource;

    public T5PlayerView(Context context) {
        this(context, null);
    }

    public T5PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mVV = new BVideoView(context);
        addView(mVV, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mController = new ControllerView(context);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        addView(mController, params);
        mController.setOnPlayClickListener(new PlayPauseClickListener(this));
        mController.setMediaProgressChangeListener(new SeekBarListener(this));
        mVV.setOnPreparedListener(new BVideoView.OnPreparedListener() {
            @Override
            public void onPrepared() {
                mEventHandler.sendEmptyMessage(4);
                mUIHandler.removeMessages(1);
                mUIHandler.sendEmptyMessage(1);
            }
        });
        mVV.setOnCompletionListener(new BVideoView.OnCompletionListener() {
            @Override
            public void onCompletion() {
                isCompleted = true;
                mEventHandler.sendEmptyMessage(3);
            }
        });
        mVV.setOnTotalCacheUpdateListener(new BVideoView.OnTotalCacheUpdateListener() {
            @Override
            public void onTotalCacheUpdate(long cachedTimeMs) {
                mEventHandler.sendMessage(Message.obtain(mEventHandler, 7, cachedTimeMs / 1000));
            }
        });
    }

    /** Plays source from the start (also the way a finished video is played again). */
    public void playNext(String source) {
        mVideoSource = source;
        isCompleted = false;
        mVV.stopPlayback();
        mVV.setVideoPath(source);
        mVV.start();
    }

    public void stop() {
        mUIHandler.removeMessages(1);
        mVV.stopPlayback();
    }
}
