package com.belvenix.shakeshake;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belvenix.myfragment.PhotoPickFragment;
import com.belvenix.response.MBDF_GentiePost;
import com.belvenix.response.MBDF_MainPostInfo;
import com.belvenix.response.MBDF_Response;
import com.belvenix.response.MBDF_SubComment;
import com.belvenix.response.base.BaseResponse;
import com.belvenix.util.ImageLoaders;
import com.belvenix.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 帖子详情：主贴、跟帖列表（分页），底部回复框和图片面板
 */
public class MicrobarDetailFollowActivity extends FragmentActivity {
	public static List<String> imgPathList = new ArrayList<String>();
	Context context;
	String tid;
	String fid;
	String gid;
	List<MBDF_GentiePost> commentList = new ArrayList<MBDF_GentiePost>();
	MBDF_Response followData;
	MBDF_Response detail;
	boolean isLoading;
	int currentPage = 1;
	ListView listView;
	View headerView;
	View footerView;
	View panelView;
	int screenWidth;
	EditText commentEditText;
	InputMethodManager inputMethodManager;
	CommentAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_microbar_follow);
		context = this;
		tid = getIntent().getStringExtra("tid");
		fid = getIntent().getStringExtra("fid");
		gid = getIntent().getStringExtra("gid");
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		((TextView) findViewById(R.id.textviewtitle)).setText(getIntent().getStringExtra("title"));
		findViewById(R.id.buttonleft).setOnClickListener(new CloseClickListener(this));
		listView = (ListView) findViewById(R.id.lv_microbar_detail);
		headerView = View.inflate(this, R.layout.microbar_follow_header, null);
		listView.addHeaderView(headerView, null, false);
		footerView = View.inflate(this, R.layout.message_foot_more, null);
		adapter = new CommentAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new CommentItemClickListener(this));
		listView.setOnScrollListener(new CommentLoadMoreScrollListener(this));
		panelView = findViewById(R.id.fl_huifu_image);
		commentEditText = (EditText) findViewById(R.id.et_huifu);
		commentEditText.setOnFocusChangeListener(new FocusHideListener(this));
		findViewById(R.id.iv_huifutupian).setOnClickListener(new ToggleInputClickListener(this));
		findViewById(R.id.iv_huifu).setOnClickListener(new SendCommentClickListener2(this));
		getSupportFragmentManager().beginTransaction()
				.add(R.id.fl_huifu_image, new PhotoPickFragment(imgPathList)).commit();
		new DetailFollowHelper(true).execute();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 100 && resultCode == RESULT_OK) {
			new DetailFollowHelper(true).execute();
		}
	}

	class DetailFollowHelper extends AsyncTask<Void, Void, MBDF_Response> {
		final MicrobarDetailFollowActivity activity = MicrobarDetailFollowActivity.this;
		final boolean first;

		DetailFollowHelper(boolean first) {
			this.first = first;
		}

		@Override
		protected MBDF_Response doInBackground(Void... params) {
			HashMap<String, String> fields = new HashMap<String, String>();
			fields.put("tid", tid);
			fields.put("page", String.valueOf(first ? 1 : currentPage));
			return MicrobarClient.post(activity, "tiezi_detail", fields, null, MBDF_Response.class);
		}

		@Override
		protected void onPostExecute(MBDF_Response result) {
			isLoading = false;
			listView.removeFooterView(footerView);
			if (result == null || !"1".equals(result.status)) {
				if (!first) {
					currentPage--;
				}
				return;
			}
			followData = result;
			detail = result;
			if (first) {
				currentPage = 1;
				commentList.clear();
				showMainPost(result.data);
			}
			commentList.addAll(Arrays.asList(result.pinlun));
			adapter.notifyDataSetChanged();
		}

		void showMainPost(MBDF_MainPostInfo post) {
			((TextView) headerView.findViewById(R.id.tv_title)).setText(post.subject);
			((TextView) headerView.findViewById(R.id.tv_name)).setText(post.nickname);
			((TextView) headerView.findViewById(R.id.tv_time)).setText(post.addtime);
			((TextView) headerView.findViewById(R.id.tv_content)).setText(post.message);
			LinearLayout pictures = (LinearLayout) headerView.findViewById(R.id.ll_picture);
			pictures.removeAllViews();
			for (int i = 0; post.imgurl != null && i < post.imgurl.length; i++) {
				ImageView image = new ImageView(activity);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				image.setLayoutParams(params);
				ImageLoaders.getImageUtils().display((View) image, post.imgurl[i], new AvatarLoadCallback(this, params, image));
				image.setOnClickListener(new PictureOpenClickListener(this, i));
				pictures.addView(image);
			}
		}
	}

	class CommentAdapter extends BaseAdapter {
		final MicrobarDetailFollowActivity activity;

		CommentAdapter(MicrobarDetailFollowActivity activity) {
			this.activity = activity;
		}

		public int getCount() {
			return commentList.size();
		}

		public Object getItem(int position) {
			return commentList.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView != null ? convertView : View.inflate(activity, R.layout.item_microbar_follow, null);
			MBDF_GentiePost post = commentList.get(position);
			((TextView) view.findViewById(R.id.tv_name)).setText(post.nickname);
			((TextView) view.findViewById(R.id.tv_time)).setText(post.floor + "楼 " + post.addtime);
			((TextView) view.findViewById(R.id.tv_content)).setText(post.message);
			ImageView head = (ImageView) view.findViewById(R.id.iv_head);
			head.setOnClickListener(new AuthorAvatarClickListener(this, position));
			LinearLayout pictures = (LinearLayout) view.findViewById(R.id.ll_picture);
			pictures.removeAllViews();
			for (int i = 0; post.imgurl != null && i < post.imgurl.length; i++) {
				ImageView image = new ImageView(activity);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				image.setLayoutParams(params);
				ImageLoaders.getImageUtils().display((View) image, post.imgurl[i], new ImageLoadCallback(this, params, image));
				image.setOnClickListener(new ImageClickListener(this, i, position));
				pictures.addView(image);
			}
			LinearLayout subs = (LinearLayout) view.findViewById(R.id.ll_comment);
			subs.removeAllViews();
			MBDF_SubComment[] comments = post.fpinglun;
			for (int i = 0; comments != null && i < comments.length; i++) {
				TextView line = new TextView(activity);
				line.setText(comments[i].nickname + "：" + comments[i].message);
				line.setOnClickListener(new CommentAuthorClickListener2(this, comments, i));
				subs.addView(line);
			}
			return view;
		}
	}

	class SendCommentTask extends AsyncTask<Void, Void, BaseResponse> {
		String message;

		@Override
		protected void onPreExecute() {
			message = commentEditText.getText().toString();
		}

		@Override
		protected BaseResponse doInBackground(Void... params) {
			HashMap<String, String> fields = new HashMap<String, String>();
			fields.put("tid", tid);
			fields.put("fid", fid);
			fields.put("gid", gid);
			fields.put("message", message);
			return MicrobarClient.post(context, "gentie", fields, new ArrayList<String>(imgPathList), BaseResponse.class);
		}

		@Override
		protected void onPostExecute(BaseResponse result) {
			if (result == null) {
				ToastUtil.showToast(context, R.string.no_network);
				return;
			}
			ToastUtil.showToast(context, result.message);
			if ("1".equals(result.status)) {
				commentEditText.setText("");
				imgPathList.clear();
				panelView.setVisibility(View.GONE);
				new DetailFollowHelper(true).execute();
			}
		}
	}
}
