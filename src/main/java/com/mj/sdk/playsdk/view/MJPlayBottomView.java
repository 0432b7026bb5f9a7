/*
 * Bottom control bar of the video player, with a play/pause button, a full-screen toggle, a seek
 * bar, and elapsed and total time labels. setParentView links it to an MJVideoPlayView and must
 * run before any method that reads the player. startTimer sets the bar's range from the player's
 * duration and starts a background thread that messages a ProgressHandler each second while
 * isUpdating is true. resetProgress and resumeUpdating pause and resume those messages, and
 * stopTimer ends the thread.
 */
package com.mj.sdk.playsdk.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mj.sdk.playsdk.activity.VideoPlayActivity;
import com.mj.sdk.playsdk.config.AppConfig;
import com.mj.sdk.playsdk.util.ResourceIds;
import com.mj.sdk.playsdk.util.StatReporter;
import com.mj.sdk.playsdk.util.TimeFormatUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.HashMap;

public class MJPlayBottomView extends RelativeLayout implements View.OnClickListener{

	private Button startButton;
	private Button fullScreenButton;
	SeekBar speedProgress;
	TextView playTimer;
	private TextView allTimer;
	private Handler handler;
	/**
	 * True means the button shows the play icon, so the next click starts or resumes; false means
	 * it shows the pause icon, so the next click pauses.
	 */
	private boolean isPlaying = true;
	MJVideoPlayView videoView;
	
	boolean isHidden = false;
	/**
	 * All three fields are volatile because the timer thread reads them while the UI thread writes
	 * them.
	 */
	public volatile boolean isUpdating = true;	//是否更新UI
	private volatile boolean isStopped = false;	//更新线程是否停止
	/**
	 * At each tick the thread compares itself with this field, so replacing the field retires the
	 * old thread.
	 */
	private volatile ProgressTimerThread timerThread;	//当前更新线程

	private Context context;
	public MJPlayBottomView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public MJPlayBottomView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	private void initView(){
		View root = LayoutInflater.from(context).inflate(ResourceIds.getLayoutId(context,"layout_mjsdk_playbottomview"), null);
		startButton = (Button)root.findViewById(ResourceIds.getViewId(context, "mStartBtn"));
		fullScreenButton = (Button)root.findViewById(ResourceIds.getViewId(context, "mFullScreen"));
		speedProgress = (SeekBar)root.findViewById(ResourceIds.getViewId(context, "mSpeedProgress"));
		playTimer = (TextView)root.findViewById(ResourceIds.getViewId(context, "mPlayTimer"));
		allTimer = (TextView)root.findViewById(ResourceIds.getViewId(context, "mAllPlayTimer"));
		bindListeners();
		addView(root);
	}
	
	public void setParentView(MJVideoPlayView parentView){
		videoView = parentView;
	}
	
	public void setFullScreenButtonVisible(boolean isAll){
		if(isAll){
			fullScreenButton.setVisibility(View.VISIBLE);
		}else{
			fullScreenButton.setVisibility(View.INVISIBLE);
		}
	}
	
	public void updatePlayButton(){
		// Syncs the icon with the player: status 0 shows the pause icon and status 1 the play
		// icon. Any other status leaves both the icon and isPlaying unchanged.
		switch (videoView.getPlayStatus()) {
		case 0:
			isPlaying = false;
			startButton.setBackground(getResources().getDrawable(ResourceIds.getDrawableId(context, "mjsdk_button_pause_selector")));
			break;
		case 1:
			isPlaying = true;
			startButton.setBackground(getResources().getDrawable(ResourceIds.getDrawableId(context, "mjsdk_button_play_selector")));
			break;
		default:
			break;
		}
	}

	private void bindListeners(){
		startButton.setOnClickListener(this);
		fullScreenButton.setOnClickListener(this);
		// The handler is created here, on the thread running the constructor, and is the only
		// target of the timer thread's messages.
		handler = new ProgressHandler(this);
		speedProgress.setOnSeekBarChangeListener(new SeekBarListener(this));
	}

	public void setSecondaryProgress(int percent){
		// Integer division runs before the multiply, so a duration of 250 at 40 percent gives 2*40
		// = 80, in the same units as the bar's max from startTimer.
		speedProgress.setSecondaryProgress(videoView.getDuration()/100 * percent);
	}
	
