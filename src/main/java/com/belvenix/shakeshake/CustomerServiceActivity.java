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
 * 按频道分组的栏目，点栏目进入它的社区帖子列表（CustomerServiceClickListener）
 */
public class CustomerServiceActivity extends Activity {
	List<MicroCommunityData_V1> programGroups = new ArrayList<MicroCommunityData_V1>();
	ArrayAdapter<MicroCommunityData_V1> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ListView listView = CommunityScreens.open(this, getString(R.string.community_programs));
		final CustomerServiceClickListener listener = new CustomerServiceClickListener(this);
		adapter = new ArrayAdapter<MicroCommunityData_V1>(this, 0, programGroups) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				return CommunityScreens.groupRow(CustomerServiceActivity.this, programGroups.get(position), position, listener);
			}
		};
		listView.setAdapter(adapter);
		new ProgramGroupsTask().execute();
	}

	class ProgramGroupsTask extends AsyncTask<Object, Void, MicroCommunityResponse_V1> {
		@Override
		protected MicroCommunityResponse_V1 doInBackground(Object... params) {
			return ShakePlugin.post("api_community_groups", "", MicroCommunityResponse_V1.class);
		}

		@Override
		protected void onPostExecute(MicroCommunityResponse_V1 result) {
			if (result != null && result.data != null) {
				programGroups.clear();
				for (MicroCommunityData_V1 group : result.data) {
					programGroups.add(group);
				}
				adapter.notifyDataSetChanged();
			}
		}
	}
}
