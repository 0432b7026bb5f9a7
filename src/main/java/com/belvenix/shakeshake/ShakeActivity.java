package com.belvenix.shakeshake;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.belvenix.response.ShakeADResponse;
import com.belvenix.response.ShakeScoreResponse;
import com.belvenix.theme.AppConfig;
import com.belvenix.util.ToastUtil;
import com.belvenix.util.UserPrefs;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

/**
 * 摇积分页面
 */
public class ShakeActivity extends Activity {
	View handView;
	Animation shakeAnimation;
	ShakeSensorDetector shakeDetector;
	AnimationDrawable resultAnimation;
	View resultView;
	SoundPool soundPool;
	int soundId;
	boolean isRequesting;
	boolean resumed;
	View voiceButton;
	ShakeADResponse textLinkData;
	TextView resultText;
	TextView linkText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shake);
		findViewById(R.id.title).setBackgroundColor(Color.parseColor(AppConfig.themeColor));
		((TextView) findViewById(R.id.textviewtitle)).setText(R.string.shake_alter_content);
		View back = findViewById(R.id.buttonleft);
		back.setVisibility(View.VISIBLE);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		handView = findViewById(R.id.shake_hand);
		shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
		resultView = findViewById(R.id.shake_glow);
		resultAnimation = (AnimationDrawable) resultView.getBackground();
		soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		soundId = soundPool.load(this, R.raw.shake_sound, 1);
		voiceButton = findViewById(R.id.shake_voice);
		voiceButton.setBackgroundResource(UserPrefs.getShakeVoice(this) ? R.drawable.voice_open : R.drawable.voice_close);
		voiceButton.setOnClickListener(new ShakeVoiceToggleListener(this));
		resultText = (TextView) findViewById(R.id.shake_result);
		linkText = (TextView) findViewById(R.id.shake_link);
		linkText.setOnClickListener(new ShakeWebLinkClickListener(this));
		NBSAsyncTaskInstrumentation.execute(new TextLinkTask(), new Object[0]);
	}

	@Override
	protected void onResume() {
		super.onResume();
		resumed = true;
		shakeDetector = new ShakeSensorDetector(this);
		shakeDetector.setListener(new ShakeDetectedListener(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		resumed = false;
		shakeDetector.unregister();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		soundPool.release();
	}

	void startVibrato() {
		Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		vibrator.vibrate(new long[] { 500, 200, 500, 200 }, -1);
	}

	/** 摇一摇页面的文字链 */
	class TextLinkTask extends AsyncTask<Object, Void, ShakeADResponse> {
		@Override
		protected ShakeADResponse doInBackground(Object... params) {
			return ShakePlugin.post("api_shake_link", "source=yaoyiyao", ShakeADResponse.class);
		}

		@Override
		protected void onPostExecute(ShakeADResponse result) {
			textLinkData = result;
			if (result != null && "ok".equals(result.status) && result.data != null) {
				linkText.setText(result.message);
				linkText.setVisibility(View.VISIBLE);
			}
		}
	}

	/** 把本次摇动提交给服务器，由服务器决定所得积分 */
	class ShakeScoreTask extends AsyncTask<Object, Void, ShakeScoreResponse> {
		@Override
		protected void onPreExecute() {
			isRequesting = true;
		}

		@Override
		protected ShakeScoreResponse doInBackground(Object... params) {
			return ShakePlugin.post("api_shake_score", ShakePlugin.userQuery(ShakeActivity.this) + "&source=yaoyiyao", ShakeScoreResponse.class);
		}

		@Override
		protected void onPostExecute(ShakeScoreResponse result) {
			isRequesting = false;
			resultAnimation.stop();
			resultView.setVisibility(View.INVISIBLE);
			if (result == null) {
				ToastUtil.show(ShakeActivity.this, getString(R.string.shake_network_error));
			} else if ("ok".equals(result.status)) {
				resultText.setText(getString(R.string.shake_score_result, result.add_score, result.total_score));
			} else {
				resultText.setText(result.message);
			}
			if (resumed) {
				shakeDetector.register();
			}
		}
	}
}
