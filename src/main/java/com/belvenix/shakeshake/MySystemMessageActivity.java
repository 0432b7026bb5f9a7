package com.belvenix.shakeshake;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belvenix.response.MyMessageData;
import com.belvenix.response.MyMessageResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息：按消息类型打开文本、外部网页或内部网页
 */
public class MySystemMessageActivity extends Activity implements View.OnClickListener {
	List<MyMessageData> messageList = new ArrayList<MyMessageData>();
	boolean isLoadingMore;
	MyMessageResponse response;
	int currentPage = 1;
	ListView listView;
	View footerView;
	ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_list);
		((TextView) findViewById(R.id.textviewtitle)).setText("系统消息");
		findViewById(R.id.buttonleft).setOnClickListener(this);
		findViewById(R.id.swipe_refresh).setEnabled(false);
		footerView = getLayoutInflater().inflate(R.layout.shop_list_footer, null);
		listView = (ListView) findViewById(R.id.shop_list);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new MySystemMessageItemClickListener(this));
		listView.setOnScrollListener(new MySystemMessageScrollListener(this));
		isLoadingMore = true;
		new LoadMoreMessagesTask().execute();
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	class LoadMoreMessagesTask extends AsyncTask<Object, Object, MyMessageResponse> {
		@Override
		protected MyMessageResponse doInBackground(Object... params) {
			return ShakePlugin.post("api_message_list", ShakePlugin.userQuery(MySystemMessageActivity.this)
					+ "&type=system&page=" + currentPage, MyMessageResponse.class);
		}

		@Override
		protected void onPostExecute(MyMessageResponse result) {
			isLoadingMore = false;
			listView.removeFooterView(footerView);
			if (result == null || result.data == null) {
				return;
			}
			response = result;
			for (MyMessageData m : result.data) {
				messageList.add(m);
				adapter.add(m.note + "\n" + m.dateline);
			}
		}
	}
}
