/*
 * Two-page version of the user space screen: a ViewPager of two fragments under two title tabs.
 * Setup runs the bar, then the tabs, then the pager, because initTitleBar creates the lists that
 * initTitleTabs fills and the listeners read. Each state sets a drawable on both tabs rather than
 * clearing the unselected one. The tab-click and page-change listeners carry the same pair of
 * drawables for each page.
 */
package com.belvenix.shakeshake;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.v;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvenix.theme.AppConfig;
import com.belvenix.myfragment.FirstFragment;
import com.belvenix.myfragment.SecondFragment;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class UserSpaceActivity2 extends FragmentActivity implements View.OnClickListener {
	private Context context;
	
	private Button buttonLeft;

	private TextView tvButtonRight;
	LinearLayout layoutTitle1, layoutTitle2;
	TextView textTitle1, textTitle2;
	private List<TextView> titleTextViews=null;
	/**
	 * Tab layouts in page order; index i is styled when page i is selected.
	 */
	private List<LinearLayout> titleLayouts=null;

	ViewPager viewPager;//左右滑动翻页控件
	ArrayList<Fragment> fragments;//页面来源集合
	private int pageSpan;
	private int offset;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_userspace2);
		context = this;

		initTitleBar();
		initTitleTabs();
		initPager();
	}
	
	private void initTitleBar() {
		findViewById(R.id.title).setBackgroundColor(Color.parseColor(AppConfig.themeColor));
		
		buttonLeft = (Button) findViewById(R.id.buttonleft);
		buttonLeft.setOnClickListener(this);
		buttonLeft.setVisibility(View.VISIBLE);
		
		tvButtonRight = (TextView)findViewById(R.id.tv_buttonright);
		tvButtonRight.setVisibility(View.VISIBLE);
		
		titleTextViews = new ArrayList<TextView>();
		// Created here and filled in initTitleTabs, so that method has to run after this one.
		titleLayouts = new ArrayList<LinearLayout>(); 
	}

	private void initTitleTabs() {
		layoutTitle1 = (LinearLayout)findViewById(R.id.ll_sc_title1);
		layoutTitle2 = (LinearLayout)findViewById(R.id.ll_sc_title2);
		
		titleLayouts.add(layoutTitle1);
		titleLayouts.add(layoutTitle2);
		
		// The starting look for page 0 is set by hand because the page listener is attached after
		// setCurrentItem(0), so that start is never reported to it.
		titleLayouts.get(0).setBackgroundResource(R.drawable.userspace2_hui1);
		titleLayouts.get(1).setBackgroundResource(R.drawable.userspace2_2);
		textTitle1 = (TextView)findViewById(R.id.tv_sc_title1);
		textTitle2= (TextView)findViewById(R.id.tv_sc_title2);
		
		titleTextViews.add(textTitle1);
		titleTextViews.add(textTitle2);
		
		layoutTitle1.setOnClickListener(new TabClickListener(0));
		layoutTitle2.setOnClickListener(new TabClickListener(1));
	}
	
	private void initPager() {
		viewPager= (ViewPager) findViewById(R.id.vp_sc);
		
		FirstFragment defaultFragment = new FirstFragment();
		SecondFragment newsFragment = new SecondFragment();
		
		fragments = new ArrayList<Fragment>();
		fragments.add(defaultFragment);
		fragments.add(newsFragment);
		
		viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
		viewPager.setCurrentItem(0);
		
		// Attached last, once titleLayouts holds both tabs, since onPageSelected indexes into it.
		viewPager.setOnPageChangeListener(new TabPageChangeListener());
	}
	
	/**
	 * Pages come straight from the list: the count is its size and page i is fragments.get(i).
	 */
	public class FragmentAdapter extends v{
		ArrayList<Fragment> fragments;

		public FragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragments2) {
			super(fm);
			this.fragments = fragments2;
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

		@Override
		public Fragment getItem(int index) {
			return fragments.get(index);
		}
	}


	/**
	 * 标题页切换事件处理
	 */
	@NBSInstrumented
	class TabPageChangeListener implements  ViewPager.OnPageChangeListener{
		private int startPage = pageSpan * 2
				+ offset; 
		
		public void onPageScrollStateChanged(int arg0) {
		}

		public void onPageScrolled(int arg0, float arg1, int arg2) {
			
		}

		/**
		 * Each branch sets both tabs because every state has its own drawable for each tab; an
		 * index other than 0 or 1 changes nothing.
		 */
		public void onPageSelected(int arg0) {
			NBSEventTraceEngine.onPageSelectedEnter(arg0, this);
			//显示当前选中页面的标题
			if(arg0 == 0){			
				titleLayouts.get(0).setBackgroundResource(R.drawable.userspace2_hui1);
				titleLayouts.get(1).setBackgroundResource(R.drawable.userspace2_2);
			}else if(arg0 == 1){
				titleLayouts.get(0).setBackgroundResource(R.drawable.userspace2_1);
				titleLayouts.get(1).setBackgroundResource(R.drawable.userspace2_hui2);
			}
			NBSEventTraceEngine.onPageSelectedExit();
		}
	
	}
	/**
	 * 标题点击事件
	 */
	@NBSInstrumented
	class TabClickListener implements View.OnClickListener{
		private int tabIndex=0;
		
		public TabClickListener(int tabIndex){
			this.tabIndex = tabIndex;
		}
		
		@Override
		public void onClick(View arg0) {
			NBSEventTraceEngine.onClickEventEnter(arg0, this);
			// When the page actually changes, the pager also calls onPageSelected with this index,
			// which applies the same pair of drawables again; keep the two listeners in step.
			viewPager.setCurrentItem(tabIndex);
			
			if(tabIndex == 0){
				titleLayouts.get(0).setBackgroundResource(R.drawable.userspace2_hui1);
				titleLayouts.get(1).setBackgroundResource(R.drawable.userspace2_2);
			}else if(tabIndex == 1){
				titleLayouts.get(0).setBackgroundResource(R.drawable.userspace2_1);
				titleLayouts.get(1).setBackgroundResource(R.drawable.userspace2_hui2);
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		switch (v.getId()) {
		case R.id.buttonleft:
			finish();
			// Applies to this closing transition because it comes straight after finish.
			overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
			break;
			
		}
		NBSEventTraceEngine.onClickEventExit();
	}

}
