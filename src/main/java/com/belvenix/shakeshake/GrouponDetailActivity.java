package com.belvenix.shakeshake;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belvenix.response.GrouponDetailData;
import com.belvenix.response.GrouponDetailResponse;
import com.belvenix.response.GrouponDetailSpecData;
import com.belvenix.util.ImageLoaders;
import com.belvenix.util.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 团购详情：选规格、倒计时，进入下单
 */
public class GrouponDetailActivity extends Activity implements View.OnClickListener {
	GrouponDetailData detail;
	TextView countdownView;
	String endTime;
	RadioGroup specGroup;
	Timer timer;
	boolean destroyed;
	final GrouponDetailCountdownHandler handler = new GrouponDetailCountdownHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_groupon_detail);
		((TextView) findViewById(R.id.textviewtitle)).setText(R.string.groupon_title);
		findViewById(R.id.buttonleft).setOnClickListener(this);
		findViewById(R.id.bt).setOnClickListener(this);
		countdownView = (TextView) findViewById(R.id.tv_countdown);
		specGroup = (RadioGroup) findViewById(R.id.rg_spec);
		specGroup.setOnCheckedChangeListener(new GrouponDetailCheckedListener(this));
		new DetailTask().execute();
	}

	CharSequence getDistanceTime(String end) {
		return CouponDetailActivity.distance(this, end);
	}

	GrouponDetailSpecData checkedSpec() {
		int index = specGroup.indexOfChild(findViewById(specGroup.getCheckedRadioButtonId()));
		return index < 0 ? null : detail._specs[index];
	}

	void ChangePrice() {
		GrouponDetailSpecData spec = checkedSpec();
		if (spec != null) {
			((TextView) findViewById(R.id.tv_content)).setText(getString(R.string.groupon_price, spec.group_price, detail.price, detail.ordercount));
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.buttonleft) {
			finish();
		} else if (detail != null && checkedSpec() != null) {
			Intent intent = new Intent(this, GrouponBuyActivity.class);
			intent.putExtra("groupid", detail.group_id);
			intent.putExtra("name", detail.goods_name);
			intent.putExtra("spec", checkedSpec());
			intent.putExtra("limit", "1".equals(detail.paytype) ? Long.parseLong(detail.max_per_user) : 0L);
			intent.putExtra("credits", detail.credits);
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

	class DetailTask extends AsyncTask<Object, Object, GrouponDetailResponse> {
		@Override
		protected GrouponDetailResponse doInBackground(Object... params) {
			return ShopRequests.get(getApplicationContext(), "api_groupon_detail&groupid=" + getIntent().getStringExtra("groupid"),
					GrouponDetailResponse.class);
		}

		@Override
		protected void onPostExecute(GrouponDetailResponse result) {
			if (result == null || result.data == null) {
				ToastUtil.showToast(GrouponDetailActivity.this, R.string.no_network);
				return;
			}
			detail = result.data;
			endTime = detail.end_time;
			((TextView) findViewById(R.id.tv_name)).setText(detail.goods_name);
			((TextView) findViewById(R.id.tv_desc)).setText(detail.description);
			ImageLoaders.display2(detail.default_image, (ImageView) findViewById(R.id.image));
			for (GrouponDetailSpecData spec : detail._specs) {
				RadioButton button = new RadioButton(GrouponDetailActivity.this);
				button.setId(View.generateViewId());
				button.setText(spec.spec);
				specGroup.addView(button);
			}
			specGroup.check(specGroup.getChildAt(0).getId());
			if (!destroyed) {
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
}
