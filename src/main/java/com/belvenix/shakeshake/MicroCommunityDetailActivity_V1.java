package com.belvenix.shakeshake;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belvenix.response.MicroCommunityDetailComment;
import com.belvenix.response.MicroCommunityDetailResponse;
import com.belvenix.util.ToastUtil;
import com.belvenix.widget.ActionDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区帖子详情：正文、图片和回复，翻到底加载更多回复；登录后可回复
 */
public class MicroCommunityDetailActivity_V1 extends Activity {
	MicroCommunityDetailResponse detailData;
	boolean isLoading;
	int currentPage = 1;
	ListView listView;
	View footerView;
	View authorNameView;
	String[] pics;
	String tid;
	String fid;
	List<MicroCommunityDetailComment> comments = new ArrayList<MicroCommunityDetailComment>();
	ArrayAdapter<MicroCommunityDetailComment> adapter;

	/** 打开作者的资料页 */
	public static void openAuthorProfile(Activity activity, View view, String uid) {
		Intent intent = new Intent(activity, MicroBarPersonalDataActivity.class);
		intent.putExtra("uid", uid);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tid = getIntent().getStringExtra("tid");
		fid = getIntent().getStringExtra("fid");
		listView = CommunityScreens.open(this, "");
		footerView = CommunityScreens.footer(this);
		adapter = CommunityScreens.comments(this);
		listView.setOnItemClickListener(new NameItemClickListenerV1(this));
		listView.setOnScrollListener(new LoadMoreScrollListenerV1(this));
		CommunityScreens.replyButton(this, v -> new ActionDialog(this, true,
				new String[] {getString(R.string.community_send), getString(R.string.community_cancel)},
				new PostCommentCallbackV1(this)).show());
		isLoading = true;
		new LoadMoreTaskV1().execute();
	}

	class LoadMoreTaskV1 extends AsyncTask<Object, Void, MicroCommunityDetailResponse> {
		@Override
		protected MicroCommunityDetailResponse doInBackground(Object... params) {
			return ShakePlugin.post("api_community_detail", "tid=" + tid + "&page=" + currentPage, MicroCommunityDetailResponse.class);
		}

		@Override
		protected void onPostExecute(MicroCommunityDetailResponse result) {
			isLoading = false;
			if (result == null || result.post == null) {
				CommunityScreens.fill(listView, footerView, null, comments, adapter, true, null);
				return;
			}
			if (detailData == null) {
				View header = CommunityScreens.postHeader(MicroCommunityDetailActivity_V1.this, result.post,
						new AuthorClickListenerV1(MicroCommunityDetailActivity_V1.this),
						new PictureClickListenerV1(MicroCommunityDetailActivity_V1.this));
				authorNameView = header.findViewById(R.id.tv_name);
				listView.addHeaderView(header, null, false);
				listView.setAdapter(adapter);
				pics = CommunityScreens.pictures(result.post);
			}
			detailData = result;
			CommunityScreens.fill(listView, footerView, result.comment, comments, adapter, currentPage > 1, null);
		}
	}

	class PostCommentTaskV1 extends AsyncTask<String, Void, MicroCommunityDetailResponse> {
		@Override
		protected MicroCommunityDetailResponse doInBackground(String... params) {
			return ShakePlugin.post("api_community_reply", ShakePlugin.userQuery(MicroCommunityDetailActivity_V1.this)
					+ "&tid=" + tid + "&fid=" + fid + "&message=" + params[0], MicroCommunityDetailResponse.class);
		}

		@Override
		protected void onPostExecute(MicroCommunityDetailResponse result) {
			if (result == null) {
				return;
			}
			ToastUtil.showToast(MicroCommunityDetailActivity_V1.this, result.message);
			if ("ok".equals(result.status)) {
				currentPage = 1;
				new LoadMoreTaskV1().execute();
			}
		}
	}
}
