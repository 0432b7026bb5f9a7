package com.belvenix.shakeshake;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belvenix.response.MicroCommunityListData;
import com.belvenix.response.MicroCommunityListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个社区（栏目）的帖子列表，翻到底加载下一页
 */
public class MicroCommunityListActivity extends Activity {
	List<MicroCommunityListData> threadList = new ArrayList<MicroCommunityListData>();
	MicroCommunityListResponse listData;
	boolean isLoading;
	int currentPage = 1;
	ListView listView;
	View footerView;
	ArrayAdapter<String> adapter;
	String fid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		fid = getIntent().getStringExtra("id");
		listView = CommunityScreens.open(this, getIntent().getStringExtra("title"));
		footerView = CommunityScreens.footer(this);
		adapter = CommunityScreens.titles(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ListItemClickListener(this));
		listView.setOnScrollListener(new ListLoadMoreScrollListener(this));
		isLoading = true;
		new Handler().post(new ListLoadRunnable(this));
	}

	void show(MicroCommunityListResponse result, boolean append) {
		isLoading = false;
		if (CommunityScreens.fill(listView, footerView, result == null ? null : result.data, threadList, adapter, append,
				d -> d.title)) {
			listData = result;
		}
	}

	MicroCommunityListResponse load() {
		return ShakePlugin.post("api_community_list", "fid=" + fid + "&page=" + currentPage, MicroCommunityListResponse.class);
	}

	class LoadListTask extends AsyncTask<String, Void, MicroCommunityListResponse> {
		@Override
		protected MicroCommunityListResponse doInBackground(String... params) {
			currentPage = 1;
			return load();
		}

		@Override
		protected void onPostExecute(MicroCommunityListResponse result) {
			show(result, false);
		}
	}

	class LoadMoreListTask extends AsyncTask<String, Void, MicroCommunityListResponse> {
		@Override
		protected MicroCommunityListResponse doInBackground(String... params) {
			return load();
		}

		@Override
		protected void onPostExecute(MicroCommunityListResponse result) {
			show(result, true);
		}
	}
}
