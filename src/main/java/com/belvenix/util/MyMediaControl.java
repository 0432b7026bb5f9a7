/*
 * A RelativeLayout that inflates a media-control layout and drives a BVideoView handed in through
 * setBVideoView. The play button pauses, starts or resumes the video, and the seek bar seeks it.
 * Once a MSG_UPDATE_SEEK message is posted, by a finished drag or through the public
 * messageHandler, the handler re-reads position and duration every 200 ms to refresh the time
 * labels, the seek bar and the play icon. Every click and handler path dereferences videoView, so
 * it must be set first. A short tap toggles the control bar, and full-screen clicks go to a
 * host-supplied listener.
 */
package com.belvenix.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.baidu.cyberplayer.core.BVideoView;
import com.belvenix.shakeshake.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class MyMediaControl extends RelativeLayout {

	ImageButton playButton = null;
	private ImageButton preButton = null;
	private ImageButton nextButton = null;
	private LinearLayout controlBar = null;
	private View videoBgView;
	SeekBar seekBar = null;
	TextView totalTimeView = null;
	TextView currentTimeView = null;
	private TextView fullScreenButton;
	private ProgressBar loadingBar = null;

	private int counter = 0;
	private final int modeIdle = 0;
	public final int modePlaying = 1;
	public final int modePaused = 2;
	private boolean playing = false;
	/**
	 * Of these states, only PLAYER_IDLE is checked here, and only by the previous button.
	 */
	public enum PlayerState {
		PLAYER_IDLE, PLAYER_PREPARING, PLAYER_PREPARED
	}

	/**
	 * Nothing in this class assigns playerState, so callers must update it before the previous
	 * button will stop playback.
	 */
	public PlayerState playerState = PlayerState.PLAYER_IDLE;

	private final Object lock = new Object();

	BVideoView videoView = null;

	private PowerManager.WakeLock wakeLock = null;
	private boolean flag = false;

	/**
	 * While true, the next play press shows the loader and calls start(); after that, presses call
	 * resume(). Callers reset it through setFirstClick.
	 */
	public boolean firstClick = true;

	public MyMediaControl(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);

	}

	public MyMediaControl(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Time of the last ACTION_DOWN, compared on ACTION_UP to detect a short tap.
	 */
	private long touchDownTime;
	private void init(Context context) {
		// Inflating with a null parent drops the root's XML layout params, so addView gives it
		// this RelativeLayout's default params.
		addView(LayoutInflater.from(getContext()).inflate(R.layout.media_control, null));
		videoBgView = findViewById(R.id.video_bg);
		playButton = (ImageButton) findViewById(R.id.play_btn);
		preButton = (ImageButton) findViewById(R.id.pre_btn);
		nextButton = (ImageButton) findViewById(R.id.next_btn);
		controlBar = (LinearLayout) findViewById(R.id.controlbar);
		fullScreenButton =(TextView) findViewById(R.id.full_tv);
		seekBar = (SeekBar) findViewById(R.id.media_progress);
		totalTimeView = (TextView) findViewById(R.id.time_total);
		currentTimeView = (TextView) findViewById(R.id.time_current);
		loadingBar = (ProgressBar) findViewById(R.id.anim_loading);
		// 默认显示播放图标
		playButton.setImageResource(R.drawable.play_btn_style);
		
		// Must run after the lookups above, because every listener is attached to a view found
		// there.
		setupListeners();
	}

	/**
	 * Treats what as whole seconds and drops the hour field when it is zero: 3725 gives 1 h, 2
	 * min, 5 s, shown as "01:02:05", while 125 gives "02:05".
	 */
	void setTimeText(TextView textView, int what) {
		int hour = what / 3600;
		int minute = what % 3600 / 60;
		int second = what % 60;
		String s = null;
		if(hour !=0){
			s = String.format("%02d:%02d:%02d", hour, minute, second);
		}else{
			s = String.format("%02d:%02d",  minute, second);
		}
		
		textView.setText(s);
	}
	
	private void setupListeners() {
		playButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The trace enter and exit calls bracket each handler's work and must stay paired
				// on every path.
				NBSEventTraceEngine.onClickEventEnter(v, this);
				// Decides on the video's own playing state, not on the icon, so a stale icon
				// cannot invert the toggle.
				if (videoView.isPlaying()) {
					playButton.setImageResource(R.drawable.play_btn_style);  //暂停状态 显示播放图标
					videoView.pause();
				} else {
					playButton.setImageResource(R.drawable.pause_btn_style);  //播放状态 显示暂停图标
					if(firstClick){
						showLoading(true);
						firstClick = false;
						videoView.start();
					}else{
						videoView.resume();
					}
				}
				NBSEventTraceEngine.onClickEventExit();
			}
		});

		preButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				if (playerState != PlayerState.PLAYER_IDLE)
					videoView.stopPlayback();
				NBSEventTraceEngine.onClickEventExit();
			}
		});

		nextButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				// Records only the trace pair; pressing next has no other effect.
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		fullScreenButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				// Until a listener is set, full-screen clicks are swallowed.
				if(fullScreenListener!=null){
					fullScreenListener.onClick(v);
				}
				NBSEventTraceEngine.onClickEventExit();
			}
		});

		SeekBar.OnSeekBarChangeListener osbListener = new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				int progress = seekBar.getProgress();
				videoView.seekTo(progress);
				messageHandler.sendEmptyMessage(MSG_UPDATE_SEEK);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				// Stops polling during a drag so that ticks don't pull the thumb away from the
				// user's finger.
				messageHandler.removeMessages(MSG_UPDATE_SEEK);
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Fires for drags and for the handler's setProgress alike, so the current-time
				// label follows both.
				setTimeText(currentTimeView, progress);
			}
		};
		seekBar.setOnSeekBarChangeListener(osbListener);
	}

	public void hideVideoBg(){
		if(videoBgView!=null){
			videoBgView.setVisibility(View.GONE);
		}
	}
	/**
	 * The background is made visible even when show is false; only hideVideoBg or
	 * MSG_UPDATE_CONTROLLBAR removes it.
	 */
	public void showLoading(boolean show) {
		if(videoBgView!=null){
			videoBgView.setVisibility(View.VISIBLE);
		}
		if (show) {
			loadingBar.setVisibility(View.VISIBLE);
		} else {
			loadingBar.setVisibility(View.GONE);
		}
	}

	private static final int MSG_UPDATE_SEEK = 1;
	private static final int MSG_UPDATE_CONTROLLBAR = 2;
	/**
	 * Created at field init, so it is bound to the looper of the thread that builds the view. It
	 * is public so that outside code can post MSG_UPDATE_SEEK to begin polling or
	 * MSG_UPDATE_CONTROLLBAR to hide the background.
	 */
	public Handler messageHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_UPDATE_SEEK:
				int position = videoView.getCurrentPosition();
				int duration = videoView.getDuration();
				setTimeText(currentTimeView, position);
				setTimeText(totalTimeView, duration);
				// The max is reset on every tick so that the range tracks a duration that can
				// change after start.
				seekBar.setMax(duration);
				// The thumb advances only while playing; when paused it stays put and the icon
				// switches to play.
				if (videoView.isPlaying()) {
					seekBar.setProgress(position);
					playButton.setImageResource(R.drawable.pause_btn_style);
				} else {
                     playButton.setImageResource(R.drawable.play_btn_style);
				}
				// keep refreshing the progress every 200 ms
				messageHandler.sendEmptyMessageDelayed(MSG_UPDATE_SEEK, 200);
				break;
			case MSG_UPDATE_CONTROLLBAR:
				hideVideoBg();
				break;
			}
		}
	};

	private boolean controlBarVisible = true;
	public void setControlBarVisible(boolean isVisible){
		if(isVisible){  
			controlBar.setVisibility(View.VISIBLE);
		}else{
			// INVISIBLE rather than GONE keeps the bar's space reserved, so the layout does not
			// shift when it toggles.
			controlBar.setVisibility(View.INVISIBLE);
		}
		controlBarVisible = isVisible;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A down at 1000 ms followed by an up at 1300 ms is under 400 ms and toggles the bar; an
		// up at 1500 ms does not. Returning true for every event is what keeps ACTION_UP arriving
		// after ACTION_DOWN.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			touchDownTime = System.currentTimeMillis();
		} else if(event.getAction() == MotionEvent.ACTION_UP){
			if(System.currentTimeMillis() - touchDownTime < 400){  //设置空白处单击隐藏底栏
				setControlBarVisible(!controlBarVisible);
			}
		}
		return true;
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stops the self-reposting poll so that it does not keep calling into videoView after the
		// view leaves the window.
		messageHandler.removeMessages(MSG_UPDATE_SEEK);
		super.onDetachedFromWindow();
	}

	public void setBVideoView(BVideoView videoView) {
		this.videoView = videoView;
	}

	public void setFirstClick(boolean firstClick) {
		this.firstClick = firstClick;
	}

	public void setISPlaying(boolean playing) {
		this.playing = playing;
	}

	private OnClickListener fullScreenListener;

	public void setFullScreenListener(OnClickListener onClickListener) {
		this.fullScreenListener = onClickListener;
		
	}
}
