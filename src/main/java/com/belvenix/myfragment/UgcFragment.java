package com.belvenix.myfragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.belvenix.response.MyUGCListData;
import com.belvenix.response.MyUGCListResponse;
import com.belvenix.shakeshake.R;
import com.belvenix.util.HttpApi;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 爆料列表：下拉刷新、上拉加载更多
 */
public class UgcFragment extends Fragment {
	static final String URL = "http://shake-api.example/plugin.php?id=cutv_shake:api_get_ugclist";

	Context context;
	PullToRefreshListView pullList;
	ListView listView;
	View footerView;
	Handler handler;
	boolean loading;
	int page = 1;
	MyUGCListResponse pageData;
	List<MyUGCListData> items = new ArrayList<MyUGCListData>();
	String type = "0";
	UgcRowAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		context = getActivity();
		handler = new LoadingHandler(this);
		View view = inflater.inflate(R.layout.fragment_ugc, container, false);
		footerView = inflater.inflate(R.layout.ugc_list_footer, null);
		pullList = (PullToRefreshListView) view.findViewById(R.id.pull_ugc_list);
		pullList.setMode(PullToRefreshBase.Mode.BOTH);
		pullList.setOnRefreshListener(new PullRefreshListener(this));
		listView = pullList.getRefreshableView();
		adapter = new UgcRowAdapter(context, items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new UgcItemClickListener(this));
		loading = true;
		new UgcLoadTask().execute();
		return view;
	}

	MyUGCListResponse fetch() {
		return (MyUGCListResponse) HttpApi.parseJson(HttpApi.postEncryptedWithRetry(URL, "type=" + type + "&page="
				+ page), MyUGCListResponse.class);
	}

	void show(MyUGCListResponse result, boolean reset) {
		loading = false;
		pullList.onRefreshComplete();
		if (result != null && result.data != null) {
			pageData = result;
			if (reset) {
				items.clear();
			}
			items.addAll(Arrays.asList(result.data));
			adapter.notifyDataSetChanged();
		} else {
			handler.sendEmptyMessage(74565);
		}
	}

	/** 下拉刷新：从第一页重新加载 */
	class UgcLoadTask extends AsyncTask<Void, Void, MyUGCListResponse> {
		@Override
		protected MyUGCListResponse doInBackground(Void... params) {
			page = 1;
			return fetch();
		}

		@Override
		protected void onPostExecute(MyUGCListResponse result) {
			if (listView.getFooterViewsCount() > 0) {
				listView.removeFooterView(footerView);
				pullList.setMode(PullToRefreshBase.Mode.BOTH);
			}
			show(result, true);
		}
	}

	/** 加载下一页 */
	class UgcRefreshTask extends AsyncTask<Object, Void, MyUGCListResponse> {
		@Override
		protected MyUGCListResponse doInBackground(Object... params) {
			return fetch();
		}

		@Override
		protected void onPostExecute(MyUGCListResponse result) {
			show(result, false);
		}
	}
}
