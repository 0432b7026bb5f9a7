package com.belvenix.shakeshake;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belvenix.response.MyFriendsData;
import com.belvenix.response.MyFriendsResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的好友：点击好友进入聊天
 */
public class MyFriendsActivity extends Activity implements View.OnClickListener {
	List<MyFriendsData> friends = new ArrayList<MyFriendsData>();
	boolean loading;
	int page = 1;
	MyFriendsResponse response;
	ListView listView;
	View footerView;
	ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_list);
		((TextView) findViewById(R.id.textviewtitle)).setText("我的好友");
		findViewById(R.id.buttonleft).setOnClickListener(this);
		findViewById(R.id.swipe_refresh).setEnabled(false);
		footerView = getLayoutInflater().inflate(R.layout.shop_list_footer, null);
		listView = (ListView) findViewById(R.id.shop_list);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new FriendItemClickListener(this));
		listView.setOnScrollListener(new FriendScrollListener(this));
		loading = true;
		new FriendsLoadTask().execute();
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	class FriendsLoadTask extends AsyncTask<Object, Object, MyFriendsResponse> {
		@Override
		protected MyFriendsResponse doInBackground(Object... params) {
			return ShakePlugin.post("api_friend_list", ShakePlugin.userQuery(MyFriendsActivity.this) + "&page=" + page,
					MyFriendsResponse.class);
		}

		@Override
		protected void onPostExecute(MyFriendsResponse result) {
			loading = false;
			listView.removeFooterView(footerView);
			if (result == null || result.data == null) {
				return;
			}
			response = result;
			for (MyFriendsData f : result.data) {
				friends.add(f);
				adapter.add((f.nickname != null ? f.nickname : f.fusername)
						+ ("0".equals(f.messagenum) ? "" : "（" + f.messagenum + "条新消息）"));
			}
		}
	}
}
