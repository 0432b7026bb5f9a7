/*
 * Records microphone audio into a temporary file and shows the elapsed time as minutes and
 * seconds. The start button runs prepareRecorder and then startRecording. If both succeed, it
 * starts a timer loop in timerHandler that adds one second to secondsUsed on each tick unless
 * paused is set. onPause and onResume set and clear paused, so time spent in the background is not
 * counted. The stop button stops the recorder and returns the file path ("audioname") and the
 * duration in seconds ("time") to the caller with RESULT_OK.
 */
package com.belvenix.shakeshake;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.belvenix.theme.AppConfig;
import com.belvenix.util.AnalyticsUtil;
import com.belvenix.util.AppPrefs;
import com.belvenix.util.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.File;
import java.io.IOException;

/**
 * 录音Activity
 * @Description:显示时间 ，录音的起始及结束
 */
@NBSInstrumented
public class RecordActivity extends Activity implements View.OnClickListener{
	
	private String TAG = "RecordActivity";
	/**暂停状态 true为停止计时 ，false为计时**/
	boolean paused = false;
	private TextView titleView,minView,secView;
	private Button leftButton,startButton,stopButton;
	
	/**录音使用时长  单位：S**/
	private int secondsUsed;
	/**麦克风录音工具类**/
	private MediaRecorder recorder;
	/**
	 * recordDir is set only when the card was mounted at creation. outputFile stays null until
	 * prepareRecorder creates a file, and the back button uses that as the sign that recording
	 * began.
	 */
	private File recordDir,outputFile = null;
	/**语音文件存放路径**/
	private String saveDir;
	/**Sdcard是否已挂载**/
	private boolean sdCardMounted;

