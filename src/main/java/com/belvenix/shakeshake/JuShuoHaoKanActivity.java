package com.belvenix.shakeshake;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belvenix.response.CompereData;
import com.belvenix.response.ProgramInfoResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 鞠说好看的各期节目，点一期看它的简介
 */
public class JuShuoHaoKanActivity extends Activity {
	List<CompereData> items = new ArrayList<CompereData>();
	ProgramInfoResponse response;
	boolean loadingMore;
	int currentPage = 1;
	ListView listView;
	View footerView;
	ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		listView = CommunityScreens.open(this, getString(R.string.jushuo_title));
		footerView = CommunityScreens.footer(this);
		adapter = CommunityScreens.titles(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new JuShuoItemClickListener(this));
		listView.setOnScrollListener(new JuShuoScrollListener(this));
		loadingMore = true;
		new JuShuoLoadMoreTask().execute();
	}

	class JuShuoLoadMoreTask extends AsyncTask<Object, Void, ProgramInfoResponse> {
		@Override
		protected ProgramInfoResponse doInBackground(Object... params) {
			return ShakePlugin.post("api_jushuo_list", "page=" + currentPage, ProgramInfoResponse.class);
		}

		@Override
		protected void onPostExecute(ProgramInfoResponse result) {
			loadingMore = false;
			if (CommunityScreens.fill(listView, footerView, result == null ? null : result.data, items, adapter, currentPage > 1,
					d -> d.title)) {
				response = result;
			}
		}
	}
}
