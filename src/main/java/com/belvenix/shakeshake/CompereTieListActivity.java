package com.belvenix.shakeshake;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belvenix.response.CompereDetailData;
import com.belvenix.response.CompereDetailResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 主持人主页中一个子版块的帖子列表
 */
public class CompereTieListActivity extends Activity {
	List<CompereDetailData> tieList = new ArrayList<CompereDetailData>();
	CompereDetailResponse tieListResponse;
	boolean isLoading;
	int currentPage = 1;
	ListView listView;
	View footerView;
	ArrayAdapter<String> adapter;
	String fid;
	String title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		fid = getIntent().getStringExtra("fid");
		title = getIntent().getStringExtra("title");
		listView = CommunityScreens.open(this, title);
		footerView = CommunityScreens.footer(this);
		adapter = CommunityScreens.titles(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new CompereTieListItemClickListener(this));
		listView.setOnScrollListener(new CompereTieListScrollListener(this));
		isLoading = true;
		new Handler().post(new CompereTieListLoadRunnable(this));
	}

	void show(CompereDetailResponse result, boolean append) {
		isLoading = false;
		if (CommunityScreens.fill(listView, footerView, result == null ? null : result.data, tieList, adapter, append,
				d -> d.title)) {
			tieListResponse = result;
		}
	}

	CompereDetailResponse load() {
		return ShakePlugin.post("api_compere_tie_list", "fid=" + fid + "&title=" + title + "&page=" + currentPage,
				CompereDetailResponse.class);
	}

	class RefreshTask extends AsyncTask<Object, Void, CompereDetailResponse> {
		@Override
		protected CompereDetailResponse doInBackground(Object... params) {
			currentPage = 1;
			return load();
		}

		@Override
		protected void onPostExecute(CompereDetailResponse result) {
			show(result, false);
		}
	}

	class LoadMoreTask extends AsyncTask<Object, Void, CompereDetailResponse> {
		@Override
		protected CompereDetailResponse doInBackground(Object... params) {
			return load();
		}

		@Override
		protected void onPostExecute(CompereDetailResponse result) {
			show(result, true);
		}
	}
}
