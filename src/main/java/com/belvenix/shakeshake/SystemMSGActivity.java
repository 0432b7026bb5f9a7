package com.belvenix.shakeshake;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belvenix.response.GongGaoData;
import com.belvenix.response.GongGaoResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告列表：点击打开公告内容
 */
public class SystemMSGActivity extends Activity implements View.OnClickListener {
	List<GongGaoData> newsItemList = new ArrayList<GongGaoData>();
	boolean loadingMore;
	GongGaoResponse responseData;
	int pageIndex = 1;
	ListView listView;
	View footerView;
	ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_list);
		((TextView) findViewById(R.id.textviewtitle)).setText("公告");
		findViewById(R.id.buttonleft).setOnClickListener(this);
		findViewById(R.id.swipe_refresh).setEnabled(false);
		footerView = getLayoutInflater().inflate(R.layout.shop_list_footer, null);
		listView = (ListView) findViewById(R.id.shop_list);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new SystemMsgItemClickListener(this));
		listView.setOnScrollListener(new SystemMsgScrollListener(this));
		loadingMore = true;
		new LoadMoreTask().execute();
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	class LoadMoreTask extends AsyncTask<Object, Object, GongGaoResponse> {
		@Override
		protected GongGaoResponse doInBackground(Object... params) {
			return ShakePlugin.post("api_notice_list", "page=" + pageIndex, GongGaoResponse.class);
		}

		@Override
		protected void onPostExecute(GongGaoResponse result) {
			loadingMore = false;
			listView.removeFooterView(footerView);
			if (result == null || result.data == null) {
				return;
			}
			responseData = result;
			for (GongGaoData d : result.data) {
				newsItemList.add(d);
				adapter.add(d.title);
			}
		}
	}
}
