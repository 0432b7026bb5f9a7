/*
 * Builds a tab screen: a title strip above a pager whose pages come from a list of TvTitleData.
 * initViews creates the two shared tab fragments and the pager adapter. It then uses titles the
 * host activity passed in its intent under "mediatitleresponse" when that list is non-empty, and
 * otherwise requests them with loadTitles. Both paths end in showTitles, which replaces the title
 * list, rebuilds the fragment list, builds the indicator and attaches the pager adapter. Titles
 * and fragments share indices, so tab i, page i and title i describe the same entry.
 */
package com.belvenix.myfragment.media;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.belvenix.api.ApiRequests;
import com.belvenix.base.BaseFragment;
import com.belvenix.http.callback.JsonCallback;
import com.belvenix.myfragment.AttentionTabFragment;
import com.belvenix.myfragment.JoinFragment;
import com.belvenix.myfragment.SpecialFragment;
import com.belvenix.response.TvTitleData;
import com.belvenix.response.TvTitleResponse;
import com.belvenix.shakeshake.R;
import com.belvenix.theme.AppConfig;
import com.belvenix.util.AnalyticsUtil;
import com.belvenix.util.ToastUtil;
import com.belvenix.view.NoScrollerView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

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
 * The click handlers below call the agent's enter and exit hooks alongside this instrumentation
 * annotation.
 */
@NBSInstrumented
public class MediaFragment extends BaseFragment {
    public final String TAG = "MediaFragment";
    /**
     * Tab entries in display order; the indicator, the click handlers and getPageTitle all index
     * into this list.
     */
    private ArrayList<TvTitleData> titles;
    private TvTitleResponse titleResponse;
    private TabPagerAdapter pagerAdapter;
    /**
     * Created once in initViews and reused each time bindFragments rebuilds the page list.
     */
    private SpecialFragment specialFragment;
    private AttentionTabFragment attentionFragment;
    /**
     * One page per title at the same index; TabPagerAdapter reads this list directly.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Bind(R.id.media_magic_indicator)
    MagicIndicator mMagicIndicator;
    @Bind(R.id.media_svp)
    NoScrollerView mSvp;
    @Bind(R.id.imageRight)
    ImageButton imageRight;
    @Bind(R.id.rl_mediatop)
    RelativeLayout relativeLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_media;
    }

    /**
     * Titles are replaced, so a cached answer followed by the network answer shows each page once.
     * The pages and indicator are rebuilt from the whole list, and the adapter is set only after
     * the fragments exist.
     */
    public void showTitles(TvTitleResponse result) {
        // Covers a call made before initViews has created the list.
        if (titles == null) {
            titles = new ArrayList<>();

        }
        titles.clear();
        titles.addAll(result.returnData);
        bindFragments(titles);
        initIndicator();
        // Keeps up to three pages on each side of the current one alive instead of recreating
        // them.
        mSvp.setOffscreenPageLimit(3);
        mSvp.setAdapter(pagerAdapter);
    }

    /**
     * Chooses a page by appType: 2 gets the shared attention tab, 3 gets the shared special
     * fragment, and any other value gets a new JoinFragment for that title's id and name.
     */
    public void bindFragments(List<TvTitleData> p) {
        fragments.clear();
        for (int i = 0; i < p.size(); i++) {
            JoinFragment fragment = JoinFragment.newInstance(p.get(i).id, p.get(i).name);
            if (p.get(i).appType == 2) { //关注
                fragments.add(attentionFragment);
            } else if (p.get(i).appType == 3) {
                fragments.add(specialFragment);
            } else { //栏目
                fragments.add(fragment);
            }
        }
    }

    private void initIndicator() {
        mMagicIndicator.setBackgroundResource(R.drawable.round_indicator_bg);
        CommonNavigator commonNavigator = new CommonNavigator(getHostActivity());
        // Adjust mode spreads the titles evenly across the strip's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                float navigatorHeight = context.getResources().getDimension(R.dimen.common_navigator_height);
                float borderWidth = UIUtil.dip2px(context, 1);
                // The indicator line fills the strip inside a 1dp border. For example, with a
                // height of 30px and a border of 3px, the line is 30 − 6 = 24px tall, its radius
                // is 12 and its offset is 3.
                float lineHeight = navigatorHeight - 2 * borderWidth;
                indicator.setLineHeight(lineHeight);
                indicator.setRoundRadius(lineHeight / 2);
                indicator.setYOffset(borderWidth);
                indicator.setColors(Color.WHITE);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView titleView = new ClipPagerTitleView(context);
                titleView.setText(titles.get(index).name);
                titleView.setTextColor(Color.WHITE);
                // Text is drawn white, and the part covered by the white indicator is drawn in the
                // theme color, so the selected tab reads in the theme color.
                titleView.setClipColor(Color.parseColor(AppConfig.themeColor));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        // Tapping a title switches the page; the bind below keeps the indicator in
                        // step with it.
                        mSvp.setCurrentItem(index);
                        AnalyticsUtil.recordEvent(getHostActivity(), "onColum", titles.get(index).name, titles.get(index).id + "");
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                return titleView;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Runs after setNavigator so that page scrolls and selections move the indicator.
        ViewPagerHelper.bind(mMagicIndicator, mSvp);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The theme color is a string from AppConfig that Color.parseColor must be able to parse.
        relativeLayout.setBackgroundColor(Color.parseColor(AppConfig.themeColor));
        // The right button is hidden but still gets an image; its click handler only runs the
        // trace hooks.
        imageRight.setVisibility(View.GONE);
        imageRight.setImageResource(R.drawable.usercenter);
        titles = new ArrayList<>();
        attentionFragment = new AttentionTabFragment();
        specialFragment = new SpecialFragment();
        // The pager uses this fragment's child fragment manager.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        // A non-empty title list passed by the host activity skips the network request entirely.
        titleResponse = (TvTitleResponse) getHostActivity().getIntent().getSerializableExtra("mediatitleresponse");
        if (titleResponse != null && titleResponse.returnData != null && titleResponse.returnData.size()>0) {
            showTitles(titleResponse);
        } else {
            loadTitles();
        }
    }

    public void loadTitles() {
        // Requests titles with the fixed type "3". A "0000" code shows the titles, other codes
        // show returnDesc as a toast, and a null response, data or code is ignored.
        ApiRequests.getTitleList(getHostActivity(), "3", new JsonCallback() {
            protected void handleSuccess(boolean code, TvTitleResponse s, int index, String dtype, String desc, Object data) {
                if (s != null && s.returnData != null && s.returnCode != null) {
                    if (s.returnCode.equals("0000")) {
                        showTitles(s);
                    } else {
                        ToastUtil.show(getHostActivity(), s.returnDesc);
                    }
                }
            }

            @Override
            protected void onSuccess(boolean code, Object s, int index, String dtype, String desc, Object data) {
                handleSuccess(code, (TvTitleResponse) s, index, dtype, desc, data);
            }
        });
    }

    /**
     * Serves pages from fragments and page titles from titles; both lists must have the same
     * length, which bindFragments ensures.
     */
    public class TabPagerAdapter extends android.support.v4.app.v {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position).name;
        }
    }

    /**
     * The view binder routes imageRight clicks here; only the trace hooks run.
     */
    @OnClick({R.id.imageRight})
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onPause() {
        super.onPause();
        AnalyticsUtil.resumeFragmentOnly(this, "MediaFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reports each visibility change to analytics under the page name "MediaFragment".
        AnalyticsUtil.setFragmentVisible(isVisibleToUser, this, "MediaFragment");
    }
}
