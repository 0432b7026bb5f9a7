package com.belvenix.shakeshake;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belvenix.response.MessageRespone;
import com.belvenix.response.MyMessageData;
import com.belvenix.response.MyMessageResponse;
import com.belvenix.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友消息：标为已读、删除
 */
public class MyFriendsMessageActivity extends Activity implements View.OnClickListener {
	List<MyMessageData> messages = new ArrayList<MyMessageData>();
	boolean loading;
	int page = 1;
	MyMessageResponse response;
	ListView listView;
	View footerView;
	BaseAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_list);
		((TextView) findViewById(R.id.textviewtitle)).setText("好友消息");
		findViewById(R.id.buttonleft).setOnClickListener(this);
		findViewById(R.id.swipe_refresh).setEnabled(false);
		footerView = getLayoutInflater().inflate(R.layout.shop_list_footer, null);
		listView = (ListView) findViewById(R.id.shop_list);
		adapter = new BaseAdapter() {
			@Override
			public int getCount() {
				return messages.size();
			}

			@Override
			public Object getItem(int position) {
				return messages.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				if (convertView == null) {
					convertView = getLayoutInflater().inflate(R.layout.friends_row, parent, false);
					convertView.findViewById(R.id.bt).setOnClickListener(
							new FriendMessageMarkClickListener(MyFriendsMessageActivity.this));
					convertView.findViewById(R.id.buttonDel).setOnClickListener(
							new FriendMessageDeleteClickListener(MyFriendsMessageActivity.this));
				}
				MyMessageData m = messages.get(position);
				boolean read = "1".equals(m.status);
				((TextView) convertView.findViewById(R.id.tv_content)).setText((read ? "" : "[未读] ")
						+ m.author + "：" + m.note);
				TextView mark = (TextView) convertView.findViewById(R.id.bt);
				mark.setText("标为已读");
				mark.setVisibility(read ? View.GONE : View.VISIBLE);
				mark.setTag(Integer.valueOf(m.nid));
				convertView.findViewById(R.id.buttonDel).setTag(Integer.valueOf(m.nid));
				return convertView;
			}
		};
		listView.setAdapter(adapter);
		listView.setOnScrollListener(new FriendMessageScrollListener(this));
		loading = true;
		new FriendMessageLoadTask().execute();
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	MyMessageData find(Object id) {
		for (MyMessageData m : messages) {
			if (String.valueOf(id).equals(m.nid)) {
				return m;
			}
		}
		return null;
	}

	class FriendMessageLoadTask extends AsyncTask<Object, Object, MyMessageResponse> {
		@Override
		protected MyMessageResponse doInBackground(Object... params) {
			return ShakePlugin.post("api_message_list", ShakePlugin.userQuery(MyFriendsMessageActivity.this)
					+ "&type=friend&page=" + page, MyMessageResponse.class);
		}

		@Override
		protected void onPostExecute(MyMessageResponse result) {
			loading = false;
			listView.removeFooterView(footerView);
			if (result == null || result.data == null) {
				return;
			}
			response = result;
			for (MyMessageData m : result.data) {
				messages.add(m);
			}
			adapter.notifyDataSetChanged();
		}
	}

	class FriendMessageMarkTask extends AsyncTask<Object, Object, MessageRespone> {
		Object id;

		@Override
		protected MessageRespone doInBackground(Object... params) {
			id = params[0];
			return ShakePlugin.post("api_message_read", ShakePlugin.userQuery(MyFriendsMessageActivity.this)
					+ "&nid=" + id, MessageRespone.class);
		}

		@Override
		protected void onPostExecute(MessageRespone result) {
			if (result != null && "ok".equals(result.status) && find(id) != null) {
				find(id).status = "1";
				adapter.notifyDataSetChanged();
			}
		}
	}

	class FriendMessageDeleteTask extends AsyncTask<Object, Object, MessageRespone> {
		Object id;

		@Override
		protected MessageRespone doInBackground(Object... params) {
			id = params[0];
			return ShakePlugin.post("api_message_delete", ShakePlugin.userQuery(MyFriendsMessageActivity.this)
					+ "&nid=" + id, MessageRespone.class);
		}

		@Override
		protected void onPostExecute(MessageRespone result) {
			if (result == null) {
				return;
			}
			ToastUtil.showToast(MyFriendsMessageActivity.this, result.message);
			if ("ok".equals(result.status)) {
				messages.remove(find(id));
				adapter.notifyDataSetChanged();
			}
		}
	}
}
