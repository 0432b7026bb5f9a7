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
import com.belvenix.dialog.ActionDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 主持人的帖子：正文、图片和回复，翻到底加载更多回复；登录后可回复
 */
public class CompereTieDetailActivity_V1 extends Activity {
	MicroCommunityDetailResponse tieDetail;
	boolean isLoading;
	int currentPage = 1;
	ListView listView;
	View footerView;
	View authorNameView;
	String[] pictures;
	String tid;
	String fid;
	List<MicroCommunityDetailComment> comments = new ArrayList<MicroCommunityDetailComment>();
	ArrayAdapter<MicroCommunityDetailComment> adapter;

	/** 打开作者的资料页 */
	void updateHabitAnalysis(View view, String uid) {
		Intent intent = new Intent(this, MicroBarPersonalDataActivity.class);
		intent.putExtra("uid", uid);
		startActivity(intent);
		overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tid = getIntent().getStringExtra("tid");
		fid = getIntent().getStringExtra("fid");
		listView = CommunityScreens.open(this, "");
		footerView = CommunityScreens.footer(this);
		adapter = CommunityScreens.comments(this);
		listView.setOnItemClickListener(new CompereTieDetailV1ItemClickListener(this));
		listView.setOnScrollListener(new CompereTieDetailV1ScrollListener(this));
		CommunityScreens.replyButton(this, v -> new ActionDialog(this, true,
				new String[] {getString(R.string.community_send), getString(R.string.community_cancel)},
				new CompereTieDetailV1ReplyCallback(this)).show());
		isLoading = true;
		new LoadMoreTask().execute();
	}

	class LoadMoreTask extends AsyncTask<Object, Void, MicroCommunityDetailResponse> {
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
			if (tieDetail == null) {
				View header = CommunityScreens.postHeader(CompereTieDetailActivity_V1.this, result.post,
						new CompereTieDetailV1ClickListener(CompereTieDetailActivity_V1.this),
						new CompereTieDetailV1PictureClickListener(CompereTieDetailActivity_V1.this));
				authorNameView = header.findViewById(R.id.tv_name);
				listView.addHeaderView(header, null, false);
				listView.setAdapter(adapter);
				pictures = CommunityScreens.pictures(result.post);
			}
			tieDetail = result;
			CommunityScreens.fill(listView, footerView, result.comment, comments, adapter, currentPage > 1, null);
		}
	}

	class SendReplyTask extends AsyncTask<Object, Void, MicroCommunityDetailResponse> {
		@Override
		protected MicroCommunityDetailResponse doInBackground(Object... params) {
			return ShakePlugin.post("api_community_reply", ShakePlugin.userQuery(CompereTieDetailActivity_V1.this)
					+ "&tid=" + tid + "&fid=" + fid + "&message=" + params[0], MicroCommunityDetailResponse.class);
		}

		@Override
		protected void onPostExecute(MicroCommunityDetailResponse result) {
			if (result == null) {
				return;
			}
			ToastUtil.showToast(CompereTieDetailActivity_V1.this, result.message);
			if ("ok".equals(result.status)) {
				currentPage = 1;
				new LoadMoreTask().execute();
			}
		}
	}
}
