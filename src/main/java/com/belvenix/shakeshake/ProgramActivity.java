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
 * 节目列表，点节目看它的简介
 */
public class ProgramActivity extends Activity {
	List<CompereData> programList = new ArrayList<CompereData>();
	ProgramInfoResponse response;
	boolean isLoadingMore;
	int currentPage = 1;
	ListView listView;
	View footerView;
	ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		listView = CommunityScreens.open(this, getString(R.string.program_title));
		footerView = CommunityScreens.footer(this);
		adapter = CommunityScreens.titles(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ProgramItemClickListener(this));
		listView.setOnScrollListener(new ProgramScrollListener(this));
		isLoadingMore = true;
		new LoadMoreProgramsTask().execute();
	}

	class LoadMoreProgramsTask extends AsyncTask<Object, Void, ProgramInfoResponse> {
		@Override
		protected ProgramInfoResponse doInBackground(Object... params) {
			return ShakePlugin.post("api_program_list", "page=" + currentPage, ProgramInfoResponse.class);
		}

		@Override
		protected void onPostExecute(ProgramInfoResponse result) {
			isLoadingMore = false;
			if (CommunityScreens.fill(listView, footerView, result == null ? null : result.data, programList, adapter, currentPage > 1,
					d -> d.title)) {
				response = result;
			}
		}
	}
}
