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

import com.belvenix.response.MicroCommunityListData;
import com.belvenix.response.MicroCommunityListResponse;
import com.belvenix.util.AppPrefs;
import com.belvenix.util.HttpApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的帖子
 */
public class MyContentActivity extends Activity {
	static final String URL = "http://shake-api.example/plugin.php?id=cutv_shake:api_get_mycontent";

	List<MicroCommunityListData> contents = new ArrayList<MicroCommunityListData>();
	MicroCommunityListResponse response;
	boolean loading;
	int page = 1;
	ListView listView;
	View footerView;
	BaseAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_ugc_list);
		((TextView) findViewById(R.id.textviewtitle)).setText("我的帖子");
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
		adapter = new BaseAdapter() {
			@Override
			public int getCount() {
				return contents.size();
			}

			@Override
			public Object getItem(int position) {
				return contents.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				if (convertView == null) {
					convertView = LayoutInflater.from(MyContentActivity.this).inflate(
							android.R.layout.simple_list_item_2, parent, false);
				}
				MicroCommunityListData data = contents.get(position);
				((TextView) convertView.findViewById(android.R.id.text1)).setText(data.title);
				((TextView) convertView.findViewById(android.R.id.text2)).setText(data.dateline);
				return convertView;
			}
		};
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new MyContentItemClickListener(this));
		listView.setOnScrollListener(new MyContentScrollListener(this));
		loading = true;
		new ContentLoadTask().execute();
	}

	class ContentLoadTask extends AsyncTask<Object, Void, MicroCommunityListResponse> {
		@Override
		protected MicroCommunityListResponse doInBackground(Object... params) {
			return (MicroCommunityListResponse) HttpApi.parseJson(HttpApi.postEncryptedWithRetry(URL, "uid="
					+ AppPrefs.getCutvUid(MyContentActivity.this) + "&page=" + page), MicroCommunityListResponse.class);
		}

		@Override
		protected void onPostExecute(MicroCommunityListResponse result) {
			loading = false;
			if (listView.getFooterViewsCount() > 0) {
				listView.removeFooterView(footerView);
			}
			if (result != null && "ok".equals(result.status)) {
				response = result;
				if (result.data != null) {
					contents.addAll(Arrays.asList(result.data));
				}
				adapter.notifyDataSetChanged();
			}
		}
	}
}
