package com.belvenix.shakeshake;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvenix.response.CouponDetailData;
import com.belvenix.response.CouponDetailResponse;
import com.belvenix.util.ImageLoaders;
import com.belvenix.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 优惠券详情：截止倒计时、确认兑换、商家位置
 */
public class CouponDetailActivity extends Activity implements View.OnClickListener {
	TextView countdownView;
	TextView bottomCountdownView;
	String endTime;
	CouponDetailData detail;
	Timer timer;
	boolean destroyed;
	final CouponDetailTimeHandler handler = new CouponDetailTimeHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coupon_detail);
		((TextView) findViewById(R.id.textviewtitle)).setText(R.string.coupon_title);
		countdownView = (TextView) findViewById(R.id.tv_countdown);
		bottomCountdownView = (TextView) findViewById(R.id.tv_countdown_bottom);
		findViewById(R.id.buttonleft).setOnClickListener(this);
		findViewById(R.id.bt).setOnClickListener(this);
		findViewById(R.id.tv_address).setOnClickListener(this);
		new DetailTask().execute();
	}

	CharSequence getDistanceTime(String end) {
		return distance(this, end);
	}

	/** 距截止时间 end（yyyy-MM-dd HH:mm:ss）还剩的天、时、分、秒 */
	static CharSequence distance(Context context, String end) {
		long left;
		try {
			left = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(end).getTime() - System.currentTimeMillis()) / 1000;
		} catch (Exception e) {
			return "";
		}
		if (left <= 0) {
			return context.getString(R.string.coupon_ended);
		}
		return context.getString(R.string.coupon_countdown, left / 86400, left / 3600 % 24, left / 60 % 60, left % 60);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.buttonleft) {
			finish();
		} else if (detail != null && v.getId() == R.id.bt) {
			new AlertDialog.Builder(this).setMessage(getString(R.string.coupon_confirm, detail.credit))
					.setPositiveButton(R.string.coupon_ok, new CouponDetailConfirmListener(this))
					.setNegativeButton(R.string.coupon_cancel, new CouponDetailCancelListener(this)).show();
		} else if (detail != null) {
			Intent intent = new Intent(this, MapActivity.class);
			intent.putExtra("addr", detail.name);
			intent.putExtra("x", detail.longitude.trim());
			intent.putExtra("y", detail.latitude.trim());
			startActivity(intent);
		}
	}

	@Override
	protected void onDestroy() {
		destroyed = true;
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}

	class DetailTask extends AsyncTask<Object, Object, CouponDetailResponse> {
		@Override
		protected CouponDetailResponse doInBackground(Object... params) {
			return ShopRequests.get(getApplicationContext(), "api_coupon_detail&coupon_id=" + getIntent().getStringExtra("id"),
					CouponDetailResponse.class);
		}

		@Override
		protected void onPostExecute(CouponDetailResponse result) {
			if (result == null || result.data == null) {
				ToastUtil.showToast(CouponDetailActivity.this, R.string.no_network);
				return;
			}
			detail = result.data;
			endTime = detail.end_time;
			((TextView) findViewById(R.id.tv_name)).setText(detail.name);
			((TextView) findViewById(R.id.tv_content)).setText(detail.price + "\n" + detail.credit);
			((TextView) findViewById(R.id.tv_num)).setText(getString(R.string.coupon_left, detail.has_count));
			((TextView) findViewById(R.id.tv_desc)).setText(detail.description);
			ImageLoaders.display2(detail.imgurl, (ImageView) findViewById(R.id.image));
			if (timer == null && !destroyed) {
				timer = new Timer();
				timer.schedule(new TimerTask() {
					@Override
					public void run() {
						handler.sendEmptyMessage(1);
					}
				}, 0, 1000);
			}
		}
	}

	class ConfirmTask extends AsyncTask<Object, Object, CouponDetailResponse> {
		@Override
		protected CouponDetailResponse doInBackground(Object... params) {
			return ShopRequests.get(getApplicationContext(), "api_coupon_exchange&coupon_id=" + detail.id, CouponDetailResponse.class);
		}

		@Override
		protected void onPostExecute(CouponDetailResponse result) {
			if (result == null) {
				ToastUtil.showToast(CouponDetailActivity.this, R.string.no_network);
				return;
			}
			ToastUtil.showToast(CouponDetailActivity.this, result.message);
			if ("1".equals(result.status)) {
				new DetailTask().execute();
			}
		}
	}
}
