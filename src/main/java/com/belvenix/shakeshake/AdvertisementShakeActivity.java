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

import com.belvenix.response.ADShakeCheckOutResponse;
import com.belvenix.response.ADShakeTaskListResponse;
import com.belvenix.response.ShakeScoreResponse;
import com.belvenix.theme.AppConfig;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 广告摇一摇：摇动得积分，抽屉里列出广告任务
 */
public class AdvertisementShakeActivity extends Activity {
	View shakeImage;
	Animation shakeAnimation;
	ShakeSensorDetector shakeDetector;
	boolean shaking;
	AnimationDrawable frameAnimation;
	View glowView;
	SoundPool soundPool;
	int soundId;
	View drawerHandle;
	View animatedView;
	View draggerView;
	View reportView;
	List<ADShakeTaskListResponse> taskList = new ArrayList<ADShakeTaskListResponse>();
	boolean isLoading;
	SwipeRefreshLayout refreshLayout;
	ArrayAdapter<String> taskAdapter;
	TextView resultText;
	boolean resumed;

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
		drawerHandle = draggerView = findViewById(R.id.shake_drawer_handle);
		animatedView = reportView = findViewById(R.id.shake_drawer_content);
		SlidingDrawer drawer = (SlidingDrawer) findViewById(R.id.shake_drawer);
		drawer.setOnDrawerOpenListener(new AdDrawerOpenListener(this));
		drawer.setOnDrawerCloseListener(new AdvertisementDrawerCloseListener(this));
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.shake_refresh);
		refreshLayout.setOnRefreshListener(new AdvertisementRefreshListener(this));
		ListView listView = (ListView) findViewById(R.id.shake_task_list);
		taskAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		listView.setAdapter(taskAdapter);
		listView.setOnItemClickListener(new AdvertisementItemClickListener(this));
		isLoading = true;
		NBSAsyncTaskInstrumentation.execute(new AdsTask(), new Object[0]);
	}

	@Override
	protected void onResume() {
		super.onResume();
		resumed = true;
		shakeDetector = new ShakeSensorDetector(this);
		shakeDetector.setListener(new ShakeAnimationListener(this));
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
		((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(new long[] { 500, 200, 500, 200 }, -1);
	}

	/** 广告任务列表 */
	class AdsTask extends AsyncTask<Object, Void, ADShakeCheckOutResponse> {
		@Override
		protected ADShakeCheckOutResponse doInBackground(Object... params) {
			return ShakePlugin.post("api_ad_task_list", "source=yaoyiyao", ADShakeCheckOutResponse.class);
		}

		@Override
		protected void onPostExecute(ADShakeCheckOutResponse result) {
			isLoading = false;
			refreshLayout.setRefreshing(false);
			if (result != null && "ok".equals(result.status) && result.data != null && result.data.list != null) {
				taskList = Arrays.asList(result.data.list);
				taskAdapter.clear();
				for (ADShakeTaskListResponse task : taskList) {
					taskAdapter.add(task.task_name);
				}
			}
		}
	}

	/** 摇动后向服务器领取积分 */
	class ScorePointTask extends AsyncTask<Object, Void, ShakeScoreResponse> {
		@Override
		protected void onPreExecute() {
			shaking = true;
		}

		@Override
		protected ShakeScoreResponse doInBackground(Object... params) {
			return ShakePlugin.post("api_shake_score", ShakePlugin.userQuery(AdvertisementShakeActivity.this) + "&source=advertisement", ShakeScoreResponse.class);
		}

		@Override
		protected void onPostExecute(ShakeScoreResponse result) {
			shaking = false;
			frameAnimation.stop();
			glowView.setVisibility(View.INVISIBLE);
			if (result != null) {
				resultText.setText("ok".equals(result.status)
						? getString(R.string.shake_score_result, result.add_score, result.total_score) : result.message);
			}
			if (resumed) {
				shakeDetector.register();
			}
		}
	}
}
