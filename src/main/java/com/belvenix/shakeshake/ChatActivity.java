package com.belvenix.shakeshake;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.belvenix.response.ChatData;
import com.belvenix.response.ChatResponse;
import com.belvenix.response.ChatSendResponse;
import com.belvenix.util.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 与好友聊天：下拉刷新消息，发送消息
 */
public class ChatActivity extends Activity implements View.OnClickListener {
	PullToRefreshListView chatListView;
	ArrayAdapter<String> adapter;
	EditText messageEdit;
	String fid;
	Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat);
		((TextView) findViewById(R.id.textviewtitle)).setText(getIntent().getStringExtra("title"));
		fid = getIntent().getStringExtra("fid");
		findViewById(R.id.buttonleft).setOnClickListener(this);
		messageEdit = (EditText) findViewById(R.id.edit_comment);
		findViewById(R.id.comment_send).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (messageEdit.getText().toString().trim().length() > 0) {
					new ChatSendTask().execute(messageEdit.getText().toString().trim());
				}
			}
		});
		chatListView = (PullToRefreshListView) findViewById(R.id.chat_list);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		chatListView.setAdapter(adapter);
		chatListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<android.widget.ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<android.widget.ListView> refreshView) {
				handler.post(new ChatStartTaskRunnable(ChatActivity.this));
			}
		});
		handler.post(new ChatStartTaskRunnable(this));
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	void show(ChatData[] data) {
		adapter.clear();
		for (ChatData c : data) {
			adapter.add(c.fromusername + "：" + c.message);
		}
	}

	class ChatLoadTask extends AsyncTask<Object, Object, ChatResponse> {
		@Override
		protected ChatResponse doInBackground(Object... params) {
			return ShakePlugin.post("api_chat_list", ShakePlugin.userQuery(ChatActivity.this) + "&fuid=" + fid,
					ChatResponse.class);
		}

		@Override
		protected void onPostExecute(ChatResponse result) {
			if (result != null && result.data != null) {
				show(result.data);
			}
			handler.post(new ChatRefreshRunnable(ChatActivity.this));
		}
	}

	class ChatSendTask extends AsyncTask<String, Object, ChatSendResponse> {
		@Override
		protected ChatSendResponse doInBackground(String... params) {
			return ShakePlugin.post("api_chat_send", ShakePlugin.userQuery(ChatActivity.this) + "&fuid=" + fid
					+ "&message=" + params[0], ChatSendResponse.class);
		}

		@Override
		protected void onPostExecute(ChatSendResponse result) {
			if (result == null) {
				return;
			}
			if (result.data != null) {
				messageEdit.setText("");
				show(result.data);
			} else {
				ToastUtil.showToast(ChatActivity.this, result.message);
			}
		}
	}
}