	private String timeText;
	/**
	 * Each message with what 1 posts another after 1000 ms, so the loop keeps running until
	 * removeMessages(1) is called. While paused, ticks still repost but do not count, so counting
	 * resumes without restarting the loop.
	 */
	Handler timerHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
					case 1:
							if (!paused)
							{
								addTimeUsed();
								updateTimeViews();
							}
							// The repost happens whether or not the activity is paused, which
							// keeps the loop alive across onPause and onResume.
							timerHandler.sendEmptyMessageDelayed(1, 1000);
							break;
			    }
			}
		};

	/**
	 * @function 初始化视图界面
	 */
	private void initViews(){
		titleView = (TextView) findViewById(R.id.textviewtitle);
		titleView.setText(R.string.title_activity_record);
		leftButton = (Button) findViewById(R.id.buttonleft);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setOnClickListener(this);
		findViewById(R.id.title).setBackgroundColor(Color.parseColor(AppConfig.themeColor));
		minView = (TextView) findViewById(R.id.min);
		secView = (TextView) findViewById(R.id.sec);
		startButton = (Button) findViewById(R.id.btn_start);
		stopButton = (Button) findViewById(R.id.btn_stop);
		startButton.setOnClickListener(this);
		stopButton.setOnClickListener(this);
	}

	/**
	 * @function 开始计时
	 */
	private void startTimer(){
		// The first tick arrives one second after the start, so the display reads 00:01 at that
		// point rather than at once.
		timerHandler.sendEmptyMessageDelayed(1, 1000);
	}

	void updateTimeViews() {
		minView.setText(getMin());
		secView.setText(getSec());
	}

	/**
	 * @function 准备录音，存放录音
	 * @return boolean true为开始录音，否则提示用户
	 */
	private boolean prepareRecorder(){
		boolean isOk=true;
		// A new recorder is built on each start. MediaRecorder needs the source set before the
		// output format, and the format set before the encoder.
		recorder = new MediaRecorder();
		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		
		try {
			// The prefix is the current time in milliseconds, which meets the three-character
			// minimum. When recordDir is null, File.createTempFile uses the default temporary
			// directory.
			outputFile = File.createTempFile(System.currentTimeMillis()+"", "",recordDir);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// If creation throws, outputFile keeps its earlier value, and the recorder gets an output
		// path only when that value is non-null.
		if(outputFile!=null){
			recorder.setOutputFile(outputFile.getAbsolutePath());
		}else{
			ToastUtil.showToast(RecordActivity.this, "");
			isOk=false;
		}
		
		return isOk;
	}

	/**
	 * @function  开始录音 
	 * @return boolean true为开始录音，否则录音器已释放
	 */
	private boolean startRecording(){
		try {
			// When no card is mounted, the code falls through to the release below and returns
			// false, so onClick leaves the buttons and timer as they are.
			if(!sdCardMounted){
				ToastUtil.showToast(RecordActivity.this, "");
			} else {
				recorder.prepare();
				recorder.start();
				return true;
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Reached when the card is unmounted or when prepare or start throws. The field is nulled
		// so that stopRecording skips this recorder later.
		recorder.release();
		recorder = null;
		return false;
	}

	/**
	 * @function  停止录音 
	 */
	private void stopRecording(){
		if(recorder != null){
			try{
				recorder.setOnErrorListener(null);
				recorder.setOnInfoListener(null);
				recorder.setPreviewDisplay(null);
				// Any exception from stop, or from the calls before it, is only logged. In that
				// case release is skipped and the recorder field stays set.
				recorder.stop();
				recorder.release();
				recorder = null;
			}catch(IllegalStateException e){
				Log.i("Exception", Log.getStackTraceString(e));
			}catch(RuntimeException e){
				Log.i("Exception", Log.getStackTraceString(e));
			}catch (Exception e) {
				Log.i("Exception", Log.getStackTraceString(e));

			}
		}
	}

	/**
	 * @function 增加录音时长1S
	 */
	public void addTimeUsed() {
		// For example, when secondsUsed goes from 124 to 125, timeText becomes "02:05".
		this.secondsUsed++;
		timeText = getMin() + ":" + getSec();
	}


	public CharSequence getMin() {
		// Minutes are not capped at 59: 6000 seconds gives "100". Zero-padding applies only to
		// values below 10, for example 3 gives "03".
		int min = secondsUsed / 60;
		String txt = "";
		if (min < 10) {
			txt += "0";
		}
		txt += min;
		return txt;
	}

	public CharSequence getSec() {
		int second = secondsUsed % 60;
		String txt = "";
		if (second < 10) {
			txt += "0";
		}
		txt += second;
		return txt;
	}

	/**
	 * 返回、开始录音、结束录音（结束时返回录音文件路径和时长）
	 */
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		switch (v.getId()) {
			case R.id.buttonleft:
				// The recorder is stopped only if a file was created. No result is set, so the
				// caller receives the default RESULT_CANCELED.
				if(outputFile!=null){
					stopRecording();
				}
					finish();
					overridePendingTransition(R.anim.push_left_in,
							R.anim.push_right_out);

				break;
			case R.id.btn_start:
				// Short-circuit evaluation means startRecording runs only after prepareRecorder
				// succeeds.
				if(prepareRecorder() && startRecording()){
					startButton.setVisibility(View.GONE);
					stopButton.setVisibility(View.VISIBLE);
					// Clearing any pending tick first keeps a single timer loop running if start
					// is tapped again.
					timerHandler.removeMessages(1);
					startTimer();
					paused = false;
				}

				break;
			case R.id.btn_stop:
				paused = true;
				// The duration is captured before the counter is reset to zero.
				int time = secondsUsed;
				secondsUsed = 0;
				stopRecording();
				Intent intent = new Intent();
				// The stop button is shown only after a successful start, so outputFile is set
				// when this line runs.
				intent.putExtra("audioname", outputFile.getAbsolutePath());
				intent.putExtra("time", time);
				setResult(RESULT_OK, intent);
				finish();
				break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Card state is checked once, at creation, and this single value governs both the
		// directory setup and startRecording.
		sdCardMounted = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);

		// The "against" type adds an "against" folder level. Both paths end with the stored
		// channel flag.
		String data=getIntent().getStringExtra("type");
		if("against".equals(data)){
			saveDir = ToastUtil.savePath+"/against/"+AppPrefs.getCflag(RecordActivity.this);	
		}else{
			saveDir = ToastUtil.savePath+""+AppPrefs.getCflag(RecordActivity.this);
		}
		if(sdCardMounted){
			recordDir = new File(saveDir);
			recordDir.mkdirs();
		}

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);// 必须在setContentView之前调用
		setContentView(R.layout.recordactivity);
		initViews();
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ToastUtil.cancelToast();
		// Removing pending ticks stops the timer loop, so it does not keep running after the
		// activity is destroyed.
		timerHandler.removeMessages(1);
		stopRecording();
	}

	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsUtil.pauseAnalytics(this);
		// Setting paused also stops counting for the timer loop, and onResume clears it again.
		this.paused = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsUtil.resumeAnalytics(this);
		this.paused = false;
	}


}
