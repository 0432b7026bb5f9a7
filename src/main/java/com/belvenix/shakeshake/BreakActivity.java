/*
 * Tabbed screen of five ReportFragment pages in a ParentViewPager, with tab labels drawn by a
 * TabPageIndicator. onCreate fills the titles before initView, because attaching the indicator
 * reads page titles from the adapter. The left button finishes, and the right button opens
 * PublishActivity on top.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.v;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvenix.myfragment.PublishActivity;
import com.belvenix.myfragment.ReportFragment;
import com.belvenix.mywidgets.ParentViewPager;
import com.belvenix.theme.AppConfig;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 曝光台&报料
 */
@NBSInstrumented
public class BreakActivity extends FragmentActivity implements View.OnClickListener {

	private Button rightButton;
	private Button leftButton;
	private TextView titleView;
	private ParentViewPager viewPager;
	private TabPageIndicator indicator;
	/**
	 * Created once in initPages; the adapter hands back these same instances by index.
	 */
	private List<ReportFragment> fragments = new ArrayList<ReportFragment>();
	/**
	 * Tab labels; entry i labels fragments.get(i), so both lists must hold the same number of
	 * items (five each).
	 */
	private List<String> titles = null;
	private List<LinearLayout> layouts = new ArrayList<LinearLayout>();
	private List<TextView> titleViews = new ArrayList<TextView>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_break);
		initTitles();
		// initTitles must come first: initView calls initPages, which binds the indicator and
		// reads titles through getPageTitle.
		initView();
	}

	private void initTitles() {
		titles = new ArrayList<String>();
		titles.add("曝光台");
		titles.add("我要爆料");
		titles.add("我的报料");
		titles.add("报料");
		titles.add("健康");
	}

	private void initView() {
		findViewById(R.id.title).setBackgroundColor(
				Color.parseColor(AppConfig.themeColor));
		leftButton = (Button) findViewById(R.id.buttonleft);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setOnClickListener(this);
        rightButton = (Button) findViewById(R.id.buttonright);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setBackgroundResource(R.drawable.bt_fatie);
        rightButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.textviewtitle);
		titleView.setText("报料");

		viewPager = (ParentViewPager) findViewById(R.id.vp_break);
		// Keeps up to two pages on each side of the current one alive while swiping.
		viewPager.setOffscreenPageLimit(2);

		indicator = (TabPageIndicator) findViewById(R.id.indicator_break);
		initPages();
	}

	private void initPages() {
		// The count of 5 must match the five titles; with more fragments than titles, getPageTitle
		// would throw IndexOutOfBoundsException.
		for (int i = 0; i < 5; i++) {
			ReportFragment fg = new ReportFragment();
			fragments.add(fg);
		}
		viewPager.setAdapter(new BreakPagerAdapter(getSupportFragmentManager()));
		// The indicator is bound after the adapter is set, because it builds its tabs from the
		// adapter's count and titles.
		indicator.setViewPager(viewPager);
		viewPager.setCurrentItem(0);
	}

	@Override
	public void onClick(View arg0) {
        NBSEventTraceEngine.onClickEventEnter(arg0, this);
		switch (arg0.getId()) {
		case R.id.buttonleft:
			finish();
			break;
        case R.id.buttonright:
            // PublishActivity is pushed on top, so this screen stays in place to return to.
            startActivity(new Intent(BreakActivity.this,
                    PublishActivity.class));
            overridePendingTransition(R.anim.push_right_in,
                    R.anim.push_left_out);
            break;
		default:
			break;
		}
        NBSEventTraceEngine.onClickEventExit();
	}

	public class BreakPagerAdapter extends v {

		public BreakPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			// The page count comes from fragments, while titles are looked up by the same index.
			return fragments.size();
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return titles.get(position);
		}
	}

}
