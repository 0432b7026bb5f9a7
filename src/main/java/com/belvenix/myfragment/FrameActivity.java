/*
 * Runs the app's main screen, where a grid of menu tabs in the bottom bar drives a pager of
 * fragments that cannot be swiped. The two stay in step through selectTab, which moves the
 * selected flag between NewsItemState entries and refills the grid adapter from menuItems. A grid
 * tap switches the pager page without animation. A page change selects the tab again, sets the
 * title and records an analytics event. onCreate builds the views before the bottom bar, registers
 * the device when no token is stored, and refreshes a login token that expires within 30 days.
 */
package com.belvenix.myfragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvenix.adapter.base.ListAdapter;
import com.belvenix.adapter.base.MainPagerAdapter;
import com.belvenix.adapter.base.ViewHolder;
import com.belvenix.comment.activity.CommentManager;
import com.belvenix.myfragment.news.NewsItemState;
import com.belvenix.shakeshake.MicroCommunityActivity_V1;
import com.belvenix.shakeshake.R;
import com.belvenix.theme.AppConfig;
import com.belvenix.user.activity.UserManager;
import com.belvenix.util.AnalyticsUtil;
import com.belvenix.util.AppPrefs;
import com.belvenix.util.LogUtil;
import com.belvenix.util.ToastUtil;
import com.belvenix.util.UpdateManager;
import com.belvenix.view.NoScrollerView;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

public class FrameActivity extends FragmentActivity implements MicroCommunityActivity_V1.IShakeSense {
	public static final String tag = "FrameActivity";
	private Long startTime;
	/**
	 * Assigned to this in onCreate before initView, which hands it to the menu adapter and the
	 * analytics calls, so it is null before then.
	 */
	private FrameActivity context;
	private GridView gridView;
	private NoScrollerView viewPager;// 不可滑动的viewPager
	private MainPagerAdapter pagerAdapter;// viewPager适配器
	private ListAdapter<NewsItemState> menuAdapter;// 栏目适配器
	private List<NewsItemState> menuItems;// 选项卡集合
	/**
	 * Index of the one item whose selected flag is true. selectTab clears the flag at this index
	 * before it sets the new one.
	 */
	private int currentIndex = 0;// 当前页卡编号
	private LinearLayout bottomBar;
	/**
	 * Fixed at 1 by the constructor.
	 */
	private final int tvTabIndex;

	/**
	 * Must run before hideButton or setBottomVisible is called, because both of them dereference
	 * bottomBar.
	 */
	private void initBottomBar() {
		bottomBar = (LinearLayout) findViewById(R.id.ll_bottombar);
	}

	/**
	 * Moves the selected flag from currentIndex to position, then refills the adapter from
	 * menuItems so that each cell is bound with its new flag. An out-of-range position, such as 5
	 * with four items, changes nothing and is only logged.
	 */
	private void selectTab(int position) {
		if (menuItems.size() > position) {
			menuItems.get(currentIndex).selected = false;
			menuItems.get(position).selected = true;
			currentIndex = position;
			menuAdapter.clear();
			menuAdapter.addAll(menuItems);
		} else {
			LogUtil.logError(LogUtil.getCallerFileName(), LogUtil.getCallerInfo()+",position="+position);
		}
	}
	/**设置透明状态栏
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	public static void setTranslucentStatus(Activity activity) {
		// The tint manager is only created on KitKat and later, so on older releases this call
		// does nothing.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			SystemBarTintManager tintManager = new SystemBarTintManager(activity);
			tintManager.setStatusBarTintEnabled(true);
			tintManager.setNavigationBarTintEnabled(true);
		}
	}
	/**
	 * 获取主页分类
	 */
	public List<NewsItemState> getMenu(Context context) {
		// Builds one item per title and reads the normal and selected icon arrays at the same
		// index. An entry that is not a resource gives an icon id of 0.
		String[] menuTitles = context.getResources().getStringArray(R.array.main_menu_titles);
		TypedArray menuIcons = context.getResources().obtainTypedArray(R.array.main_menu_icon_n);
		TypedArray menuIcons_s = context.getResources().obtainTypedArray(R.array.main_menu_icon_s);
		List<NewsItemState> items = new ArrayList<NewsItemState>();

		for (int i = 0; i < menuTitles.length; i++) {
			NewsItemState bean = new NewsItemState();
			bean.title = menuTitles[i];
			bean.iconNormal = menuIcons.getResourceId(i, 0);
			bean.iconSelected = menuIcons_s.getResourceId(i, 0);
			items.add(bean);
		}
		// Selects the first tab to match the starting value of currentIndex. An empty titles array
		// makes this call throw.
		items.get(0).selected = true;
		// Both TypedArrays are released after reading and must not be used afterwards.
		menuIcons.recycle();
		menuIcons_s.recycle();
		return items;
	}

