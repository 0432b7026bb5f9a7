package com.belvenix.shakeshake;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.belvenix.base.BaseListAdapter;
import com.belvenix.base.ViewHolder;
import com.belvenix.response.MicroBarDetailResponce;
import com.belvenix.response.MicroBarDetailtiezi;
import com.belvenix.response.MicroBarDetailzhiding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 微吧详情：置顶帖和普通帖，下拉刷新，滑到底加载下一页
 */
public class MicroBarDetailActivity extends Activity {
	Context context;
	String fid;
	String gid;
	int pageIndex = 1;
	int pageCount = 1;
	ListView listView;
	View footerView;
	View headerView;
	SwipeRefreshLayout refreshLayout;
	List<MicroBarDetailtiezi> postList = new ArrayList<MicroBarDetailtiezi>();
	List<MicroBarDetailzhiding> zhidingList = new ArrayList<MicroBarDetailzhiding>();
	BaseListAdapter<MicroBarDetailtiezi> postAdapter;
	BaseListAdapter<MicroBarDetailzhiding> zhidingAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_microbar_detail);
		context = this;
		fid = getIntent().getStringExtra("fid");
		gid = getIntent().getStringExtra("gid");
		((TextView) findViewById(R.id.textviewtitle)).setText(getIntent().getStringExtra("title"));
		findViewById(R.id.buttonleft).setOnClickListener(new CloseDetailClickListener(this));
		Button newPost = (Button) findViewById(R.id.buttonright);
		newPost.setVisibility(View.VISIBLE);
		newPost.setText("发帖");
		newPost.setOnClickListener(new NewPostClickListener(this));
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
		refreshLayout.setOnRefreshListener(new MicroBarDetailRefreshListener(this));
		listView = (ListView) findViewById(R.id.lv_microbar_detail);
		headerView = View.inflate(this, R.layout.microbar_detail_header, null);
		ListView pinned = (ListView) headerView.findViewById(R.id.mb_pinned);
		zhidingAdapter = new BaseListAdapter<MicroBarDetailzhiding>(zhidingList, this, R.layout.item_microbar_text) {
			@Override
			public void convert(ViewHolder holder, MicroBarDetailzhiding data) {
				holder.setText(R.id.tv_title, "[置顶] " + data.title);
			}
		};
		pinned.setAdapter(zhidingAdapter);
		pinned.setOnItemClickListener(new DetailZhidingItemClickListener(this, getIntent()));
		listView.addHeaderView(headerView);
		footerView = View.inflate(this, R.layout.message_foot_more, null);
		postAdapter = new BaseListAdapter<MicroBarDetailtiezi>(postList, this, R.layout.item_microbar_thread) {
			@Override
			public void convert(ViewHolder holder, MicroBarDetailtiezi data) {
				holder.setText(R.id.tv_title, data.title).setText(R.id.tv_name, data.nickname)
						.setText(R.id.tv_time, data.time).setText(R.id.tv_num, data.pinlun);
			}
		};
		listView.setAdapter(postAdapter);
		listView.setOnItemClickListener(new DetailPostItemClickListener(this, getIntent()));
		listView.setOnScrollListener(new MicroBarDetailScrollListener(this));
		new RefreshPostsTask().execute();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && resultCode == RESULT_OK) {
			new RefreshPostsTask().execute();
		}
	}

	MicroBarDetailResponce load(int page) {
		HashMap<String, String> fields = new HashMap<String, String>();
		fields.put("fid", fid);
		fields.put("gid", gid);
		fields.put("page", String.valueOf(page));
		return MicrobarClient.post(this, "Weiba_tiezi", fields, null, MicroBarDetailResponce.class);
	}

	class RefreshPostsTask extends AsyncTask<Object, Void, MicroBarDetailResponce> {
		@Override
		protected MicroBarDetailResponce doInBackground(Object... params) {
			return load(1);
		}

		@Override
		protected void onPostExecute(MicroBarDetailResponce result) {
			refreshLayout.setRefreshing(false);
			if (result == null || !"1".equals(result.status)) {
				return;
			}
			pageIndex = 1;
			pageCount = result.info.num;
			zhidingList.clear();
			zhidingList.addAll(Arrays.asList(result.Weiba_zhidin));
			zhidingAdapter.notifyDataSetChanged();
			((TextView) headerView.findViewById(R.id.tv_num)).setText("帖子 " + result.data.tiezicon);
			postList.clear();
			postList.addAll(Arrays.asList(result.Weiba_tiezi));
			postAdapter.notifyDataSetChanged();
		}
	}

	class LoadPostsTask extends AsyncTask<Object, Void, MicroBarDetailResponce> {
		@Override
		protected MicroBarDetailResponce doInBackground(Object... params) {
			return load(pageIndex);
		}

		@Override
		protected void onPostExecute(MicroBarDetailResponce result) {
			listView.removeFooterView(footerView);
			if (result == null || result.Weiba_tiezi == null) {
				pageIndex--;
				return;
			}
			postList.addAll(Arrays.asList(result.Weiba_tiezi));
			postAdapter.notifyDataSetChanged();
		}
	}
}
