package com.belvenix.shakeshake;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvenix.response.ServiceResponse;
import com.belvenix.util.AnalyticsUtil;
import com.belvenix.util.HttpApi;

/**
 * 转乐服务：服务项列表，点击按 key 打开对应页面
 */
public class ServiceActivity extends Activity implements View.OnClickListener {
	ServiceResponse serviceData;
	Activity activityContext;
	LinearLayout serviceLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activityContext = this;
		setContentView(R.layout.activity_service);
		((TextView) findViewById(R.id.textviewtitle)).setText(R.string.service_title);
		findViewById(R.id.buttonleft).setOnClickListener(this);
		serviceLayout = (LinearLayout) findViewById(R.id.gridview);
		serviceData = HttpApi.serviceResponse;
		if (serviceData != null) {
			showServices();
		}
		new LoadServiceTask().execute();
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	void showServices() {
		serviceLayout.removeAllViews();
		ServiceItemClickListener listener = new ServiceItemClickListener(this);
		for (int i = 0; i < serviceData.data.length; i++) {
			TextView item = (TextView) getLayoutInflater().inflate(R.layout.item_service, serviceLayout, false);
			item.setId(i);
			item.setText(serviceData.data[i].name);
			item.setOnClickListener(listener);
			serviceLayout.addView(item);
		}
	}

	/** 上报服务项点击 */
	void asyncHttp(final int id) {
		final String query = ShakePlugin.userQuery(this) + "&key=" + serviceData.data[id].key;
		new Thread() {
			@Override
			public void run() {
				ShakePlugin.post("api_service_click", query, ServiceResponse.class);
			}
		}.start();
	}

	void onServiceOpened(String name) {
		AnalyticsUtil.recordEvent(this, "service", name, name);
	}

	class LoadServiceTask extends AsyncTask<Object, Object, ServiceResponse> {
		@Override
		protected ServiceResponse doInBackground(Object... params) {
			return ShakePlugin.post("api_service_list", ShakePlugin.userQuery(activityContext), ServiceResponse.class);
		}

		@Override
		protected void onPostExecute(ServiceResponse result) {
			if (result == null || result.data == null) {
				return;
			}
			serviceData = result;
			HttpApi.serviceResponse = result;
			showServices();
		}
	}
}
