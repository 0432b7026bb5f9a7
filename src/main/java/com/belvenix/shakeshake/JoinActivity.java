package com.belvenix.shakeshake;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belvenix.response.JoinData;
import com.belvenix.response.JoinResponse;
import com.belvenix.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动报名：活动列表，滚到底加载下一页，点击进入活动详情
 */
public class JoinActivity extends Activity implements View.OnClickListener {
	List<JoinData> joinItems = new ArrayList<JoinData>();
	boolean loadingMore;
	int currentPage = 1;
	JoinResponse joinResponse;
	ListView listView;
	View footerView;
	ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_list);
		((TextView) findViewById(R.id.textviewtitle)).setText(R.string.join_title);
		findViewById(R.id.buttonleft).setOnClickListener(this);
		findViewById(R.id.swipe_refresh).setEnabled(false);
		footerView = getLayoutInflater().inflate(R.layout.shop_list_footer, null);
		listView = (ListView) findViewById(R.id.shop_list);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new JoinItemClickListener(this));
		listView.setOnScrollListener(new JoinScrollListener(this));
		loadingMore = true;
		new JoinLoadMoreTask().execute();
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	class JoinLoadMoreTask extends AsyncTask<Object, Object, JoinResponse> {
		@Override
		protected JoinResponse doInBackground(Object... params) {
			return ShakePlugin.post("api_join_list", ShakePlugin.userQuery(JoinActivity.this) + "&page=" + currentPage, JoinResponse.class);
		}

		@Override
		protected void onPostExecute(JoinResponse result) {
			loadingMore = false;
			listView.removeFooterView(footerView);
			if (result == null || result.data == null) {
				ToastUtil.show(JoinActivity.this, R.string.no_network);
				return;
			}
			joinResponse = result;
			for (JoinData item : result.data) {
				joinItems.add(item);
				adapter.add(item.Subject + "  " + item.StartTime);
			}
		}
	}
}
