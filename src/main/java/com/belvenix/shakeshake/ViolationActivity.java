package com.belvenix.shakeshake;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.belvenix.response.ViolationData;
import com.belvenix.response.ViolationResponse;
import com.belvenix.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 交通违章查询：我的车辆列表，选中一辆显示其登记信息，点击修改，右上角添加车辆
 */
public class ViolationActivity extends Activity implements View.OnClickListener {
	List<ViolationData> violationList = new ArrayList<ViolationData>();
	ViolationAdapter violationAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_list);
		((TextView) findViewById(R.id.textviewtitle)).setText(R.string.violation_title);
		findViewById(R.id.buttonleft).setOnClickListener(this);
		Button add = (Button) findViewById(R.id.buttonright);
		add.setVisibility(View.VISIBLE);
		add.setText(R.string.violation_add);
		add.setOnClickListener(this);
		findViewById(R.id.swipe_refresh).setEnabled(false);
		ListView listView = (ListView) findViewById(R.id.shop_list);
		violationAdapter = new ViolationAdapter();
		listView.setAdapter(violationAdapter);
		listView.setOnItemClickListener(new ViolationItemClickListener(this));
		new LoadViolationTask().execute();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.buttonright) {
			startActivityForResult(new Intent(this, ViolationAddActivity.class), 1);
		} else {
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && resultCode == RESULT_OK) {
			new LoadViolationTask().execute();
		}
	}

	class ViolationAdapter extends BaseAdapter {
		int selectedId = -1;

		int getSelectedId() {
			return selectedId;
		}

		void setSelectedId(int id) {
			selectedId = id;
		}

		@Override
		public int getCount() {
			return violationList.size();
		}

		@Override
		public Object getItem(int position) {
			return violationList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = getLayoutInflater().inflate(R.layout.item_violation, parent, false);
			ViolationData data = violationList.get(position);
			((TextView) view.findViewById(R.id.tv_title)).setText(data.vehicle);
			TextView select = (TextView) view.findViewById(R.id.isselected);
			select.setId(position);
			select.setOnClickListener(new ViolationSelectClickListener(ViolationActivity.this));
			TextView detail = (TextView) view.findViewById(R.id.tv_desc);
			detail.setVisibility(position == selectedId ? View.VISIBLE : View.GONE);
			detail.setText(getString(R.string.violation_detail, data.vehicle_type, data.owner_name, data.engine_no, data.frame_no));
			return view;
		}
	}

	class LoadViolationTask extends AsyncTask<Object, Object, ViolationResponse> {
		@Override
		protected ViolationResponse doInBackground(Object... params) {
			return ShakePlugin.post("api_violation_list", ShakePlugin.userQuery(ViolationActivity.this), ViolationResponse.class);
		}

		@Override
		protected void onPostExecute(ViolationResponse result) {
			if (result == null || !"ok".equals(result.status)) {
				ToastUtil.show(ViolationActivity.this, result == null ? getString(R.string.no_network) : result.message);
				return;
			}
			violationList.clear();
			for (ViolationData data : result.data) {
				violationList.add(data);
			}
			violationAdapter.notifyDataSetChanged();
		}
	}
}
