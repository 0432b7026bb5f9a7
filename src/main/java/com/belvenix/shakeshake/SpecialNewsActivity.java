package com.belvenix.shakeshake;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belvenix.response.CompereData;
import com.belvenix.response.GoldenProgramResponse;
import com.belvenix.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 专题：顶部自动轮播的专题图，下面是专题新闻列表
 */
public class SpecialNewsActivity extends Activity implements View.OnClickListener {
	CompereData[] newsItems;
	List<CompereData> newsItemList = new ArrayList<CompereData>();
	ListView listView;
	RadioGroup tabGroup;
	TextView titleView;
	boolean loadingMore;
	boolean reverseSlide;
	GoldenProgramResponse newsResponse;
	int pageIndex = 1;
	View footerView;
	ViewPager viewPager;
	ArrayAdapter<String> adapter;
	SpecialNewsSlideHandler slideHandler = new SpecialNewsSlideHandler(this);
	Timer slideTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_list);
		((TextView) findViewById(R.id.textviewtitle)).setText(R.string.special_title);
		findViewById(R.id.buttonleft).setOnClickListener(this);
		findViewById(R.id.swipe_refresh).setEnabled(false);
		View header = getLayoutInflater().inflate(R.layout.special_news_header, null);
		viewPager = (ViewPager) header.findViewById(R.id.viewpage);
		tabGroup = (RadioGroup) header.findViewById(R.id.rpt_tl_content_type);
		titleView = (TextView) header.findViewById(R.id.tv_banner_title);
		viewPager.setOnPageChangeListener(new SpecialNewsPageListener(this));
		footerView = getLayoutInflater().inflate(R.layout.shop_list_footer, null);
		listView = (ListView) findViewById(R.id.shop_list);
		listView.addHeaderView(header);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new SpecialNewsItemClickListener(this));
		listView.setOnScrollListener(new SpecialNewsScrollListener(this));
		new SlideLoadTask().execute();
		loadingMore = true;
		new LoadMoreTask().execute();
	}

	@Override
	protected void onDestroy() {
		if (slideTimer != null) {
			slideTimer.cancel();
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	void showSlides() {
		final List<View> pages = new ArrayList<View>();
		tabGroup.removeAllViews();
		for (int i = 0; i < newsItems.length; i++) {
			TextView page = new TextView(this);
			page.setId(i);
			page.setText(newsItems[i].title);
			page.setOnClickListener(new SpecialNewsClickListener(this));
			pages.add(page);
			RadioButton dot = new RadioButton(this);
			dot.setId(i);
			dot.setClickable(false);
			tabGroup.addView(dot);
		}
		viewPager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return pages.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				container.addView(pages.get(position));
				return pages.get(position);
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		tabGroup.check(0);
		titleView.setText(newsItems[0].title);
		if (newsItems.length > 1) {
			slideTimer = new Timer();
			slideTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					slideHandler.sendEmptyMessage(1);
				}
			}, 4000, 4000);
		}
	}

	class SlideLoadTask extends AsyncTask<Object, Object, GoldenProgramResponse> {
		@Override
		protected GoldenProgramResponse doInBackground(Object... params) {
			return ShakePlugin.post("api_special_slides", ShakePlugin.userQuery(SpecialNewsActivity.this), GoldenProgramResponse.class);
		}

		@Override
		protected void onPostExecute(GoldenProgramResponse result) {
			if (result != null && result.data != null && result.data.length > 0) {
				newsItems = result.data;
				showSlides();
			}
		}
	}

	class LoadMoreTask extends AsyncTask<Object, Object, GoldenProgramResponse> {
		@Override
		protected GoldenProgramResponse doInBackground(Object... params) {
			return ShakePlugin.post("api_special_list", ShakePlugin.userQuery(SpecialNewsActivity.this) + "&page=" + pageIndex,
					GoldenProgramResponse.class);
		}

		@Override
		protected void onPostExecute(GoldenProgramResponse result) {
			loadingMore = false;
			listView.removeFooterView(footerView);
			if (result == null || result.data == null) {
				ToastUtil.show(SpecialNewsActivity.this, R.string.no_network);
				return;
			}
			newsResponse = result;
			for (CompereData item : result.data) {
				newsItemList.add(item);
				adapter.add(item.title);
			}
		}
	}
}
