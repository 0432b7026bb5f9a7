package com.belvenix.shakeshake;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belvenix.response.VoteData;
import com.belvenix.response.VoteInfoResponse;
import com.belvenix.theme.AppConfig;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 投票列表
 */
public class VoteActivity extends Activity {
	List<VoteData> votes = new ArrayList<VoteData>();
	VoteInfoResponse voteData;
	boolean isLoading;
	int currentPage = 1;
	ListView listView;
	View footerView;
	ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ad_present);
		findViewById(R.id.title).setBackgroundColor(Color.parseColor(AppConfig.themeColor));
		((TextView) findViewById(R.id.textviewtitle)).setText(R.string.title_vote);
		listView = (ListView) findViewById(R.id.shake_task_list);
		footerView = getLayoutInflater().inflate(android.R.layout.simple_list_item_1, null);
		((TextView) footerView).setText(R.string.shake_loading);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new VoteItemClickListener(this));
		listView.setOnScrollListener(new VoteLoadMoreScrollListener(this));
		isLoading = true;
		NBSAsyncTaskInstrumentation.execute(new LoadMoreVotesTask(), new Object[0]);
	}

	/** 打开第 position 个投票 */
	void startVoteDetail(int position) {
		if (position < 0 || position >= votes.size()) {
			return;
		}
		Intent intent = new Intent(this, WebViewActivity2.class);
		intent.putExtra("url", votes.get(position).link_content);
		intent.putExtra("title", votes.get(position).title);
		intent.putExtra("type", "vote");
		startActivity(intent);
		overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
	}

	class LoadMoreVotesTask extends AsyncTask<Object, Void, VoteInfoResponse> {
		@Override
		protected VoteInfoResponse doInBackground(Object... params) {
			return ShakePlugin.post("api_vote_list", "page=" + currentPage, VoteInfoResponse.class);
		}

		@Override
		protected void onPostExecute(VoteInfoResponse result) {
			isLoading = false;
			if (listView.getFooterViewsCount() > 0) {
				listView.removeFooterView(footerView);
			}
			if (result != null && "ok".equals(result.status) && result.data != null) {
				voteData = result;
				votes.addAll(Arrays.asList(result.data));
				for (VoteData vote : result.data) {
					adapter.add(vote.title);
				}
			}
		}
	}
}
