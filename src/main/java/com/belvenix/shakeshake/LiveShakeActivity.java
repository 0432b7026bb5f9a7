package com.belvenix.shakeshake;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.belvenix.response.LiveShakeCheckOutResponse;
import com.belvenix.response.LiveShakePresentData;
import com.belvenix.response.LiveShakeResponse;
import com.belvenix.theme.AppConfig;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

/**
 * 直播摇一摇：节目直播时摇动赢积分，抽屉里列出本场奖品
 */
public class LiveShakeActivity extends Activity {
	View shakeImage;
	Animation shakeAnimation;
	ShakeSensorDetector shakeDetector;
	AnimationDrawable frameAnimation;
	View glowView;
	SoundPool soundPool;
	int soundId;
	View dragHandle;
	View drawerContent;
	boolean scoreInProgress;
	boolean refreshing;
	boolean paused;
	SwipeRefreshLayout refreshLayout;
	ArrayAdapter<String> prizeAdapter;
	TextView resultText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shake_drawer);
		findViewById(R.id.title).setBackgroundColor(Color.parseColor(AppConfig.themeColor));
		((TextView) findViewById(R.id.textviewtitle)).setText(R.string.shake_alter_content);
		shakeImage = findViewById(R.id.shake_hand);
		shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
		glowView = findViewById(R.id.shake_glow);
		frameAnimation = (AnimationDrawable) glowView.getBackground();
		soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		soundId = soundPool.load(this, R.raw.shake_sound, 1);
		resultText = (TextView) findViewById(R.id.shake_result);
		dragHandle = findViewById(R.id.shake_drawer_handle);
		drawerContent = findViewById(R.id.shake_drawer_content);
		SlidingDrawer drawer = (SlidingDrawer) findViewById(R.id.shake_drawer);
		drawer.setOnDrawerOpenListener(new LiveShakeDrawerOpenListener(this));
		drawer.setOnDrawerCloseListener(new LiveShakeDrawerCloseListener(this));
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.shake_refresh);
		refreshLayout.setOnRefreshListener(new LiveShakeRefreshListener(this));
		prizeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		((ListView) findViewById(R.id.shake_task_list)).setAdapter(prizeAdapter);
		refreshing = true;
		NBSAsyncTaskInstrumentation.execute(new LiveShakeRefreshTask(), new Object[0]);
	}

	@Override
	protected void onResume() {
		super.onResume();
		paused = false;
		shakeDetector = new ShakeSensorDetector(this);
		shakeDetector.setListener(new LiveShakeListener(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		paused = true;
		shakeDetector.unregister();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		soundPool.release();
	}

	void startVibrato() {
		((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(new long[] { 500, 200, 500, 200 }, -1);
	}

	/** 本场直播的奖品 */
	class LiveShakeRefreshTask extends AsyncTask<Object, Void, LiveShakeCheckOutResponse> {
		@Override
		protected LiveShakeCheckOutResponse doInBackground(Object... params) {
			return ShakePlugin.post("api_live_prize_list", "source=yaoyiyao", LiveShakeCheckOutResponse.class);
		}

		@Override
		protected void onPostExecute(LiveShakeCheckOutResponse result) {
			refreshing = false;
			refreshLayout.setRefreshing(false);
			if (result != null && "ok".equals(result.status) && result.data != null && result.data.prize_list != null) {
				prizeAdapter.clear();
				for (LiveShakePresentData prize : result.data.prize_list) {
					prizeAdapter.add(prize.level + " " + prize.prize_name + " x" + prize.num);
				}
			}
		}
	}

	/** 直播中摇动，向服务器领取积分 */
	class LiveShakeScoreTask extends AsyncTask<Object, Void, LiveShakeResponse> {
		@Override
		protected void onPreExecute() {
			scoreInProgress = true;
		}

		@Override
		protected LiveShakeResponse doInBackground(Object... params) {
			return ShakePlugin.post("api_live_shake", ShakePlugin.userQuery(LiveShakeActivity.this) + "&source=live", LiveShakeResponse.class);
		}

		@Override
		protected void onPostExecute(LiveShakeResponse result) {
			scoreInProgress = false;
			frameAnimation.stop();
			glowView.setVisibility(View.INVISIBLE);
			if (result != null) {
				resultText.setText(result.message);
			}
			if (!paused) {
				shakeDetector.register();
			}
		}
	}
}
