package com.belvenix.shakeshake;

import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belvenix.response.MicroCommunityListData;
import com.belvenix.response.MicroCommunityListResponse;
import com.belvenix.theme.AppConfig;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 开心摇：摇友的帖子列表
 */
public class HappyShakeActivity extends Activity {
	List<MicroCommunityListData> items = new ArrayList<MicroCommunityListData>();
	MicroCommunityListResponse data;
	boolean isLoading;
	int page = 1;
	ListView listView;
	View footerView;
	ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ad_present);
		findViewById(R.id.title).setBackgroundColor(Color.parseColor(AppConfig.themeColor));
		((TextView) findViewById(R.id.textviewtitle)).setText(R.string.title_happy_shake);
		listView = (ListView) findViewById(R.id.shake_task_list);
		footerView = getLayoutInflater().inflate(android.R.layout.simple_list_item_1, null);
		((TextView) footerView).setText(R.string.shake_loading);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new HappyShakeItemClickListener(this));
		listView.setOnScrollListener(new HappyShakeScrollListener(this));
		isLoading = true;
		new Handler().post(new HappyShakeRunnable(this));
	}

	MicroCommunityListResponse load() {
		return ShakePlugin.post("api_happy_shake_list", "page=" + page, MicroCommunityListResponse.class);
	}

	void show(MicroCommunityListResponse result, boolean append) {
		isLoading = false;
		if (listView.getFooterViewsCount() > 0) {
			listView.removeFooterView(footerView);
		}
		if (result == null || !"ok".equals(result.status) || result.data == null) {
			return;
		}
		data = result;
		if (!append) {
			items.clear();
			adapter.clear();
		}
		items.addAll(Arrays.asList(result.data));
		for (MicroCommunityListData item : result.data) {
			adapter.add(item.title);
		}
	}

	class HappyShakeRefreshTask extends AsyncTask<Object, Void, MicroCommunityListResponse> {
		@Override
		protected MicroCommunityListResponse doInBackground(Object... params) {
			page = 1;
			return load();
		}

		@Override
		protected void onPostExecute(MicroCommunityListResponse result) {
			show(result, false);
		}
	}

	class HappyShakeLoadMoreTask extends AsyncTask<Object, Void, MicroCommunityListResponse> {
		@Override
		protected MicroCommunityListResponse doInBackground(Object... params) {
			return load();
		}

		@Override
		protected void onPostExecute(MicroCommunityListResponse result) {
			show(result, true);
		}
	}
}
