package com.belvenix.shakeshake;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belvenix.response.MyUGCListData;
import com.belvenix.response.MyUGCListResponse;
import com.belvenix.util.AppPrefs;
import com.belvenix.util.HttpApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的爆料
 */
public class MyUGCListActivity extends Activity {
	static final String URL = "http://shake-api.example/plugin.php?id=cutv_shake:api_get_myugc";

	List<MyUGCListData> postList = new ArrayList<MyUGCListData>();
	MyUGCListResponse response;
	boolean isLoadingMore;
	int currentPage = 1;
	ListView listView;
	View footerView;
	UGCListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_ugc_list);
		((TextView) findViewById(R.id.textviewtitle)).setText("我的爆料");
		View back = findViewById(R.id.buttonleft);
		back.setVisibility(View.VISIBLE);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		footerView = LayoutInflater.from(this).inflate(R.layout.ugc_list_footer, null);
		listView = (ListView) findViewById(R.id.lv_ugc);
		adapter = new UGCListAdapter();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new MyUGCListItemClickListener(this));
		listView.setOnScrollListener(new MyUGCListScrollListener(this));
		isLoadingMore = true;
		new LoadMoreUGCTask().execute();
	}

	class LoadMoreUGCTask extends AsyncTask<Object, Void, MyUGCListResponse> {
		@Override
		protected MyUGCListResponse doInBackground(Object... params) {
			String json = HttpApi.postEncryptedWithRetry(URL, "uid=" + AppPrefs.getCutvUid(MyUGCListActivity.this)
					+ "&page=" + currentPage);
			return (MyUGCListResponse) HttpApi.parseJson(json, MyUGCListResponse.class);
		}

		@Override
		protected void onPostExecute(MyUGCListResponse result) {
			isLoadingMore = false;
			if (listView.getFooterViewsCount() > 0) {
				listView.removeFooterView(footerView);
			}
			if (result != null && "ok".equals(result.status)) {
				response = result;
				if (result.data != null) {
					postList.addAll(Arrays.asList(result.data));
				}
				adapter.notifyDataSetChanged();
			}
		}
	}

	class UGCListAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return postList.size();
		}

		@Override
		public Object getItem(int position) {
			return postList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(MyUGCListActivity.this).inflate(
						android.R.layout.simple_list_item_2, parent, false);
			}
			MyUGCListData data = postList.get(position);
			((TextView) convertView.findViewById(android.R.id.text1)).setText(data.subject);
			((TextView) convertView.findViewById(android.R.id.text2)).setText(data.created_at);
			return convertView;
		}
	}
}
