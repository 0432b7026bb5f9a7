package com.belvenix.shakeshake;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belvenix.response.CompereDetailData;
import com.belvenix.response.CompereDetailResponse;
import com.belvenix.response.CompereViewpageResponse;
import com.belvenix.util.ImageLoaders;

import java.util.ArrayList;
import java.util.List;

/**
 * 一位主持人的主页：自动来回翻动的横幅，下面是帖子和子版块（点开看帖子或子版块的帖子列表）
 */
public class CompereDetailActivity extends Activity {
	List<CompereDetailData> postList = new ArrayList<CompereDetailData>();
	CompereDetailResponse postResponse;
	CompereViewpageResponse bannerResponse;
	String fid;
	boolean isLoading;
	boolean isScrollingBack;
	int currentPage = 1;
	ListView listView;
	View footerView;
	ViewPager bannerPager;
	RadioGroup indicatorGroup;
	TextView bannerTitleView;
	ArrayAdapter<String> adapter;
	final Handler pageHandler = new CompereDetailPageHandler(this);
	final Runnable autoPage = new Runnable() {
		@Override
		public void run() {
			pageHandler.sendEmptyMessage(1);
			pageHandler.postDelayed(this, 4000);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		fid = getIntent().getStringExtra("fid");
		listView = CommunityScreens.open(this, getIntent().getStringExtra("title"));
		footerView = CommunityScreens.footer(this);
		View header = LayoutInflater.from(this).inflate(R.layout.compere_detail_header, null);
		bannerPager = (ViewPager) header.findViewById(R.id.viewpage);
		bannerTitleView = (TextView) header.findViewById(R.id.tv_banner_title);
		indicatorGroup = (RadioGroup) header.findViewById(R.id.community_indicator);
		bannerPager.setOnPageChangeListener(new CompereDetailPageListener(this));
		listView.addHeaderView(header, null, false);
		adapter = CommunityScreens.titles(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new CompereDetailItemClickListener(this));
		listView.setOnScrollListener(new CompereDetailScrollListener(this));
		isLoading = true;
		new BannerTask().execute();
		new LoadMoreTask().execute();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		pageHandler.removeCallbacks(autoPage);
	}

	class BannerTask extends AsyncTask<Object, Void, CompereViewpageResponse> {
		@Override
		protected CompereViewpageResponse doInBackground(Object... params) {
			return ShakePlugin.post("api_compere_banner", "fid=" + fid, CompereViewpageResponse.class);
		}

		@Override
		protected void onPostExecute(final CompereViewpageResponse result) {
			if (result == null || result.data == null || result.data.length == 0) {
				return;
			}
			bannerResponse = result;
			for (int i = 0; i < result.data.length; i++) {
				RadioButton dot = new RadioButton(CompereDetailActivity.this);
				dot.setId(i);
				indicatorGroup.addView(dot);
			}
			bannerPager.setAdapter(new PagerAdapter() {
				@Override
				public int getCount() {
					return result.data.length;
				}

				@Override
				public boolean isViewFromObject(View view, Object object) {
					return view == object;
				}

				@Override
				public Object instantiateItem(ViewGroup container, int position) {
					ImageView image = new ImageView(CompereDetailActivity.this);
					ImageLoaders.display2(result.data[position].image_url, image);
					container.addView(image);
					return image;
				}

				@Override
				public void destroyItem(ViewGroup container, int position, Object object) {
					container.removeView((View) object);
				}
			});
			indicatorGroup.check(0);
			bannerTitleView.setText(result.data[0].subject);
			pageHandler.postDelayed(autoPage, 4000);
		}
	}

	class LoadMoreTask extends AsyncTask<Object, Void, CompereDetailResponse> {
		@Override
		protected CompereDetailResponse doInBackground(Object... params) {
			return ShakePlugin.post("api_compere_detail", "fid=" + fid + "&page=" + currentPage, CompereDetailResponse.class);
		}

		@Override
		protected void onPostExecute(CompereDetailResponse result) {
			isLoading = false;
			if (CommunityScreens.fill(listView, footerView, result == null ? null : result.data, postList, adapter,
					currentPage > 1, d -> d.title)) {
				postResponse = result;
			}
		}
	}
}
