package com.belvenix.myfragment.news;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvenix.api.ApiRequests;
import com.belvenix.base.BaseFragment;
import com.belvenix.channel.ChannelDialog;
import com.belvenix.event.ChannelIdEvent;
import com.belvenix.event.ChannelListEvent;
import com.belvenix.http.callback.JsonCallback;
import com.belvenix.myfragment.FrameActivity;
import com.belvenix.response.TvTitleData;
import com.belvenix.response.TvTitleResponse;
import com.belvenix.shakeshake.R;
import com.belvenix.theme.AppConfig;
import com.belvenix.util.AnalyticsUtil;
import com.belvenix.util.HttpApi;
import com.belvenix.util.IntentLauncher;
import com.liuguangqiang.framework.a.f;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 新闻首页：频道指示器，每个频道一页新闻列表，搜索、广播、电视入口和频道编辑。
 */
public class NewsMainFragment extends BaseFragment {
    /** 新闻频道，频道编辑对话框读写同一个对象 */
    public static TvTitleResponse titleResponse;

    MagicIndicator magic_indicator;
    ViewPager viewpager_news;
    View layout_empty;
    TextView tv_empty;
    ProgressBar pbLoading;
    TextView textViewtitle;
    ImageView imageRight;
    ImageView ivRedio;
    ImageView ivTv;
    ImageView imageSearch;
    RelativeLayout relativeLayout;

    private final List<TvTitleData> channels = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();
    private NewsPagerAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_main;
    }

    @Override
    protected void initViews() {
        super.initViews();
        relativeLayout.setBackgroundColor(Color.parseColor(AppConfig.themeColor));
        textViewtitle.setText(R.string.app_name);
        pagerAdapter = new NewsPagerAdapter(getChildFragmentManager());
        viewpager_news.setAdapter(pagerAdapter);
        EventBus.getDefault().register(this);
        TvTitleResponse cached = (TvTitleResponse) HttpApi.parseJson(f.a(getHostContext(),
                "com.belvenix.shakeshake.PRE_Jane.Roe", "cache_news_category_john.doe"), TvTitleResponse.class);
        if (cached != null && cached.returnData != null && cached.returnData.size() > 0) {
            titleResponse = cached;
            showChannels(cached.returnData);
        } else {
            loadChannels();
        }
    }

    public void loadChannels() {
        pbLoading.setVisibility(View.VISIBLE);
        ApiRequests.getTitleList(getHostContext(), "1", new JsonCallback<TvTitleResponse>() {
            @Override
            protected void onSuccess(boolean success, TvTitleResponse t, int code, String msg, String resultMsg, Object tag) {
                pbLoading.setVisibility(View.GONE);
                if (t != null && "0000".equals(t.returnCode) && t.returnData != null && t.returnData.size() > 0) {
                    titleResponse = t;
                    showChannels(t.returnData);
                } else {
                    layout_empty.setVisibility(View.VISIBLE);
                    tv_empty.setText(t == null || TextUtils.isEmpty(t.returnDesc) ? getString(R.string.empty_news) : t.returnDesc);
                }
            }
        });
    }

    /**
     * 只显示"我的频道"（默认或必选的频道，或者编辑后保存的顺序）
     */
    private void showChannels(List<TvTitleData> list) {
        layout_empty.setVisibility(View.GONE);
        channels.clear();
        for (TvTitleData channel : list) {
            if (channel.isDefault == 1 || channel.isRequired == 1) {
                channels.add(channel);
            }
        }
        Collections.sort(channels, new Comparator<TvTitleData>() {
            @Override
            public int compare(TvTitleData lhs, TvTitleData rhs) {
                return lhs.index - rhs.index;
            }
        });
        bindPages();
    }

    private void bindPages() {
        fragments.clear();
        for (TvTitleData channel : channels) {
            fragments.add(NewsListFragment.newInstance(channel.id + "", channel.name));
        }
        pagerAdapter.notifyDataSetChanged();
        initIndicator();
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getHostContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return channels.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setColors(Color.parseColor(AppConfig.themeColor));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView titleView = new ClipPagerTitleView(context);
                titleView.setText(channels.get(index).name);
                titleView.setTextColor(Color.DKGRAY);
                titleView.setClipColor(Color.parseColor(AppConfig.themeColor));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewpager_news.setCurrentItem(index);
                        AnalyticsUtil.recordEvent(getHostContext(), "onColum", channels.get(index).name, channels.get(index).id + "");
                    }
                });
                return titleView;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magic_indicator, viewpager_news);
    }

    public void onClickToSearch() {
        IntentLauncher.startSearchNewsActivity(getHostContext());
    }

    public void onClickToRedio() {
        for (TvTitleData channel : titleResponse == null ? new ArrayList<TvTitleData>() : titleResponse.returnData) {
            if (channel.appType == 5) {
                IntentLauncher.startRadioActivity(getHostContext(), channel.id + "", channel.name);
                return;
            }
        }
        IntentLauncher.startRadioActivity(getHostContext(), "", getString(R.string.app_name));
    }

    public void onClickToTv() {
        ((FrameActivity) getHostActivity()).onClickTvBtn();
    }

    public void setChannel() {
        if (titleResponse != null) {
            new ChannelDialog(getHostContext()).show();
        }
    }

    @Subscribe
    public void onChannelList(ChannelListEvent event) {
        channels.clear();
        channels.addAll(event.channels);
        bindPages();
    }

    @Subscribe
    public void onChannelId(ChannelIdEvent event) {
        for (int i = 0; i < channels.size(); i++) {
            if (channels.get(i).id == event.channelId) {
                viewpager_news.setCurrentItem(i);
            }
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        AnalyticsUtil.setFragmentVisible(isVisibleToUser, this, "NewsMainFragment");
    }

    class NewsPagerAdapter extends android.support.v4.app.v {
        NewsPagerAdapter(FragmentManager fm) {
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
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return channels.get(position).name;
        }
    }
}
