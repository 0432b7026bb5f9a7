package com.belvenix.shakeshake;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belvenix.response.AddFriendEachother;
import com.belvenix.response.AddFriendsData;
import com.belvenix.response.AddFriendsResponse;
import com.belvenix.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 添加好友：按用户名或手机号搜索，发送好友请求
 */
public class AddFriends extends Activity implements View.OnClickListener {
	String searchKeyword;
	EditText searchEditText;
	View searchBar;
	List<AddFriendsData> users = new ArrayList<AddFriendsData>();
	BaseAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_friends);
		((TextView) findViewById(R.id.textviewtitle)).setText("添加好友");
		findViewById(R.id.buttonleft).setOnClickListener(this);
		searchBar = findViewById(R.id.friend_search_bar);
		searchEditText = (EditText) findViewById(R.id.et_search);
		searchEditText.setOnEditorActionListener(new AddFriendsSearchListener(this));
		adapter = new BaseAdapter() {
			@Override
			public int getCount() {
				return users.size();
			}

			@Override
			public Object getItem(int position) {
				return users.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				if (convertView == null) {
					convertView = getLayoutInflater().inflate(R.layout.friends_row, parent, false);
					convertView.findViewById(R.id.bt).setOnClickListener(new AddFriendsTaskClickListener(AddFriends.this));
					convertView.findViewById(R.id.buttonDel).setVisibility(View.GONE);
				}
				AddFriendsData u = users.get(position);
				((TextView) convertView.findViewById(R.id.tv_content)).setText(u.nickname + "（" + u.username + "）");
				TextView add = (TextView) convertView.findViewById(R.id.bt);
				add.setText("1".equals(u.is_friend) ? "已是好友" : "加为好友");
				add.setEnabled(!"1".equals(u.is_friend));
				add.setTag(Integer.valueOf(position));
				return convertView;
			}
		};
		((ListView) findViewById(R.id.shop_list)).setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	class AddFriendsSearchTask extends AsyncTask<Object, Object, AddFriendsResponse> {
		@Override
		protected AddFriendsResponse doInBackground(Object... params) {
			return ShakePlugin.post("api_friend_search", ShakePlugin.userQuery(AddFriends.this) + "&keyword="
					+ searchKeyword, AddFriendsResponse.class);
		}

		@Override
		protected void onPostExecute(AddFriendsResponse result) {
			if (result == null) {
				return;
			}
			users.clear();
			if (result.data != null) {
				users.addAll(Arrays.asList(result.data));
			} else {
				ToastUtil.showToast(AddFriends.this, result.message);
			}
			adapter.notifyDataSetChanged();
		}
	}

	class AddFriendsRequestTask extends AsyncTask<Object, Object, AddFriendEachother> {
		AddFriendsData user;

		@Override
		protected AddFriendEachother doInBackground(Object... params) {
			user = users.get((Integer) params[0]);
			return ShakePlugin.post("api_friend_add", ShakePlugin.userQuery(AddFriends.this) + "&fuid=" + user.fuid,
					AddFriendEachother.class);
		}

		@Override
		protected void onPostExecute(AddFriendEachother result) {
			if (result == null) {
				return;
			}
			ToastUtil.showToast(AddFriends.this, result.message);
			if ("ok".equals(result.status)) {
				user.is_friend = "1";
				adapter.notifyDataSetChanged();
			}
		}
	}
}