	/**
	 * Inverts the flag: hideButton(true) hides the bottom bar.
	 */
	public void hideButton(boolean hide) {
		setBottomVisible(!hide);
	}

	/**
	 * Needs context to be set, and runs before initBottomBar. It ends by loading the resource menu
	 * into both menuItems and the grid adapter.
	 */
	public void initView() {
		startTime = System.currentTimeMillis();
		gridView = (GridView) findViewById(R.id.gv_menu);
		viewPager = (NoScrollerView) findViewById(R.id.viewpager_main);
		menuItems = new ArrayList<NewsItemState>();

		menuAdapter = new ListAdapter<NewsItemState>(context, R.layout.item_main_menu) {
			@Override
			protected void convert(ViewHolder vh, NewsItemState item) {
				TextView title = (TextView) vh.getView(R.id.item_tv_title);
				ImageView icon = (ImageView) vh.getView(R.id.item_iv_icon);

				title.setText(item.title);
				// A selected tab parses the theme colour string each time it is bound, and an
				// unselected tab uses the fixed resource colour.
				title.setTextColor(item.selected ? Color.parseColor(AppConfig.themeColor) : context.getResources().getColor(R.color.main_tab_color_uncheck));
				icon.setBackgroundResource(item.selected ? item.iconSelected : item.iconNormal);
			}
		};
		gridView.setAdapter(menuAdapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
				
				// The Enter and Exit calls bracket the handler for the tracing agent, so every
				// path out of the handler needs the exit call.
				NBSEventTraceEngine.onItemClickEnter(view, position, this);
				 
				// 选择tab
				selectTab(position);
				// 加载页，实际是切换viewpager的页面
				viewPager.setCurrentItem(position, false);
				// 当前选项
				menuAdapter.getItem(position);
				// selectTab has just refilled the adapter from menuItems, so the title recorded
				// here is the title of the tapped tab.
				AnalyticsUtil.recordEvent(context, "onColum", menuAdapter.getItem(position).title, null);
				NBSEventTraceEngine.onItemClickExit();
			}
		});
		pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());

		// Keeps up to four pages on each side of the current page alive, so switching tabs does
		// not rebuild their fragments.
		viewPager.setOffscreenPageLimit(4);// 设置预加载的页数
		viewPager.setAdapter(pagerAdapter);
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}
			@Override
			public void onPageSelected(int index) {
				
				NBSEventTraceEngine.onPageSelectedEnter(index, this);
				// 选择tab
				selectTab(index);
				// Pages that have no matching menu item skip the title and analytics update.
				if (menuItems != null&&menuItems.size()>index) {
					setTitle(menuItems.get(index).title);// 设置页面标题
					AnalyticsUtil.recordEvent(context, "onColum", menuItems.get(index).title, null);
					LogUtil.logError(LogUtil.getCallerFileName(), "====tab name="+menuItems.get(index).title);
				}
				NBSEventTraceEngine.onPageSelectedExit();
			}
		});
		// getMenu marks item 0, which agrees with currentIndex starting at 0.
		showMenu(getMenu(context));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_frame);
		// Must come before initView, whose adapter and listeners read this field.
		context = this;
		setTranslucentStatus(this);
		initView();
		initBottomBar();
		
		LogUtil.logInfo(LogUtil.getCallerInfo(), "===设备注册token："+AppPrefs.getDeviceToken(context));
		if (TextUtils.isEmpty(AppPrefs.getDeviceToken(context))) {
			UserManager.getInstance().registerDevice(context);
		}
		
		CommentManager.getInstance().getLoginStatus(context);
		
		//Token过期前1个月刷新
		int days = AppPrefs.getExpiresTime(context)/60/60/24;
		LogUtil.logInfo(LogUtil.getCallerInfo(), "===Token过期时间："+days);
		if (UserManager.getInstance().isLogin() && days <= 30) {
			com.liuguangqiang.framework.a.i.a(context, getString(R.string.login_expires_time));
			UserManager.getInstance().getRefreshToken(context);
		}
		AnalyticsUtil.setAccount(this, AppPrefs.getUserName(context), UserManager.getInstance().getInterfaceUid());
		new FrameMessageHandler(this).sendEmptyMessage(1);
	}

	/**
	 * Runs a quiet update check on a background thread.
	 */
	class LoadDataTask extends AsyncTask<Object, Void, Void> {
		private final UpdateManager updateManager = new UpdateManager(FrameActivity.this);

		@Override
		protected Void doInBackground(Object... params) {
			updateManager.checkForUpdateQuietly();
			return null;
		}
	}

	// 横屏时返回竖屏，否则双击返回键退出程序
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first BACK event of a press is handled here. Key repeats and other keys fall
		// through to the default handling.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			} else {
				// ToastUtil.lastBackPressTime is a shared static timestamp. A second press within
				// 2000 ms finishes the activity; otherwise the timestamp is reset and the hint
				// toast is shown.
				if (System.currentTimeMillis() - ToastUtil.lastBackPressTime < 2000) {
					finish();
				} else {
					ToastUtil.lastBackPressTime = System.currentTimeMillis();
					ToastUtil.showToast(context, "再按一次退出" + getString(R.string.app_name) + "！");
				}
				// Runs on every handled portrait back press, whether or not the activity finishes.
				AnalyticsUtil.exitSdk();
			}
			// Consuming the event keeps the default back handling from also closing the activity.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 显示或隐藏底部栏
	 */
	public void setBottomVisible(boolean visible) {
		if (visible) {
			bottomBar.setVisibility(View.VISIBLE);
		} else {
			// GONE also removes the bar from the layout, so the space it took is freed.
			bottomBar.setVisibility(View.GONE);
		}
	}

	/**
	 * Replaces the contents of both menuItems and the adapter with the given list. currentIndex is
	 * left unchanged, and selectTab later clears the flag at that index in the new list.
	 */
	public void showMenu(List<NewsItemState> newsItemList) {
		menuItems.clear();
		menuItems.addAll(newsItemList);
		menuAdapter.clear();
		menuAdapter.addAll(newsItemList);
	}

	public FrameActivity() {
		tvTabIndex = 1;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Jumps straight to the tab and page at index 1 once the views and adapter exist.
	 */
	public void onClickTvBtn() {

		if (viewPager != null && menuAdapter != null && menuItems.size() >= 1) {
			int index = 1;
			selectTab(index);
			viewPager.setCurrentItem(index, false);
			menuAdapter.getItem(index);
		}
	}

	@Override
	public void onClickImageButton() {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels any toast that ToastUtil is showing when the activity is destroyed.
		ToastUtil.cancelToast();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with resumeAnalytics in onResume.
		AnalyticsUtil.pauseAnalytics(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsUtil.resumeAnalytics(this);
	}
}
