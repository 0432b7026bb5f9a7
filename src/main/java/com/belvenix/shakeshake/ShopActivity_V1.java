package com.belvenix.shakeshake;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belvenix.response.ShopListData_V1;
import com.belvenix.response.ShopListResponse_V1;

import java.util.ArrayList;
import java.util.List;

/**
 * 转乐服务--优惠列表：下拉刷新，滚到底部加载下一页
 */
public class ShopActivity_V1 extends Activity implements View.OnClickListener {
	List<ShopListData_V1> dataList = new ArrayList<ShopListData_V1>();
	boolean isLoading;
	int currentPage = 1;
	ShopListResponse_V1 responseData;
	ListView listView;
	View footerView;
	ArrayAdapter<String> adapter;
	SwipeRefreshLayout refreshLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_list);
		((TextView) findViewById(R.id.textviewtitle)).setText(R.string.shop_more);
		findViewById(R.id.buttonleft).setOnClickListener(this);
		footerView = getLayoutInflater().inflate(R.layout.shop_list_footer, null);
		listView = (ListView) findViewById(R.id.shop_list);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ShopItemClickListener(this));
		listView.setOnScrollListener(new ShopScrollListener(this));
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
		refreshLayout.setOnRefreshListener(new ShopRefreshListener(this));
		isLoading = true;
		new ShopRefreshTask().execute();
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	void showPage(ShopListResponse_V1 result, boolean refresh) {
		isLoading = false;
		refreshLayout.setRefreshing(false);
		listView.removeFooterView(footerView);
		if (result == null || result.data == null) {
			return;
		}
		if (refresh) {
			currentPage = 1;
			dataList.clear();
			adapter.clear();
		}
		responseData = result;
		for (ShopListData_V1 item : result.data) {
			dataList.add(item);
			adapter.add(getString(R.string.shop_item, item.name, item.ext_price));
		}
	}

	class ShopRefreshTask extends AsyncTask<Object, Object, ShopListResponse_V1> {
		@Override
		protected ShopListResponse_V1 doInBackground(Object... params) {
			return ShopRequests.get(getApplicationContext(), "api_shop_list&page=1", ShopListResponse_V1.class);
		}

		@Override
		protected void onPostExecute(ShopListResponse_V1 result) {
			showPage(result, true);
		}
	}

	class ShopLoadMoreTask extends AsyncTask<Object, Object, ShopListResponse_V1> {
		@Override
		protected ShopListResponse_V1 doInBackground(Object... params) {
			return ShopRequests.get(getApplicationContext(), "api_shop_list&page=" + currentPage, ShopListResponse_V1.class);
		}

		@Override
		protected void onPostExecute(ShopListResponse_V1 result) {
			showPage(result, false);
		}
	}
}
