/*
 * Hosts two child activities, NativeWheelActivity and ScratchActivity, inside one screen. Each is
 * started through a LocalActivityManager, and its decor view becomes a page of a NoScrollViewPager
 * that has swiping turned off. Two tab buttons switch between the pages, and the button for the
 * shown page is disabled so that it marks the current tab. onCreate must create the manager and
 * dispatch its create before initPager, because createTabView depends on it. onDestroy forwards
 * destruction to the children.
 */
package com.belvenix.shakeshake;

import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.belvenix.theme.AppConfig;
import com.belvenix.mywidgets.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 抽奖页面
 * 
 */
public class LotteryActivity extends FragmentActivity {

	private Context context;
	private LocalActivityManager activityManager;

	/**
	 * Starts the child activity registered under id in the local manager and returns its window's
	 * decor view, so a whole activity can sit in the pager as a plain View; activityManager must
	 * already exist.
	 */
	private View createTabView(String id, Intent intent) {
		return activityManager.startActivity(id, intent).getDecorView();
	}

	NoScrollViewPager viewPager;
	Button firstTabButton;
	Button secondTabButton;
	TextView titleView;
	Button leftButton;

	private void initViews() {

		titleView = (TextView) findViewById(R.id.textviewtitle);
		titleView.setText(R.string.title_lottery);

		findViewById(R.id.title).setBackgroundColor(
				Color.parseColor(AppConfig.themeColor));

		leftButton = (Button) findViewById(R.id.buttonleft);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		firstTabButton = (Button) findViewById(R.id.btn_sc_title1);
		secondTabButton = (Button) findViewById(R.id.btn_sc_title2);

		firstTabButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Disabling the pressed tab and enabling the other keeps exactly one tab marked as
				// current.
				firstTabButton.setEnabled(false);
				secondTabButton.setEnabled(true);
				viewPager.setCurrentItem(0);
			}
		});

		secondTabButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				firstTabButton.setEnabled(true);
				secondTabButton.setEnabled(false);
				viewPager.setCurrentItem(1);
			}
		});

	}

	/**
	 * Must run after initViews, because it clicks firstTabButton, and the tab listeners only work
	 * once viewPager is assigned here.
	 */
	private void initPager() {

		viewPager = (NoScrollViewPager) findViewById(R.id.vp_sc);
		ArrayList<View> tabViews = new ArrayList<View>();
		tabViews.add(createTabView("A", new Intent(context,
				NativeWheelActivity.class)));
		// Page indexes follow add order, so "A" is page 0 and "B" is page 1, matching the
		// setCurrentItem calls in the tab listeners; the ids keep the two children apart in the
		// manager.
		tabViews.add(createTabView("B", new Intent(context,
				ScratchActivity.class)));

		viewPager.setAdapter(new ViewPagerAdapter(tabViews));

		/**
		 * 禁止ViewPager手动滑动
		 */
		viewPager.setNoScroll(true);

		viewPager.setCurrentItem(0);
		// The programmatic click sets the first tab's disabled and second tab's enabled state,
		// which otherwise start as the layout defines them.
		firstTabButton.performClick();
	}

	/**
	 * ViewPager适配器
	 */
	public class ViewPagerAdapter extends PagerAdapter {
		/**
		 * Holds prebuilt pages; instantiateItem adds the stored view and returns that same view as
		 * the page key, which is why isViewFromObject compares by identity.
		 */
		List<View> views = new ArrayList<View>();

		public ViewPagerAdapter(ArrayList<View> views) {
			super();
			this.views = views;
		}

		public void destroyItem(ViewGroup container, int position, Object object) {
			((ViewPager) container).removeView(views.get(position));
		}

		public int getCount() {
			return views.size();
		}

		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(views.get(position));
			return views.get(position);
		}

		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void startUpdate(View container) {
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lottery);
		context = this;
		// Single mode (true) keeps at most one child activity resumed at a time; dispatchCreate
		// passes the saved state on to the children.
		activityManager = new LocalActivityManager(this, true);
		activityManager.dispatchCreate(savedInstanceState);

		initViews();

		initPager();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Children are destroyed as finishing only when this activity itself is finishing.
		activityManager.dispatchDestroy(isFinishing());
	}
}
