package com.belvenix.shakeshake;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belvenix.response.CompereData;
import com.belvenix.response.GoldenProgramResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 黄金剧场的节目列表，点节目看它的简介
 */
public class GoldenProgramActivity extends Activity {
	List<CompereData> programs = new ArrayList<CompereData>();
	GoldenProgramResponse data;
	boolean isLoading;
	int page = 1;
	ListView listView;
	View footerView;
	ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		listView = CommunityScreens.open(this, getString(R.string.golden_program_title));
		footerView = CommunityScreens.footer(this);
		adapter = CommunityScreens.titles(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new GoldenProgramItemClickListener(this));
		listView.setOnScrollListener(new GoldenProgramScrollListener(this));
		isLoading = true;
		new GoldenProgramLoadMoreTask().execute();
	}

	class GoldenProgramLoadMoreTask extends AsyncTask<Object, Void, GoldenProgramResponse> {
		@Override
		protected GoldenProgramResponse doInBackground(Object... params) {
			return ShakePlugin.post("api_golden_program", "page=" + page, GoldenProgramResponse.class);
		}

		@Override
		protected void onPostExecute(GoldenProgramResponse result) {
			isLoading = false;
			if (CommunityScreens.fill(listView, footerView, result == null ? null : result.data, programs, adapter, page > 1,
					d -> d.title)) {
				data = result;
			}
		}
	}
}
