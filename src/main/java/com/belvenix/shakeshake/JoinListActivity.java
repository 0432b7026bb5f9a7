package com.belvenix.shakeshake;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belvenix.response.JoinListData;
import com.belvenix.response.JoinListResponse;
import com.belvenix.util.ToastUtil;

/**
 * 活动报名名单：下拉刷新，滚到底加载下一页
 */
public class JoinListActivity extends Activity implements View.OnClickListener {
	boolean loadingMore;
	int currentPage = 1;
	JoinListResponse listResponse;
	ListView listView;
	View footerView;
	SwipeRefreshLayout refreshLayout;
	ArrayAdapter<String> adapter;
	String id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_list);
		id = getIntent().getStringExtra("id");
		((TextView) findViewById(R.id.textviewtitle)).setText(R.string.join_list_title);
		findViewById(R.id.buttonleft).setOnClickListener(this);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
		refreshLayout.setOnRefreshListener(new JoinListRefreshListener(this));
		footerView = getLayoutInflater().inflate(R.layout.shop_list_footer, null);
		listView = (ListView) findViewById(R.id.shop_list);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(new JoinListScrollListener(this));
		loadingMore = true;
		new JoinListRefreshTask().execute();
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	JoinListResponse load(int page) {
		return ShakePlugin.post("api_join_users", ShakePlugin.userQuery(this) + "&id=" + id + "&page=" + page, JoinListResponse.class);
	}

	void show(JoinListResponse result) {
		loadingMore = false;
		refreshLayout.setRefreshing(false);
		listView.removeFooterView(footerView);
		if (result == null || result.data == null) {
			ToastUtil.show(this, R.string.no_network);
			return;
		}
		listResponse = result;
		for (JoinListData user : result.data) {
			adapter.add(user.username);
		}
	}

	class JoinListRefreshTask extends AsyncTask<Object, Object, JoinListResponse> {
		@Override
		protected JoinListResponse doInBackground(Object... params) {
			return load(1);
		}

		@Override
		protected void onPostExecute(JoinListResponse result) {
			if (result != null && result.data != null) {
				currentPage = 1;
				adapter.clear();
			}
			show(result);
		}
	}

	class JoinListLoadMoreTask extends AsyncTask<Object, Object, JoinListResponse> {
		@Override
		protected JoinListResponse doInBackground(Object... params) {
			return load(currentPage);
		}

		@Override
		protected void onPostExecute(JoinListResponse result) {
			show(result);
		}
	}
}
