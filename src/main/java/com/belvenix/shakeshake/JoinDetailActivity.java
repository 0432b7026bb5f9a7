package com.belvenix.shakeshake;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belvenix.response.JoinActivityResponse;
import com.belvenix.response.JoinDetailData;
import com.belvenix.response.JoinDetailResponse;
import com.belvenix.user.activity.LoginActivity;
import com.belvenix.util.TencentConfig;
import com.belvenix.util.ToastUtil;
import com.belvenix.util.UserPrefs;

/**
 * 活动详情：报名参加，分享到QQ
 */
public class JoinDetailActivity extends Activity implements View.OnClickListener {
	String id;
	String imgUrl;
	JoinDetailData detail;
	Button joinButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_join_detail);
		id = getIntent().getStringExtra("id");
		imgUrl = getIntent().getStringExtra("imgurl");
		((TextView) findViewById(R.id.textviewtitle)).setText(R.string.join_detail_title);
		findViewById(R.id.buttonleft).setOnClickListener(this);
		Button share = (Button) findViewById(R.id.buttonright);
		share.setVisibility(View.VISIBLE);
		share.setText(R.string.join_share);
		share.setOnClickListener(this);
		joinButton = (Button) findViewById(R.id.buttonSend);
		joinButton.setOnClickListener(this);
		joinButton.setEnabled(false);
		new JoinDetailTask().execute();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.buttonSend) {
			if (UserPrefs.getLoginState(this) < 0) {
				startActivity(new Intent(this, LoginActivity.class));
			} else {
				new JoinTask().execute();
			}
		} else if (v.getId() == R.id.buttonright) {
			if (detail == null) {
				return;
			}
			if (TencentConfig.tencentAuth == null) {
				TencentConfig.tencentAuth = com.tencent.tauth.c_2.createInstance(TencentConfig.appId, getApplicationContext());
			}
			Bundle params = new Bundle();
			params.putString("title", detail.subject);
			params.putString("summary", detail.message);
			params.putString("targetUrl", detail.message_url);
			params.putString("imageUrl", imgUrl);
			TencentConfig.tencentAuth.shareToQQ(this, params, new JoinDetailShareListener(this));
		} else {
			finish();
		}
	}

	void showDetail() {
		((TextView) findViewById(R.id.tv_title)).setText(detail.subject);
		((TextView) findViewById(R.id.tv_time)).setText(detail.starttime + " - " + detail.endtime);
		((TextView) findViewById(R.id.tv_address)).setText(detail.address);
		((TextView) findViewById(R.id.tv_num)).setText(getString(R.string.join_people, detail.peoplenum));
		((TextView) findViewById(R.id.tv_content)).setText(detail.message);
		joinButton.setEnabled("0".equals(detail.astatus));
		joinButton.setText("0".equals(detail.astatus) ? R.string.join_button : "1".equals(detail.astatus) ? R.string.join_joined : R.string.join_ended);
	}

	class JoinDetailTask extends AsyncTask<Object, Object, JoinDetailResponse> {
		@Override
		protected JoinDetailResponse doInBackground(Object... params) {
			return ShakePlugin.post("api_join_detail", ShakePlugin.userQuery(JoinDetailActivity.this) + "&id=" + id, JoinDetailResponse.class);
		}

		@Override
		protected void onPostExecute(JoinDetailResponse result) {
			if (result == null || result.data == null) {
				ToastUtil.show(JoinDetailActivity.this, result == null ? getString(R.string.no_network) : result.message);
				return;
			}
			detail = result.data;
			showDetail();
		}
	}

	class JoinTask extends AsyncTask<Object, Object, JoinActivityResponse> {
		@Override
		protected JoinActivityResponse doInBackground(Object... params) {
			return ShakePlugin.post("api_join", ShakePlugin.userQuery(JoinDetailActivity.this) + "&id=" + id, JoinActivityResponse.class);
		}

		@Override
		protected void onPostExecute(JoinActivityResponse result) {
			ToastUtil.show(JoinDetailActivity.this, result == null ? getString(R.string.no_network) : result.message);
			if (result != null && "ok".equals(result.status)) {
				new JoinDetailTask().execute();
			}
		}
	}
}
