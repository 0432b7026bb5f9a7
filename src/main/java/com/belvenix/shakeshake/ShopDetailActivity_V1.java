package com.belvenix.shakeshake;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvenix.response.ShopDetailData;
import com.belvenix.response.ShopDetailResponse_V1;
import com.belvenix.util.ImageLoaders;
import com.mj.sdk.playsdk.activity.ShopWebActivity;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 优惠详情页面：tid 为商品ID，type 为 1 时来自兑换记录，不再显示兑换按钮
 */
public class ShopDetailActivity_V1 extends Activity implements View.OnClickListener {
	TextView countdownText;
	String endTime;
	ShopDetailData detail;
	ShopDetailHandler handler = new ShopDetailHandler(this);
	Timer timer;
	boolean destroyed;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_detail);
		((TextView) findViewById(R.id.textviewtitle)).setText(R.string.shop_detail);
		findViewById(R.id.buttonleft).setOnClickListener(this);
		countdownText = (TextView) findViewById(R.id.tv_countdown);
		findViewById(R.id.buttonright).setVisibility(getIntent().getIntExtra("type", 0) == 1 ? View.GONE : View.VISIBLE);
		new ShopDetailTask().execute();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		destroyed = true;
		if (timer != null) {
			timer.cancel();
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
			case R.id.buttonleft:
				finish();
				return;
			case R.id.image:
				intent = new Intent(this, ShopDetailPicActivity.class);
				intent.putExtra("type", "shop");
				intent.putExtra("pic", detail.att);
				break;
			case R.id.tv_desc:
				intent = new Intent(this, ShopWebActivity.class);
				intent.putExtra("url", detail.detail_url);
				break;
			case R.id.buttonright:
				intent = new Intent(this, ShopExchangeActivity.class);
				intent.putExtra("tid", detail.tid);
				break;
		}
		startActivity(intent);
		overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
	}

	/** 距结束时间（秒）的剩余时间 */
	String getDistanceTime(String endTime) {
		long left = Long.parseLong(endTime) - System.currentTimeMillis() / 1000;
		if (left <= 0) {
			return getString(R.string.shop_ended);
		}
		return getString(R.string.shop_countdown, left / 86400, left / 3600 % 24, left / 60 % 60, left % 60);
	}

	class ShopDetailTask extends AsyncTask<Object, Object, ShopDetailResponse_V1> {
		@Override
		protected ShopDetailResponse_V1 doInBackground(Object... params) {
			return ShopRequests.get(getApplicationContext(), "api_shop_detail&tid=" + getIntent().getStringExtra("tid"), ShopDetailResponse_V1.class);
		}

		@Override
		protected void onPostExecute(ShopDetailResponse_V1 result) {
			if (result == null || result.data == null) {
				return;
			}
			detail = result.data;
			((TextView) findViewById(R.id.tv_name)).setText(detail.name);
			((TextView) findViewById(R.id.tv_content)).setText(getString(R.string.shop_detail_info,
					detail.ext_price, detail.real_price, detail.stock, detail.getaddr, detail.post_info));
			ImageView image = (ImageView) findViewById(R.id.image);
			ImageLoaders.display2(detail.att, image);
			image.setOnClickListener(ShopDetailActivity_V1.this);
			findViewById(R.id.tv_desc).setOnClickListener(ShopDetailActivity_V1.this);
			findViewById(R.id.buttonright).setOnClickListener(ShopDetailActivity_V1.this);
			endTime = detail.starttimeto;
			if (destroyed) {
				return;
			}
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
