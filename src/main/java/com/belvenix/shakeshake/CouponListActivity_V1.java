package com.belvenix.shakeshake;

import android.app.Activity;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belvenix.response.CouponListData;
import com.belvenix.response.CouponListHeaderResponse;
import com.belvenix.response.CouponListResponse;
import com.belvenix.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 优惠券：分类入口、搜索和分页列表
 */
public class CouponListActivity_V1 extends Activity implements View.OnClickListener {
	List<CouponListData> coupons = new ArrayList<CouponListData>();
	CouponListResponse listData;
	CouponListHeaderResponse categoryResponse;
	boolean isLoading;
	int page = 1;
	String keyword = "";
	ListView listView;
	View footerView;
	EditText searchEditText;
	View searchBar;
	InputMethodManager inputMethodManager;
	SwipeRefreshLayout refreshLayout;
	LinearLayout header;
	ArrayAdapter<CouponListData> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coupon_list);
		((TextView) findViewById(R.id.textviewtitle)).setText(R.string.coupon_title);
		findViewById(R.id.buttonleft).setOnClickListener(this);
		inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		searchBar = findViewById(R.id.ll_search);
		searchEditText = (EditText) findViewById(R.id.et_search);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
		listView = (ListView) findViewById(R.id.shop_list);
		footerView = getLayoutInflater().inflate(R.layout.shop_list_footer, null);
		adapter = new ArrayAdapter<CouponListData>(this, android.R.layout.simple_list_item_1, coupons) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView row = (TextView) super.getView(position, convertView, parent);
				row.setText(getString(R.string.coupon_item, getItem(position).name, getItem(position).credit));
				return row;
			}
		};
		listen();
		listView.setAdapter(adapter);
		isLoading = true;
		new RefreshTask().execute();
	}

	void listen() {
		header = new LinearLayout(this);
		listView.addHeaderView(header);
		searchEditText.setOnEditorActionListener(new CouponListSearchListener(this));
		refreshLayout.setOnRefreshListener(new CouponListV1RefreshListener(this));
		listView.setOnScrollListener(new CouponListScrollListener2(this));
		listView.setOnItemClickListener(new CouponListItemClickListener2(this));
	}

	String query() {
		return "api_coupon_list";
	}

	void showCategories() {
		if (header == null || categoryResponse == null || categoryResponse.data == null || header.getChildCount() > 0) {
			return;
		}
		for (int i = 0; i < categoryResponse.data.length; i++) {
			TextView item = new TextView(this);
			item.setText(categoryResponse.data[i].category_name);
			item.setPadding(24, 24, 24, 24);
			item.setTag(i / 4 + "#" + i);
			item.setOnClickListener(new CouponListV1ClickListener(this));
			header.addView(item);
		}
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	class LoadMoreTask extends AsyncTask<Object, Object, CouponListResponse> {
		@Override
		protected CouponListResponse doInBackground(Object... params) {
			if (header != null && categoryResponse == null) {
				categoryResponse = ShopRequests.get(getApplicationContext(), "api_coupon_category", CouponListHeaderResponse.class);
			}
			return ShopRequests.get(getApplicationContext(), query() + "&page=" + page + "&keyword=" + Uri.encode(keyword),
					CouponListResponse.class);
		}

		@Override
		protected void onPostExecute(CouponListResponse result) {
			isLoading = false;
			refreshLayout.setRefreshing(false);
			listView.removeFooterView(footerView);
			showCategories();
			if (result == null || result.data == null) {
				ToastUtil.showToast(CouponListActivity_V1.this, R.string.no_network);
				return;
			}
			if (page == 1) {
				coupons.clear();
			}
			listData = result;
			Collections.addAll(coupons, result.data);
			adapter.notifyDataSetChanged();
		}
	}

	class RefreshTask extends LoadMoreTask {
		@Override
		protected void onPreExecute() {
			page = 1;
		}
	}

	class SearchTask extends RefreshTask {
	}
}
