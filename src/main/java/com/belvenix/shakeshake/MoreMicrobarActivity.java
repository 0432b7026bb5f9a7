package com.belvenix.shakeshake;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belvenix.response.MoreMicro_oneData;
import com.belvenix.response.MoreMicro_oneResponse;
import com.belvenix.response.MoreMicro_twoData;
import com.belvenix.response.MoreMicro_twoResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 更多微吧：左边分组，右边该组的吧
 */
public class MoreMicrobarActivity extends Activity {
	List<MoreMicro_oneData> groups = new ArrayList<MoreMicro_oneData>();
	List<List<MoreMicro_twoData>> groupBars = new ArrayList<List<MoreMicro_twoData>>();
	List<MoreMicro_twoData> bars = new ArrayList<MoreMicro_twoData>();
	int selectedIndex;
	String currentGid;
	BaseAdapter barAdapter;
	ListView groupList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more_microbar);
		((TextView) findViewById(R.id.textviewtitle)).setText("更多微吧");
		findViewById(R.id.buttonleft).setOnClickListener(new MicrobarCloseClickListener(this));
		groupList = (ListView) findViewById(R.id.mb_groups);
		groupList.setOnItemClickListener(new MicrobarTabClickListener(this));
		ListView barList = (ListView) findViewById(R.id.mb_bars);
		barAdapter = new TextAdapter(bars, false);
		barList.setAdapter(barAdapter);
		barList.setOnItemClickListener(new MicrobarItemClickListener(this));
		new GroupLoadTask().execute();
	}

	class TextAdapter extends BaseAdapter {
		final List<?> rows;
		final boolean isGroup;

		TextAdapter(List<?> rows, boolean isGroup) {
			this.rows = rows;
			this.isGroup = isGroup;
		}

		public int getCount() {
			return rows.size();
		}

		public Object getItem(int position) {
			return rows.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			TextView view = (TextView) (convertView != null ? convertView
					: View.inflate(MoreMicrobarActivity.this, R.layout.item_microbar_text, null));
			if (isGroup) {
				view.setText(groups.get(position).name);
				view.setBackgroundResource(position == selectedIndex ? R.drawable.bg_lvitem_morebar1ji_xuanzhong
						: R.drawable.bg_lvitem_morebar1ji_weixz);
			} else {
				view.setText(bars.get(position).weiba_name);
			}
			return view;
		}
	}

	class GroupLoadTask extends AsyncTask<Void, Void, MoreMicro_oneResponse> {
		@Override
		protected MoreMicro_oneResponse doInBackground(Void... params) {
			return MicrobarClient.post(MoreMicrobarActivity.this, "Weiba_group", new HashMap<String, String>(), null,
					MoreMicro_oneResponse.class);
		}

		@Override
		protected void onPostExecute(MoreMicro_oneResponse result) {
			if (result == null || result.data == null || result.data.length == 0) {
				return;
			}
			groups.addAll(Arrays.asList(result.data));
			for (int i = 0; i < groups.size(); i++) {
				groupBars.add(new ArrayList<MoreMicro_twoData>());
			}
			groupList.setAdapter(new TextAdapter(groups, true));
			currentGid = groups.get(0).gid;
			new MicrobarListLoadTask().execute(0);
		}
	}

	class MicrobarListLoadTask extends AsyncTask<Object, Void, MoreMicro_twoResponse> {
		int position;

		@Override
		protected MoreMicro_twoResponse doInBackground(Object... params) {
			position = (Integer) params[0];
			HashMap<String, String> fields = new HashMap<String, String>();
			fields.put("gid", groups.get(position).gid);
			return MicrobarClient.post(MoreMicrobarActivity.this, "Weiba_list", fields, null, MoreMicro_twoResponse.class);
		}

		@Override
		protected void onPostExecute(MoreMicro_twoResponse result) {
			if (result == null || result.data == null) {
				return;
			}
			groupBars.get(position).clear();
			groupBars.get(position).addAll(Arrays.asList(result.data));
			if (selectedIndex == position) {
				bars.clear();
				bars.addAll(groupBars.get(position));
				barAdapter.notifyDataSetChanged();
			}
		}
	}
}
