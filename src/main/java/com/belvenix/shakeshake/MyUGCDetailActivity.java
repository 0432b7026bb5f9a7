package com.belvenix.shakeshake;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belvenix.response.MicroCommunityDetailComment;
import com.belvenix.response.MyUGCDetailResponse;
import com.belvenix.response.MyUGCImageData;
import com.belvenix.util.HttpApi;
import com.belvenix.util.ImageLoaders;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的爆料详情：主贴及评论
 */
public class MyUGCDetailActivity extends Activity {
	static final String URL = "http://shake-api.example/plugin.php?id=cutv_shake:api_get_ugcdetail";

	MyUGCDetailResponse response;
	List<MicroCommunityDetailComment> comments = new ArrayList<MicroCommunityDetailComment>();
	boolean isLoadingMore;
	int currentPage = 1;
	ListView listView;
	View footerView;
	View headerView;
	BaseAdapter adapter;
	String tid;
	String fid;
	String type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_ugc_list);
		tid = getIntent().getStringExtra("tid");
		fid = getIntent().getStringExtra("fid");
		type = getIntent().getStringExtra("type");
		((TextView) findViewById(R.id.textviewtitle)).setText("详情");
		View back = findViewById(R.id.buttonleft);
		back.setVisibility(View.VISIBLE);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		footerView = LayoutInflater.from(this).inflate(R.layout.ugc_list_footer, null);
		headerView = LayoutInflater.from(this).inflate(R.layout.ugc_detail_header, null);
		listView = (ListView) findViewById(R.id.lv_ugc);
		listView.addHeaderView(headerView, null, false);
		adapter = new BaseAdapter() {
			@Override
			public int getCount() {
				return comments.size();
			}

			@Override
			public Object getItem(int position) {
				return comments.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				if (convertView == null) {
					convertView = LayoutInflater.from(MyUGCDetailActivity.this).inflate(
							android.R.layout.simple_list_item_2, parent, false);
				}
				MicroCommunityDetailComment c = comments.get(position);
				((TextView) convertView.findViewById(android.R.id.text1)).setText(c.username + "：" + c.content);
				((TextView) convertView.findViewById(android.R.id.text2)).setText(c.dateline);
				return convertView;
			}
		};
		listView.setAdapter(adapter);
		listView.setOnScrollListener(new MyUGCDetailScrollListener(this));
		isLoadingMore = true;
		new LoadMoreDetailTask().execute();
	}

	void showPost() {
		((TextView) headerView.findViewById(R.id.ugc_detail_title)).setText(response.post.title);
		((TextView) headerView.findViewById(R.id.ugc_detail_info)).setText(
				response.post.username + "  " + response.post.dateline);
		((TextView) headerView.findViewById(R.id.ugc_detail_content)).setText(response.post.content);
		LinearLayout pics = (LinearLayout) headerView.findViewById(R.id.ugc_detail_pics);
		pics.removeAllViews();
		if (response.post.image != null) {
			for (MyUGCImageData image : response.post.image) {
				ImageView view = new ImageView(this);
				view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 400));
				view.setTag(image.url);
				view.setOnClickListener(new MyUGCDetailPicClickListener(this));
				pics.addView(view);
				ImageLoaders.display2(image.url, view);
			}
		}
	}

	class LoadMoreDetailTask extends AsyncTask<Object, Void, MyUGCDetailResponse> {
		@Override
		protected MyUGCDetailResponse doInBackground(Object... params) {
			String json = HttpApi.postEncryptedWithRetry(URL, "tid=" + tid + "&fid=" + fid + "&type=" + type
					+ "&page=" + currentPage);
			return (MyUGCDetailResponse) HttpApi.parseJson(json, MyUGCDetailResponse.class);
		}

		@Override
		protected void onPostExecute(MyUGCDetailResponse result) {
			isLoadingMore = false;
			if (listView.getFooterViewsCount() > 0) {
				listView.removeFooterView(footerView);
			}
			if (result != null && "ok".equals(result.status)) {
				response = result;
				if (result.post != null && currentPage == 1) {
					showPost();
				}
				if (result.comment != null) {
					comments.addAll(Arrays.asList(result.comment));
				}
				adapter.notifyDataSetChanged();
			}
		}
	}
}
