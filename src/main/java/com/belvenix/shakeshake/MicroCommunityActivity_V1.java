package com.belvenix.shakeshake;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belvenix.response.MicroCommunityData_V1;
import com.belvenix.response.MicroCommunityResponse_V1;

import java.util.ArrayList;
import java.util.List;

/**
 * 微社区首页（按栏目分组）；栏目的点击由 CommunityProgramClickListener 处理。
 */
public class MicroCommunityActivity_V1 extends Activity {
	/** 标题栏右侧按钮的点击回调，由宿主界面实现 */
	public interface IShakeSense {
		void onClickImageButton();
	}

	MicroCommunityActivity_V1 context = this;
	List<MicroCommunityData_V1> groups = new ArrayList<MicroCommunityData_V1>();
	ArrayAdapter<MicroCommunityData_V1> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ListView listView = CommunityScreens.open(this, getString(R.string.community_title));
		final CommunityProgramClickListener listener = new CommunityProgramClickListener(this);
		adapter = new ArrayAdapter<MicroCommunityData_V1>(this, 0, groups) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				return CommunityScreens.groupRow(context, groups.get(position), position, listener);
			}
		};
		listView.setAdapter(adapter);
		new GroupsTask().execute();
	}

	class GroupsTask extends AsyncTask<Object, Void, MicroCommunityResponse_V1> {
		@Override
		protected MicroCommunityResponse_V1 doInBackground(Object... params) {
			return ShakePlugin.post("api_community_groups", "", MicroCommunityResponse_V1.class);
		}

		@Override
		protected void onPostExecute(MicroCommunityResponse_V1 result) {
			if (result != null && result.data != null) {
				groups.clear();
				for (MicroCommunityData_V1 group : result.data) {
					groups.add(group);
				}
				adapter.notifyDataSetChanged();
			}
		}
	}
}
