/*
 * Hosts a tabbed pager whose tabs come from a title list fetched from the server. initViews sets
 * the theme colour, creates the pager adapter and calls loadTitles. On success,
 * handleTitleResponse copies the titles, builds one page per supported appType, drops titles with
 * no page, then builds the tab indicator and attaches the adapter. The pager adapter, indicator
 * adapter and tab clicks all read titles and fragments by index, so the two lists must keep the
 * same length and order. The report button opens the report screen.
 */
package com.belvenix.myfragment.reporter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.v;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belvenix.api.ApiRequests;
import com.belvenix.base.BaseFragment;
import com.belvenix.http.callback.JsonCallback;
import com.belvenix.myfragment.WebFragment;
import com.belvenix.response.TvTitleData;
import com.belvenix.response.TvTitleResponse;
import com.belvenix.shakeshake.R;
import com.belvenix.theme.AppConfig;
import com.belvenix.user.activity.UserManager;
import com.belvenix.util.AnalyticsUtil;
import com.belvenix.util.IntentLauncher;
import com.belvenix.util.ToastUtil;
import com.belvenix.view.NoScrollerView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

/**
 * 记者帮Fragment
 */

public class ReporterMainFragment extends BaseFragment {
    /**
     * These four fields are filled by the generated ViewBinder's bind and cleared by its unbind.
     */
    @Bind(R.id.report_magic_indicator)
    MagicIndicator mMagicIndicator;
    @Bind(R.id.report_svp)
    NoScrollerView mSvp;
    @Bind(R.id.rl_reporttop)
    RelativeLayout relativeLayout;
    @Bind(R.id.tv_report)
    TextView tvReport;


    private final String TAG = "ReporterFragment";

    /**
     * Indexed in step with fragments: titles.get(i) labels fragments.get(i).
     */
    private ArrayList<TvTitleData> titles;

    private ReporterPagerAdapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<Fragment>();

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getHostContext());
        // Adjust mode spreads the tabs evenly across the indicator's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Count comes from titles, which matches fragments once unsupported types have
                // been removed.
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                float lineHeight = context.getResources().getDimension(R.dimen.common_navigator_height);
                float padding = UIUtil.dip2px(context, 1);
                // With a 30px navigator height and a density of 2, padding is 2px, so the line is
                // 30 - 4 = 26px tall, has a 13px corner radius and sits 2px down.
                lineHeight -= 2 * padding;
                // Stroke style with width 2 draws an outlined rounded box around the selected tab
                // rather than a filled bar.
                indicator.getPaint().setStyle(Paint.Style.STROKE);
                indicator.getPaint().setStrokeWidth(2);
                indicator.setLineHeight(lineHeight);
                indicator.setRoundRadius(lineHeight / 2);
                indicator.setYOffset(padding);
                indicator.setColors(Color.WHITE);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ClipPagerTitleView titleView = new ClipPagerTitleView(context);
                titleView.setText(titles.get(position).name);
                titleView.setTextColor(Color.parseColor("#92C5F8"));
                titleView.setClipColor(Color.WHITE);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tab click moves the pager; ViewPagerHelper.bind keeps the indicator in
                        // step when the user swipes.
                        mSvp.setCurrentItem(position);
                        AnalyticsUtil.recordEvent(getHostContext(), "onColum", titles.get(position).name, titles.get(position).id + "");
                    }
                });
                return titleView;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mMagicIndicator, mSvp);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reporte;
    }

    private String jzbUrl = "https://static.example/h5/one/jzb.php";
    private String blListUrl = "http://static.example/h5/bl_list.html";
    private String myselfUrl = "http://static.example/h5/bl_myself.html";

    /**
     * appType 1 opens the jzb web page with the user token as a query string, and types 2 and 3
     * open list pages. Any other type adds no page, and addFragmentsForTitles drops that title so
     * pages and titles still line up by index.
     */
    public void addFragmentByType(int type) {
        // The token query is built for every type but appended only to the type 1 page.
        String url = "?usertoken=" + UserManager.getInstance().getInterfaceToken();
        if (type == 1) {
            new WebFragment();
            fragments.add(WebFragment.newInstance(jzbUrl + url));
        } else if (type == 2) {
            fragments.add(new ReportListFragment2());
        } else if (type == 3) {
            fragments.add(new ReportListFragment());
        }
    }

    /**
     * Expects a non-null returnData, which loadTitles checks. Pages are built before the indicator
     * and before the adapter is attached, because both read titles and fragments.
     */
    public void handleTitleResponse(TvTitleResponse response) {
        if (titles == null) {
            titles = new ArrayList<>();
        }
        titles.clear();
        titles.addAll(response.returnData);
        addFragmentsForTitles(titles);
        initMagicIndicator();
        mSvp.setAdapter(pagerAdapter);
    }

    public void addFragmentsForTitles(List<TvTitleData> titles) {
        // Clearing first keeps a repeated response from adding a second set of pages.
        fragments.clear();
        // i advances only when a page was added; a removal shifts the next title into slot i. For
        // appTypes [1, 4, 3]: type 1 adds a page, type 4 adds none and is removed, leaving [1, 3]
        // with i still 1, and type 3 adds a page, giving two titles and two pages.
        for (int i = 0; i < titles.size(); ) {
            int before = fragments.size();
            addFragmentByType(titles.get(i).appType);
            if (fragments.size() == before) {
                titles.remove(i);
            } else {
                i++;
            }
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Color.parseColor throws IllegalArgumentException if themeColor is not a colour string it
        // can parse.
        relativeLayout.setBackgroundColor(Color.parseColor(AppConfig.themeColor));

        titles = new ArrayList<>();
        // This adapter uses this fragment's child manager, not the activity's fragment manager.
        pagerAdapter = new ReporterPagerAdapter(getChildFragmentManager());
        // Called last, because the success path attaches pagerAdapter, which must already exist.
        loadTitles();
    }

    /**
     * viewpager适配器类
     */
    public class ReporterPagerAdapter extends v {

        public ReporterPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Page count comes from fragments, which matches titles after addFragmentsForTitles.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position).name;
        }
    }

    public void loadTitles() {
        ApiRequests.getTitleList(getHostContext(), "9", new JsonCallback<TvTitleResponse>() {
            @Override
            protected void onSuccess(boolean isFromCache, TvTitleResponse data, int page, String timestamp, String statuMsg, Object obj) {

                // A null body, null returnData or null returnCode is ignored without any message.
                // Any code other than "0000" only shows returnDesc, and the tabs stay empty.
                if (data != null && data.returnData != null) {
                    if (data.returnCode != null) {
                        if (data.returnCode.equals("0000")) {
                            handleTitleResponse(data);
                        } else {

                            ToastUtil.show(getHostContext(), data.returnDesc);
                        }
                    }

                }
            }
        });
    }

    /**
     * Reached through the ViewBinder's debounced click listener on tv_report.
     */
    @OnClick({R.id.tv_report})
    void OnClick() {
        IntentLauncher.startReportActivity(getHostContext());
        AnalyticsUtil.recordEventWithUrl(getHostContext(), "onClick", "记者帮", "我要报料", null);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume makes this analytics call, while onPause makes none; visibility changes are
        // reported through setUserVisibleHint.
        AnalyticsUtil.resumeFragmentOnly(this, TAG);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        AnalyticsUtil.setFragmentVisible(isVisibleToUser, this, TAG);
    }
}
