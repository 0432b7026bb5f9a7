package com.belvenix.myfragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.belvenix.base.BaseListAdapter;
import com.belvenix.base.ViewHolder;
import com.belvenix.response.MicroBarDetailResponce;
import com.belvenix.response.MicroBarDetailtiezi;
import com.belvenix.shakeshake.MicrobarClient;
import com.belvenix.shakeshake.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 个人空间的一页：当前用户的帖子（1）、回帖（2）或回复（3）
 */
abstract class UserDynamicFragment extends Fragment {
	final String type;
	final List<MicroBarDetailtiezi> rows = new ArrayList<MicroBarDetailtiezi>();
	BaseListAdapter<MicroBarDetailtiezi> adapter;

	UserDynamicFragment(String type) {
		this.type = type;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ListView list = (ListView) inflater.inflate(R.layout.fragment_user_dynamic, container, false);
		adapter = new BaseListAdapter<MicroBarDetailtiezi>(rows, getActivity(), R.layout.item_microbar_thread) {
			@Override
			public void convert(ViewHolder holder, MicroBarDetailtiezi data) {
				holder.setText(R.id.tv_title, data.title).setText(R.id.tv_name, data.message).setText(R.id.tv_time, data.time);
			}
		};
		list.setAdapter(adapter);
		final Context context = getActivity().getApplicationContext();
		new AsyncTask<Void, Void, MicroBarDetailResponce>() {
			@Override
			protected MicroBarDetailResponce doInBackground(Void... params) {
				HashMap<String, String> fields = new HashMap<String, String>();
				fields.put("type", type);
				return MicrobarClient.post(context, "user_dynamic", fields, null,
						MicroBarDetailResponce.class);
			}

			@Override
			protected void onPostExecute(MicroBarDetailResponce result) {
				if (result != null && result.Weiba_tiezi != null) {
					rows.clear();
					rows.addAll(Arrays.asList(result.Weiba_tiezi));
					adapter.notifyDataSetChanged();
				}
			}
		}.execute();
		return list;
	}
}
