package com.belvenix.shakeshake;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belvenix.dialog.ActionDialog;
import com.belvenix.response.JoinActivityResponse;
import com.belvenix.response.MyShowCommentListData;
import com.belvenix.response.MyShowCommentListResponse;
import com.belvenix.response.MyShowListData;
import com.belvenix.response.MyShowListResponse;
import com.belvenix.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 秀详情：秀的内容与视频，评论列表（可回复某人）与作者的其他秀
 */
public class MyShowDetailActivity_V1 extends Activity implements View.OnClickListener {
	static final int VOICE_REQUEST = 2;
	int listType = 1;
	String nameTag;
	TextView nameTextView;
	boolean loading;
	MyShowCommentListResponse commentData;
	MyShowListResponse otherData;
	int currentPage = 1;
	int otherPage = 1;
	ListView listView;
	View footerView;
	EditText commentEditText;
	List<MyShowCommentListData> comments = new ArrayList<MyShowCommentListData>();
	List<MyShowListData> others = new ArrayList<MyShowListData>();
	ShowAdapter adapter = new ShowAdapter();
	String tid;
	String uid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_detail);
		Intent in = getIntent();
		tid = in.getStringExtra("tid");
		uid = in.getStringExtra("uid");
		((TextView) findViewById(R.id.textviewtitle)).setText(in.getStringExtra("subject"));
		findViewById(R.id.buttonleft).setOnClickListener(this);
		View header = getLayoutInflater().inflate(R.layout.show_detail_header, null);
		((TextView) header.findViewById(R.id.tv_username)).setText(in.getStringExtra("username"));
		((TextView) header.findViewById(R.id.tv_content)).setText(in.getStringExtra("message"));
		((TextView) header.findViewById(R.id.tv_num)).setText(getString(R.string.show_counts, in.getStringExtra("likecount"), in.getStringExtra("commentcount")));
		View video = header.findViewById(R.id.play_btn);
		String videoUrl = in.getStringExtra("video");
		if (videoUrl == null || videoUrl.length() == 0) {
			video.setVisibility(View.GONE);
		} else {
			video.setTag(videoUrl);
			video.setOnClickListener(new ShowDetailV1VideoClickListener(this));
		}
		header.findViewById(R.id.btn_sc_title1).setOnClickListener(this);
		header.findViewById(R.id.btn_sc_title2).setOnClickListener(this);
		footerView = getLayoutInflater().inflate(R.layout.shop_list_footer, null);
		listView = (ListView) findViewById(R.id.shop_list);
		listView.addHeaderView(header);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ShowDetailV1ItemClickListener(this));
		listView.setOnScrollListener(new ShowDetailV1ScrollListener(this));
		commentEditText = (EditText) findViewById(R.id.edit_comment);
		View send = findViewById(R.id.buttonSend);
		send.setTag("");
		send.setOnClickListener(new ShowDetailV1ReplyClickListener(this));
		findViewById(R.id.buttonAddRecord).setOnClickListener(this);
		findViewById(R.id.buttonright).setOnClickListener(new ShowDetailV1RefreshClickListener(this));
		loading = true;
		new LoadShowDetailV1MoreTask().execute();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_sc_title1 || id == R.id.btn_sc_title2) {
			listType = id == R.id.btn_sc_title1 ? 1 : 0;
			adapter.notifyDataSetChanged();
			if (listType == 0 && otherData == null && !loading) {
				loading = true;
				new LoadShowDetailV1PageTask().execute();
			}
		} else if (id == R.id.buttonAddRecord) {
			Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
			intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
			if (intent.resolveActivity(getPackageManager()) != null) {
				startActivityForResult(intent, VOICE_REQUEST);
			}
		} else {
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == VOICE_REQUEST && resultCode == RESULT_OK && data != null) {
			Bundle results = new Bundle();
			results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS));
			new ShowDetailV1VoiceResultListener(this).onResults(results);
		}
	}

	/** 点评论人：询问是否回复此人 */
	void loadShowDetailData(TextView nameView, String name) {
		nameTextView = nameView;
		nameTag = name;
		ActionDialog dialog = new ActionDialog(this, false, new String[] {getString(R.string.show_reply, name), getString(android.R.string.cancel)},
				new ShowDetailV1OptionListener(this));
		dialog.setTag(name);
		dialog.show();
	}

	class ShowAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return listType == 1 ? comments.size() : others.size();
		}

		@Override
		public Object getItem(int position) {
			return listType == 1 ? comments.get(position) : others.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView != null ? convertView : getLayoutInflater().inflate(R.layout.item_show_comment, parent, false);
			TextView name = (TextView) view.findViewById(R.id.textViewName);
			TextView content = (TextView) view.findViewById(R.id.tv_content);
			if (listType == 1) {
				MyShowCommentListData c = comments.get(position);
				String who = c.nickname != null ? c.nickname : c.username;
				name.setText(who);
				name.setTag(who);
				content.setText(c.message);
			} else {
				MyShowListData s = others.get(position);
				name.setText(s.subject);
				name.setTag(s.username);
				content.setText(s.message);
			}
			return view;
		}
	}

	/** 发表评论；参数为被回复人，空则直接评论 */
	class LoadShowDetailV1Task extends AsyncTask<Object, Object, JoinActivityResponse> {
		@Override
		protected void onPreExecute() {
			if (commentEditText.getText().toString().trim().length() == 0) {
				ToastUtil.show(MyShowDetailActivity_V1.this, R.string.show_empty);
				cancel(false);
			}
		}

		@Override
		protected JoinActivityResponse doInBackground(Object... params) {
			String to = (String) params[0];
			String message = (to == null || to.length() == 0 ? "" : getString(R.string.show_reply, to) + "：")
					+ commentEditText.getText().toString().trim();
			return ShakePlugin.post("api_show_reply", ShakePlugin.userQuery(MyShowDetailActivity_V1.this) + "&tid=" + tid + "&message=" + message,
					JoinActivityResponse.class);
		}

		@Override
		protected void onPostExecute(JoinActivityResponse result) {
			ToastUtil.show(MyShowDetailActivity_V1.this, result == null ? getString(R.string.no_network) : result.message);
			if (result != null && "ok".equals(result.status)) {
				commentEditText.setText("");
				comments.clear();
				adapter.notifyDataSetChanged();
				currentPage = 1;
				loading = true;
				new LoadShowDetailV1MoreTask().execute();
			}
		}
	}

	class LoadShowDetailV1MoreTask extends AsyncTask<Object, Object, MyShowCommentListResponse> {
		@Override
		protected MyShowCommentListResponse doInBackground(Object... params) {
			return ShakePlugin.post("api_show_comments", ShakePlugin.userQuery(MyShowDetailActivity_V1.this) + "&tid=" + tid + "&page=" + currentPage,
					MyShowCommentListResponse.class);
		}

		@Override
		protected void onPostExecute(MyShowCommentListResponse result) {
			loading = false;
			listView.removeFooterView(footerView);
			if (result == null || result.data == null) {
				return;
			}
			commentData = result;
			for (MyShowCommentListData c : result.data) {
				comments.add(c);
			}
			adapter.notifyDataSetChanged();
		}
	}

	class LoadShowDetailV1PageTask extends AsyncTask<Object, Object, MyShowListResponse> {
		@Override
		protected MyShowListResponse doInBackground(Object... params) {
			return ShakePlugin.post("api_show_list", ShakePlugin.userQuery(MyShowDetailActivity_V1.this) + "&author=" + uid + "&page=" + otherPage,
					MyShowListResponse.class);
		}

		@Override
		protected void onPostExecute(MyShowListResponse result) {
			loading = false;
			listView.removeFooterView(footerView);
			if (result == null || result.data == null) {
				return;
			}
			otherData = result;
			for (MyShowListData s : result.data) {
				others.add(s);
			}
			adapter.notifyDataSetChanged();
		}
	}
}
