package com.belvenix.myfragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.belvenix.response.MyUGCListData;
import com.belvenix.response.MyUGCListResponse;
import com.belvenix.shakeshake.R;
import com.belvenix.util.AppPrefs;
import com.belvenix.util.HttpApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的爆料列表（滚动到底部加载更多）
 */
public class UgcListFragment extends Fragment {
	static final String URL = "http://shake-api.example/plugin.php?id=cutv_shake:api_get_myugc";

	Context context;
	boolean isLoading;
	int pageIndex = 1;
	ListView listView;
	View footerView;
	List<MyUGCListData> items = new ArrayList<MyUGCListData>();
	UgcRowAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		context = getActivity();
		listView = (ListView) inflater.inflate(R.layout.fragment_ugc_list, container, false);
		footerView = inflater.inflate(R.layout.ugc_list_footer, null);
		adapter = new UgcRowAdapter(context, items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new UgcItemClickListener2(this));
		listView.setOnScrollListener(new LoadMoreScrollListener(this));
		isLoading = true;
		new LoadMoreTask().execute();
		return listView;
	}

	class LoadMoreTask extends AsyncTask<Object, Void, MyUGCListResponse> {
		@Override
		protected MyUGCListResponse doInBackground(Object... params) {
			return (MyUGCListResponse) HttpApi.parseJson(HttpApi.postEncryptedWithRetry(URL, "uid="
					+ AppPrefs.getCutvUid(context) + "&page=" + pageIndex), MyUGCListResponse.class);
		}

		@Override
		protected void onPostExecute(MyUGCListResponse result) {
			isLoading = false;
			if (listView.getFooterViewsCount() > 0) {
				listView.removeFooterView(footerView);
			}
			if (result != null && result.data != null) {
				items.addAll(Arrays.asList(result.data));
				adapter.notifyDataSetChanged();
			}
		}
	}
}
