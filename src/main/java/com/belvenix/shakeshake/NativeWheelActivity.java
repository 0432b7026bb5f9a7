package com.belvenix.shakeshake;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.belvenix.response.WheelInfoResponse;
import com.belvenix.response.WheelResultResponse;
import com.belvenix.util.ToastUtil;
import com.belvenix.util.UserPrefs;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

import java.util.Random;

/**
 * 大转盘（抽奖页的第一个标签）：转盘分四格，顺时针依次是一、二、三等奖和谢谢参与
 */
public class NativeWheelActivity extends Activity implements View.OnClickListener {
	View plateView;
	TextView contentView;
	AnimationDrawable spinEffect;
	boolean isRotating;
	int rotateAngle;
	String[] prizeNames;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_native_wheel);
		prizeNames = getResources().getStringArray(R.array.shake_prize_names);
		plateView = findViewById(R.id.wheel_plate);
		contentView = (TextView) findViewById(R.id.shake_result);
		spinEffect = (AnimationDrawable) findViewById(R.id.shake_glow).getBackground();
		findViewById(R.id.wheel_start).setOnClickListener(this);
		NBSAsyncTaskInstrumentation.execute(new WheelInfoTask(), new Object[0]);
	}

	@Override
	public void onClick(View v) {
		if (isRotating) {
			return;
		}
		isRotating = true;
		spinEffect.start();
		if (UserPrefs.getLoginState(this) > 0) {
			NBSAsyncTaskInstrumentation.execute(new WheelDrawTask(), new Object[0]);
		} else {
			rotate(new Random().nextInt(4));
		}
	}

	/** 转到第 draw 格的中间，指针在正上方 */
	void rotate(int draw) {
		rotateAngle = 360 * 5 + (360 - (draw * 90 + 45));
		RotateAnimation animation = new RotateAnimation(0, rotateAngle, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(3000);
		animation.setFillAfter(true);
		animation.setInterpolator(new DecelerateInterpolator());
		animation.setAnimationListener(new NativeWheelAnimationListener(this));
		plateView.startAnimation(animation);
	}

	/** 指针所指的格子对应的结果文字 */
	String compareAngle(int angle) {
		int index = (360 - angle) % 360 / 90;
		if (index < 3) {
			return "恭喜您！\n抽中" + prizeNames[index] + "！";
		}
		return prizeNames[index] + "！\n大奖等着您！";
	}

	class WheelInfoTask extends AsyncTask<Object, Void, WheelInfoResponse> {
		@Override
		protected WheelInfoResponse doInBackground(Object... params) {
			return ShakePlugin.post("api_wheel_info", "type=wheel", WheelInfoResponse.class);
		}

		@Override
		protected void onPostExecute(WheelInfoResponse result) {
			if (result != null && "ok".equals(result.status) && result.data != null) {
				prizeNames[0] = result.data.first.name;
				prizeNames[1] = result.data.second.name;
				prizeNames[2] = result.data.third.name;
				contentView.setText(result.data.content);
			}
		}
	}

	/** 由服务器决定转到哪一格 */
	class WheelDrawTask extends AsyncTask<Object, Void, WheelResultResponse> {
		@Override
		protected WheelResultResponse doInBackground(Object... params) {
			return ShakePlugin.post("api_wheel_draw", ShakePlugin.userQuery(NativeWheelActivity.this) + "&type=wheel", WheelResultResponse.class);
		}

		@Override
		protected void onPostExecute(WheelResultResponse result) {
			if (result != null && "ok".equals(result.status) && result.data != null) {
				rotate(result.data.draw);
			} else {
				isRotating = false;
				spinEffect.stop();
				ToastUtil.show(NativeWheelActivity.this,
						result != null ? result.message : getString(R.string.shake_network_error));
			}
		}
	}
}
