package com.belvenix.shakeshake;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belvenix.response.MyShowListData;
import com.belvenix.response.MyShowListResponse;
import com.belvenix.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 版块的秀列表：滚到底加载下一页，点击查看秀详情
 */
public class MyShowListActivity extends Activity implements View.OnClickListener {
	List<MyShowListData> showList = new ArrayList<MyShowListData>();
	boolean loading;
	MyShowListResponse showListData;
	int currentPage = 1;
	ListView listView;
	View footerView;
	ArrayAdapter<String> adapter;
	String fid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_list);
		fid = getIntent().getStringExtra("id");
		((TextView) findViewById(R.id.textviewtitle)).setText(getIntent().getStringExtra("title"));
		findViewById(R.id.buttonleft).setOnClickListener(this);
		findViewById(R.id.swipe_refresh).setEnabled(false);
		footerView = getLayoutInflater().inflate(R.layout.shop_list_footer, null);
		listView = (ListView) findViewById(R.id.shop_list);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ShowListItemClickListener(this));
		listView.setOnScrollListener(new ShowListScrollListener(this));
		loading = true;
		listView.post(new ShowListLoadRunnable(this));
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	MyShowListResponse load() {
		return ShakePlugin.post("api_show_list", ShakePlugin.userQuery(this) + "&fid=" + fid + "&page=" + currentPage, MyShowListResponse.class);
	}

	void show(MyShowListResponse result) {
		loading = false;
		listView.removeFooterView(footerView);
		if (result == null || result.data == null) {
			ToastUtil.show(this, R.string.no_network);
			return;
		}
		showListData = result;
		for (MyShowListData item : result.data) {
			showList.add(item);
			adapter.add(item.subject);
		}
	}

	class LoadShowListTask extends AsyncTask<Object, Object, MyShowListResponse> {
		@Override
		protected MyShowListResponse doInBackground(Object... params) {
			currentPage = 1;
			return load();
		}

		@Override
		protected void onPostExecute(MyShowListResponse result) {
			if (result != null && result.data != null) {
				showList.clear();
				adapter.clear();
			}
			show(result);
		}
	}

	class LoadShowListMoreTask extends AsyncTask<Object, Object, MyShowListResponse> {
		@Override
		protected MyShowListResponse doInBackground(Object... params) {
			return load();
		}

		@Override
		protected void onPostExecute(MyShowListResponse result) {
			show(result);
		}
	}
}
