package com.belvenix.shakeshake;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belvenix.response.GrouponListData;
import com.belvenix.response.GrouponListResponse;
import com.belvenix.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 团购列表，右上角进入我的团购
 */
public class GrouponActivity extends Activity implements View.OnClickListener {
	int type;
	List<GrouponListData> grouponList = new ArrayList<GrouponListData>();
	GrouponListResponse data;
	boolean isLoading;
	int page = 1;
	ListView listView;
	View footerView;
	ArrayAdapter<GrouponListData> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_list);
		type = getIntent().getIntExtra("type", 2);
		((TextView) findViewById(R.id.textviewtitle)).setText(R.string.groupon_title);
		findViewById(R.id.buttonleft).setOnClickListener(this);
		TextView mine = (TextView) findViewById(R.id.buttonright);
		mine.setText(R.string.groupon_mine);
		mine.setVisibility(View.VISIBLE);
		mine.setOnClickListener(this);
		findViewById(R.id.swipe_refresh).setEnabled(false);
		footerView = getLayoutInflater().inflate(R.layout.shop_list_footer, null);
		listView = (ListView) findViewById(R.id.shop_list);
		adapter = new ArrayAdapter<GrouponListData>(this, android.R.layout.simple_list_item_1, grouponList) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView row = (TextView) super.getView(position, convertView, parent);
				row.setText(getString(R.string.groupon_item, getItem(position).goods_name, getItem(position).group_price));
				return row;
			}
		};
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new GrouponItemClickListener(this));
		listView.setOnScrollListener(new GrouponScrollListener(this));
		isLoading = true;
		new GrouponLoadMoreTask().execute();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.buttonright) {
			startActivity(new Intent(this, GrouponMyActivity.class));
		} else {
			finish();
		}
	}

	class GrouponLoadMoreTask extends AsyncTask<Object, Object, GrouponListResponse> {
		@Override
		protected GrouponListResponse doInBackground(Object... params) {
			return ShopRequests.get(getApplicationContext(), "api_groupon_list&type=" + type + "&page=" + page, GrouponListResponse.class);
		}

		@Override
		protected void onPostExecute(GrouponListResponse result) {
			isLoading = false;
			listView.removeFooterView(footerView);
			if (result == null || result.data == null) {
				ToastUtil.showToast(GrouponActivity.this, R.string.no_network);
				return;
			}
			data = result;
			Collections.addAll(grouponList, result.data);
			adapter.notifyDataSetChanged();
		}
	}
}
