package com.baidu.cyberplayer.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/** The control bar of a BVideoView: play/pause, a seek bar with the cached part, and the times. */
public class BMediaController extends LinearLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    public interface VideoViewControl {
        int getCurrentPosition();

        int getDuration();

        void start();

        void pause();

        void resume();

        boolean isPlaying();

        void seekTo(double seconds);
    }

    private final ImageButton playButton;
    private final SeekBar seekBar;
    private final TextView timeView;
    private VideoViewControl control;
    private boolean dragging;
    private PlayerEngine.PlayerState state = PlayerEngine.PlayerState.PLAYER_IDLE;

    public BMediaController(Context context) {
        this(context, null);
    }

    public BMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        playButton = new ImageButton(context);
        playButton.setImageResource(android.R.drawable.ic_media_play);
        playButton.setOnClickListener(this);
        addView(playButton);
        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(this);
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        timeView = new TextView(context);
        addView(timeView);
    }

    public boolean hasVideoView() {
        return control != null;
    }

    public void setMediaPlayerControl(VideoViewControl control) {
        this.control = control;
    }

    public boolean getIsDragging() {
        return dragging;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void UpdateUI(PlayerEngine.PlayerState newState) {
        state = newState;
        boolean playing = state != PlayerEngine.PlayerState.PLAYER_IDLE;
        playButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        if (!playing) {
            seekBar.setProgress(0);
            seekBar.setSecondaryProgress(0);
        }
    }

    public void setMax(int max) {
        seekBar.setMax(max);
    }

    public void setProgress(int position) {
        seekBar.setProgress(position);
        timeView.setText(time(position) + "/" + time(seekBar.getMax()));
    }

    public void setCache(int cache) {
        seekBar.setSecondaryProgress(cache);
    }

    private static String time(int seconds) {
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    public void onClick(View v) {
        if (control == null) {
            return;
        }
        if (control.isPlaying()) {
            control.pause();
            playButton.setImageResource(android.R.drawable.ic_media_play);
        } else {
            if (state == PlayerEngine.PlayerState.PLAYER_IDLE) {
                control.start();
            } else {
                control.resume();
            }
            playButton.setImageResource(android.R.drawable.ic_media_pause);
        }
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        if (fromUser) {
            timeView.setText(time(progress) + "/" + time(bar.getMax()));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
        dragging = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        dragging = false;
        if (control != null) {
            control.seekTo(bar.getProgress());
        }
    }
}
