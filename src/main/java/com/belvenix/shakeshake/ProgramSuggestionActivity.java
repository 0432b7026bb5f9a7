package com.belvenix.shakeshake;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belvenix.response.ProgramSuggestionData;
import com.belvenix.response.ProgramSuggestionResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 节目建议的栏目，点栏目看建议帖
 */
public class ProgramSuggestionActivity extends Activity {
	List<ProgramSuggestionData> columns = new ArrayList<ProgramSuggestionData>();
	ProgramSuggestionResponse responseData;
	boolean isLoading;
	int currentPage = 1;
	ListView listView;
	View footerView;
	ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		listView = CommunityScreens.open(this, getString(R.string.program_suggestion_title));
		footerView = CommunityScreens.footer(this);
		adapter = CommunityScreens.titles(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ProgramSuggestionItemClickListener(this));
		listView.setOnScrollListener(new ProgramSuggestionScrollListener(this));
		isLoading = true;
		new ProgramSuggestionLoadTask().execute();
	}

	class ProgramSuggestionLoadTask extends AsyncTask<Object, Void, ProgramSuggestionResponse> {
		@Override
		protected ProgramSuggestionResponse doInBackground(Object... params) {
			return ShakePlugin.post("api_program_suggestion", "page=" + currentPage, ProgramSuggestionResponse.class);
		}

		@Override
		protected void onPostExecute(ProgramSuggestionResponse result) {
			isLoading = false;
			if (CommunityScreens.fill(listView, footerView, result == null ? null : result.data, columns, adapter, currentPage > 1,
					d -> "栏目名称")) {
				responseData = result;
			}
		}
	}
}
