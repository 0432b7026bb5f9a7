package com.belvenix.shakeshake;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belvenix.response.ProgramSuggestionListData;
import com.belvenix.response.ProgramSuggestionListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 节目建议帖列表，点帖子看详情
 */
public class ProgramSuggestionListActivity extends Activity {
	List<ProgramSuggestionListData> dataList = new ArrayList<ProgramSuggestionListData>();
	ProgramSuggestionListResponse responseData;
	boolean isLoading;
	int currentPage = 1;
	ListView listView;
	View footerView;
	ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		listView = CommunityScreens.open(this, getIntent().getStringExtra("title"));
		footerView = CommunityScreens.footer(this);
		adapter = CommunityScreens.titles(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ProgramSuggestionItemClickListener2(this));
		listView.setOnScrollListener(new ProgramSuggestionListScrollListener(this));
		isLoading = true;
		new ProgramSuggestionListLoadTask().execute();
	}

	class ProgramSuggestionListLoadTask extends AsyncTask<Object, Void, ProgramSuggestionListResponse> {
		@Override
		protected ProgramSuggestionListResponse doInBackground(Object... params) {
			return ShakePlugin.post("api_program_suggestion_list", "page=" + currentPage, ProgramSuggestionListResponse.class);
		}

		@Override
		protected void onPostExecute(ProgramSuggestionListResponse result) {
			isLoading = false;
			if (CommunityScreens.fill(listView, footerView, result == null ? null : result.data, dataList, adapter, currentPage > 1,
					d -> d.title)) {
				responseData = result;
			}
		}
	}
}
