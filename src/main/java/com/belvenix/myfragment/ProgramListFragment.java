package com.belvenix.myfragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvenix.response.CompereData;
import com.belvenix.response.ProgramInfoResponse;
import com.belvenix.shakeshake.R;
import com.belvenix.util.HttpApi;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 节目列表：下拉刷新，上拉加载下一页（最多 10 页）
 */
public class ProgramListFragment extends Fragment {
	static final String URL = "http://shake-api.example/plugin.php?id=cutv_shake:api_program_list";

	Context context;
	Handler handler;
	boolean isLoading;
	int page = 1;
	PullToRefreshListView refreshListView;
	ArrayAdapter<String> adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		context = getActivity();
		handler = new ProgramHandler(this);
		refreshListView = (PullToRefreshListView) inflater.inflate(R.layout.fragment_program_list, container, false);
		refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		refreshListView.setOnRefreshListener(new ProgramRefreshListener(this));
		adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1);
		refreshListView.getRefreshableView().setAdapter(adapter);
		refreshListView.getRefreshableView().setOnItemClickListener(new ProgramItemClickListener(this));
		isLoading = true;
		new RefreshTask().execute();
		return refreshListView;
	}

	ProgramInfoResponse load() {
		return (ProgramInfoResponse) HttpApi.parseJson(HttpApi.postEncryptedWithRetry(URL, "page=" + page),
				ProgramInfoResponse.class);
	}

	void show(ProgramInfoResponse result, boolean reset) {
		isLoading = false;
		refreshListView.onRefreshComplete();
		if (result == null || result.data == null) {
			return;
		}
		if (reset) {
			adapter.clear();
		}
		for (CompereData program : result.data) {
			adapter.add(program.title);
		}
	}

	class RefreshTask extends AsyncTask<Void, Void, ProgramInfoResponse> {
		@Override
		protected ProgramInfoResponse doInBackground(Void... params) {
			page = 1;
			return load();
		}

		@Override
		protected void onPostExecute(ProgramInfoResponse result) {
			show(result, true);
		}
	}

	class LoadNextPageTask extends AsyncTask<Void, Void, ProgramInfoResponse> {
		@Override
		protected void onPreExecute() {
			isLoading = true;
		}

		@Override
		protected ProgramInfoResponse doInBackground(Void... params) {
			return load();
		}

		@Override
		protected void onPostExecute(ProgramInfoResponse result) {
			show(result, false);
		}
	}
}