	public void resetProgress(){
		// Stops the timer's messages without ending its thread; resumeUpdating or startTimer turns
		// them back on.
		isUpdating = false;
		speedProgress.setProgress(0);
		playTimer.setText(TimeFormatUtil.formatTime(0));
	}
	
	public void stopTimer(){
		// The thread sees this when its current sleep ends and then exits without sending again.
		isStopped = true;
	}
	
	public void resumeUpdating(){
		isUpdating = true;
	}
	
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		int id = v.getId();
		if(id == ResourceIds.getViewId(context, "mStartBtn")){
			if(isPlaying){	//当前暂停
				// Status 0 from the inner player means a full reload from the stored path and
				// name; any other status resumes playback.
				if(videoView.playerView.getCurrentPlayStatus() == 0){
					videoView.loadVideoWithLive(videoView.videoPath, videoView.resName, videoView.isLive());		//重新开始
				}else{
					videoView.resumePlayback();	//恢复播放
				}
				startButton.setBackground(getResources().getDrawable(ResourceIds.getDrawableId(context, "mjsdk_button_pause_selector")));
				isPlaying = false;
			}else{
				videoView.pausePlayback();
				startButton.setBackground(getResources().getDrawable(ResourceIds.getDrawableId(context, "mjsdk_button_play_selector")));
				isPlaying = true;
			}
		}else if(id == ResourceIds.getViewId(context, "mFullScreen")){
			// While the inner player reports status 1, this button does nothing. The trace exit
			// must run before the early return so the enter and exit hooks stay paired.
			if(videoView.playerView.getCurrentPlayStatus() == 1){
				NBSEventTraceEngine.onClickEventExit();
				return;
			}
			// Screen status 0 opens the full-screen activity. Status 1 finishes the hosting
			// activity, which the cast requires to be a VideoPlayActivity. Both cases report
			// "zoom_out".
			if(videoView.getScreenStatus() == 0){
				videoView.openFullScreenActivity();
				reportClick("zoom_out", "half", "video");
			}else if(videoView.getScreenStatus() == 1){
				reportClick("zoom_out", "full", "video");
				((VideoPlayActivity)context).finish();
			}
		}
		NBSEventTraceEngine.onClickEventExit();
	}
	
	public void startTimer(){
		// Both flags are reset so that a bar that was stopped or paused counts again.
		isStopped = false;
		isUpdating = true;
		// The duration becomes both the bar's max and the total label, which is prefixed with "/"
		// so it reads after the elapsed time.
		int max = videoView.getDuration();
		speedProgress.setMax(max);
		allTimer.setText("/"+TimeFormatUtil.formatTime(max));
		// Each call starts another thread and retires the previous one. A thread exits when it sees
		// isStopped or is no longer the current thread at a tick, one tick per second.
		timerThread = new ProgressTimerThread(1000);
		timerThread.start();
	}
	
	public void updateTime(){
		playTimer.setText(TimeFormatUtil.formatTime(videoView.getCurrentPosition()));
	}
	
	//设置放大缩小按钮背景
	public void setAllScreenBackground(boolean isAll){
		if(!isAll){
			fullScreenButton.setBackground(getResources().getDrawable(ResourceIds.getDrawableId(context, "mjsdk_allscreen_normal")));
		}else{
			fullScreenButton.setBackground(getResources().getDrawable(ResourceIds.getDrawableId(context, "mjsdk_halfscreen")));
		}
	}
	
	private void reportClick(String clickType, String screenType, String resType){
		HashMap<String, String> clicks = new HashMap<String, String>();
		clicks.put("clickType", clickType);
		clicks.put("screenType", screenType);
		clicks.put("resType", resType);
		StatReporter.reportEvent(AppConfig.eventType, clicks);
	}
	
	//进度更新线程
	class ProgressTimerThread extends Thread{
		
		int delayMillis;	//延迟毫秒
		
		public ProgressTimerThread(int delayMillis) {
			super();
			this.delayMillis = delayMillis;
		}
		
		@Override
		public void run() {
			while(true){
				try {
					// The thread sleeps before its first check, so the first message comes one
					// interval after start.
					sleep(delayMillis);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				if(isStopped || timerThread != this){
					break;
				}
				if(isUpdating){
					// The thread only sends what=0; acting on it is left to the handler.
					handler.sendEmptyMessage(0);
				}
			}
		}
	}
}
