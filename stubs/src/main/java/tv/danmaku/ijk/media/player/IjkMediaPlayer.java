// Stand-in for ijkplayer's native IjkMediaPlayer: a player state machine without a decoder (nothing is played).
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

public class IjkMediaPlayer implements IMediaPlayer {
    private static final int IDLE = 0, INITIALIZED = 1, PREPARING = 2, PREPARED = 3, STARTED = 4, PAUSED = 5, STOPPED = 6, RELEASED = 7;

    private final Handler handler;
    private int state = IDLE;
    private String dataSource;
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;

    public IjkMediaPlayer() {
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    @Override
    public void setDataSource(String path) throws IOException {
        if (state != IDLE) {
            throw new IllegalStateException("setDataSource in state " + state);
        }
        dataSource = path;
        state = INITIALIZED;
    }

    public String getDataSource() {
        return dataSource;
    }

    /** Preparation completes on the player's looper, so a listener set right after this call still hears of it. */
    @Override
    public void prepareAsync() {
        if (state != INITIALIZED && state != STOPPED) {
            throw new IllegalStateException("prepareAsync in state " + state);
        }
        state = PREPARING;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state == PREPARING) {
                    state = PREPARED;
                    if (onPreparedListener != null) {
                        onPreparedListener.onPrepared(IjkMediaPlayer.this);
                    }
                }
            }
        });
    }

    @Override
    public void start() {
        if (state == PREPARED || state == STARTED || state == PAUSED) {
            state = STARTED;
        }
    }

    @Override
    public void pause() {
        if (state == STARTED || state == PAUSED) {
            state = PAUSED;
        }
    }

    @Override
    public void stop() {
        if (state >= PREPARED && state <= STOPPED) {
            state = STOPPED;
        }
    }

    @Override
    public void reset() {
        handler.removeCallbacksAndMessages(null);
        dataSource = null;
        state = IDLE;
    }

    @Override
    public void release() {
        reset();
        state = RELEASED;
    }

    @Override
    public boolean isPlaying() {
        return state == STARTED;
    }

    /** Playback of the current source has reached its end (the stand-in plays nothing, so a caller or test reports it). */
    public void notifyCompletion() {
        if (state == STARTED) {
            state = PREPARED;
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(this);
            }
        }
    }

    public void notifyInfo(int what, int extra) {
        if (onInfoListener != null) {
            onInfoListener.onInfo(this, what, extra);
        }
    }

    public void notifyError(int what, int extra) {
        if (onErrorListener != null && !onErrorListener.onError(this, what, extra) && onCompletionListener != null) {
            onCompletionListener.onCompletion(this);
        }
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }
}
