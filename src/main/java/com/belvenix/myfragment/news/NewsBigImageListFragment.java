/*
 * Shows one news channel as a list of image-and-title rows, with an optional image banner as the
 * list header. When the fragment loads, the channel's cached response is read in the background
 * and shown, and then the network request for the current pageIndex runs. A page-1 response
 * carrying the expected return code is serialized to JSON and passed on for caching under the same
 * per-channel key. handleNewsData is the single path both sources use to fill the list and, on
 * page 1, rebuild the banner. Taps on a slide or a row go to openItem, which routes by the item's
 * numeric type.
 */
package com.belvenix.myfragment.news;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.belvenix.adapter.base.ListAdapter;
import com.belvenix.adapter.base.ViewHolder;
import com.belvenix.api.ApiRequests;
import com.belvenix.api.AsyncRunner;
import com.belvenix.api.ResponseCallback;
import com.belvenix.base.BaseListFragment;
import com.belvenix.http.callback.JsonCallback;
import com.belvenix.response.entity.BannerItem;
import com.belvenix.response.entity.NewsBean;
import com.belvenix.response.entity.NewsDataResponse;
import com.belvenix.shakeshake.R;
import com.belvenix.util.AnalyticsUtil;
import com.belvenix.util.IntentLauncher;
import com.belvenix.util.LogUtil;
import com.belvenix.util.ToastUtil;
import com.belvenix.view.banner.SimpleImageBanner;
import com.flyco.banner.widget.Banner.base.BaseBanner;
import com.google.gson.Gson;
import com.liuguangqiang.framework.a.d;
import com.liuguangqiang.framework.a.f;
import com.liuguangqiang.framework.a.h;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class NewsBigImageListFragment extends BaseListFragment<NewsBean> {

    /**
     * catalogId comes from the "catalogId" argument; it must parse as an int for requestNews and
     * also suffixes the cache key. channelName comes from the "cname" argument and is passed to
     * analytics events and to some item pages.
     */
    private String catalogId, channelName;//新闻栏目ID
    /**
     * Name reported to AnalyticsUtil in onResume and setUserVisibleHint.
     */
    private final String TAG = "NewsBigImageListFragment";
    private SimpleImageBanner banner;
    /**
     * Inflated once in initView, then added to or removed from listView by showBanner; while it is
     * present, every row position in the list click handler is shifted by one.
     */
    private View bannerHeader;//banner header
    /**
     * Replaced by showBanner with the server's list; read by the banner click listener and by the
     * lifecycle methods, which touch the banner only when it holds more than one slide.
     */
    private List<BannerItem> bannerItems;
    /**
     * Prefix of the per-channel key: with catalogId "12" the key is "cache_news12", used both when
     * caching and when reading back.
     */
    private final String cacheKey = "cache_news";

    /**
     * 构造函数
     *
     * @param catalogId
     * @param cname
     */
    public static NewsBigImageListFragment newInstance(String catalogId, String cname) {
        // The keys "catalogId" and "cname" must match the ones read in onCreate; arguments in the
        // Bundle survive fragment re-creation, unlike constructor fields.
        NewsBigImageListFragment newsBigImageListFragment = new NewsBigImageListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("catalogId", catalogId);
        bundle.putString("cname", cname);
        newsBigImageListFragment.setArguments(bundle);
        return newsBigImageListFragment;
    }

    /**
     * 根据服务端下发新闻列表或者缓存列表，初始化和刷新相关数据
     *
     * @param newsDataResponse
     */
    private void handleNewsData(NewsDataResponse newsDataResponse) {
        // Reached from both the cache read and the network response, so the pageIndex at that
        // moment decides whether the banner is rebuilt. A null response shows the empty-news
        // message only on page 1, while a response without a news list shows the empty view
        // instead.
        if (newsDataResponse != null) {
            if (newsDataResponse.returnData.news != null) {
                setData(newsDataResponse.returnData.news);
                // The banner is refreshed only on page 1. An empty banner removes the header.
                if (1 == pageIndex) {//第一页
                    showBanner(newsDataResponse.returnData.banner);

                }
                // Both lists empty on page 1 means the channel has nothing at all, so the message
                // is shown; an empty later page stays silent.
                if ((newsDataResponse.returnData.banner == null || newsDataResponse.returnData.banner.size() == 0)
                        && (newsDataResponse.returnData.news == null || newsDataResponse.returnData.news.size() == 0)) {
                    if (pageIndex == 1) {
                        showMessage(R.string.empty_news);
                    }
                }
            } else {
                showEmptyView();
            }
        } else {
            if (pageIndex == 1) {
                showMessage(R.string.empty_news);
            }
        }
    }

    private void cacheNews(String result) {
        // Skipped once the fragment is no longer added, because the network callback can arrive
        // after it has left its activity. f.a gets the same key, cacheKey + catalogId, that
        // loadCachedData passes to AsyncRunner.
        if (isAdded()) {
            //缓存新闻列表
            f.a(getHostActivity(), "com.belvenix.shakeshake.PRE_Jane.Doe", cacheKey + catalogId, result);
        }
    }

    /**
     * 显示轮播图
     *
     * @param list
     */
    private void showBanner(List<BannerItem> list) {
        // An empty list takes the header out, so the list starts directly with news rows.
        if (list == null || list.size() == 0) {//banner为空移除header
            listView.removeHeaderView(bannerHeader);
        } else {
            // The header is added only when the list has none, so repeated page-1 loads do not
            // stack copies; it is added as not selectable, leaving taps on it to the banner's own
            // listener.
            if (listView.getHeaderViewsCount() == 0) {
                listView.addHeaderView(bannerHeader, null, false);
            }
            if (bannerItems == null) {
                bannerItems = new ArrayList<>();
            }
            // The server list replaces bannerItems outright, so the click listener and lifecycle
            // methods see the newest slides.
            bannerItems = list;
            // With a single slide banner.a(false) is called before the data is bound; the
            // lifecycle methods use the same two-slide threshold.
            if (bannerItems.size() < 2) {
                banner.a(false);
            }
            banner.a(bannerItems).b();
        }

    }

    private void loadCachedData() {
        // Without a host activity nothing is read, and no refresh is started from here.
        if (getHostActivity() == null) {
            return;
        }
        //读取频道缓存信息
        AsyncRunner.runInBackground(getHostActivity(), cacheKey + catalogId, new ResponseCallback<NewsDataResponse>(NewsDataResponse.class) {
            @Override
            public void onSuccess(NewsDataResponse newsDataResponse) {
                handleNewsData(newsDataResponse);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                finishLoading();
                refreshData();
            }
        });
    }

    /**
     * 处理点击子项事件
     *
     * @param newsData
     * @param bannerItem
     */
    public void openItem(NewsBean newsData, BannerItem bannerItem) {
        // Holds the address found for the VR cases 12 and 13.
        String url = null;
        // The callers here pass exactly one non-null item; if both were given, the banner item
        // would win.
        if (bannerItem == null && newsData == null) {
            LogUtil.logError(LogUtil.getCallerInfo(), "====bannerItem====newsData  is null");
            return;
        }
        String typeStr = null;
        // The type string comes from whichever item is given; a null type logs and returns without
        // opening anything.
        if (bannerItem != null) {
            if (bannerItem.type == null) {
                LogUtil.logError(LogUtil.getCallerInfo(), "====banner type is null");
                return;
            }
            typeStr = bannerItem.type;
        } else if (newsData != null) {
            if (newsData.type == null) {
                LogUtil.logError(LogUtil.getCallerInfo(), "====list type is null");
                return;
            }
            typeStr = newsData.type;
        } else {
            return;
        }
        // The type must be numeric text: Integer.parseInt throws NumberFormatException on "" or
        // "abc". For example "5" becomes 5 and takes the case 5/10 branch.
        int type = Integer.parseInt(typeStr);
        LogUtil.logInfo(LogUtil.getCallerInfo(), "====newsType:" + type);
        // Types not listed leave the switch with nothing opened. Each break inside an if below
        // exits the whole switch right after its toast, so no player is started.
        switch (type) {
            // Codes 1, 14, 4, 8 and 15 share one path: a slide opens the comment web view with an
            // empty string where a row passes its publishDate and channelName, while a row opens
            // the link web view.
            case 1:
            case 14:
            case 4:
            case 8:
            case 15:
                if (bannerItem != null) {
                    IntentLauncher.openCommentWebView(getHostActivity(), catalogId, String.valueOf(bannerItem.id), bannerItem.commentFlag,
                            bannerItem.title, bannerItem.description, bannerItem.logo,
                            bannerItem.url, bannerItem.authorId, "", bannerItem.author);
                } else if (newsData != null) {
                    IntentLauncher.openLinkWebView(getHostActivity(), catalogId, String.valueOf(newsData.id), newsData.commentFlag,
                            newsData.title, newsData.description, newsData.logo, newsData.url, newsData.authorId,
                            newsData.publishDate,channelName ,newsData.author);
                }
                break;
            // The picture detail opens only when h.a returns false for the item's url; that url
            // fills two argument slots.
            case 2:
                if (bannerItem != null) {
                    if (!h.a(bannerItem.url)) {
                        IntentLauncher.openPictureDetail(getHostActivity(), bannerItem.title, bannerItem.description,
                                bannerItem.logo, bannerItem.url, bannerItem.url, catalogId,
                                String.valueOf(bannerItem.id), bannerItem.commentFlag, bannerItem.authorId);
                    }
                } else if (newsData != null) {
                    if (!h.a(newsData.url)) {
                        IntentLauncher.openPictureDetail(getHostActivity(), newsData.title, newsData.description,
                                newsData.logo, newsData.url, newsData.url, catalogId,
                                String.valueOf(newsData.id), newsData.commentFlag, newsData.authorId);
                    }
                }
                break;
            case 7:
                // Both sources pass the channel name along with the item's id, url, title, author
                // and logo.
                if (bannerItem != null) {
                    IntentLauncher.openNewsWebView(getHostActivity(), String.valueOf(bannerItem.id),
                            bannerItem.url, bannerItem.title, channelName, bannerItem.authorId, bannerItem.author, bannerItem.logo);
                } else if (newsData != null) {
                    IntentLauncher.openNewsWebView(getHostActivity(), String.valueOf(newsData.id),
                            newsData.url, newsData.title, channelName, newsData.authorId, newsData.author, newsData.logo);
                }
                break;
            case 3://直播视频
                // The first liveVideo entry of type "ANDROID" supplies its first format URL; if
                // none matches, playUrl1 stays empty and the toast ends the case. The player
                // receives a one-element URL list and 1 as its second argument.
                ArrayList<String> playUrls1 = new ArrayList<>();//播放地址列表
                String playUrl1 = "";
                if (bannerItem != null) {
                    //存在视频地址
                    if (bannerItem.liveVideo == null || bannerItem.liveVideo.size() < 0) {
                        ToastUtil.show(getHostActivity(), "播放地址为空");
                        break;
                    }
                    //获取播放地址
                    for (BannerItem.LiveVideoBean liveVideoBean : bannerItem.liveVideo) {
                        // equals is case-sensitive, so an entry typed "android" would not match.
                        if (liveVideoBean.type.equals("ANDROID")) {
                            playUrl1 = liveVideoBean.formats.get(0).url;
                            break;
                        }
                    }
                    if (TextUtils.isEmpty(playUrl1)) {
                        ToastUtil.show(getHostActivity(), "播放地址为空");
                        break;
                    }
                    LogUtil.logInfo(LogUtil.getCallerInfo(), "===live url banner:" + playUrl1);
                    playUrls1.add(playUrl1);
                    IntentLauncher.startPlayerActivity(getActivity(), 1, bannerItem.title, bannerItem
                            .title, bannerItem.catalogId, null, playUrls1, playUrl1, bannerItem
                            .logo);
                } else if (newsData != null) {
                    //存在视频地址
                    if (newsData.liveVideo == null || newsData.liveVideo.size() < 0) {
                        ToastUtil.show(getHostActivity(), "播放地址为空");
                        break;
                    }
                    //获取播放地址
                    for (NewsBean.LiveVideoBeanX liveVideoBean : newsData.liveVideo) {
                        if (liveVideoBean.type.equals("ANDROID")) {
                            playUrl1 = liveVideoBean.formats.get(0).url;
                            break;
                        }
                    }
                    if (TextUtils.isEmpty(playUrl1)) {
                        ToastUtil.show(getHostActivity(), "播放地址为空");
                        break;
                    }
                    LogUtil.logInfo(LogUtil.getCallerInfo(), "===live url listview:" + playUrl1);
                    playUrls1.add(playUrl1);
                    IntentLauncher.startPlayerActivity(getActivity(), 1, newsData.title, newsData
                            .title, newsData.catalogId, null, playUrls1, playUrl1, newsData.logo);
                }
                break;
            case 5://点播视频
            case 10:
                // Codes 5 and 10 take the first video entry of type "tsAddress" and start the
                // player with 3 as its second argument instead of the live path's 1; here the URL
                // is logged before the empty check.
                ArrayList<String> playUrls = new ArrayList<>();//播放地址列表
                String playUrl = "";
                if (bannerItem != null) {

                    //存在视频地址
                    if (bannerItem.video == null || bannerItem.video.size() < 0) {
                        ToastUtil.show(getHostActivity(), "播放地址为空");
                        break;
                    }
                    //获取播放地址
                    for (BannerItem.VideoBean vodBean : bannerItem.video) {
                        if (vodBean.type.equals("tsAddress")) {
                            playUrl = vodBean.formats.get(0).url;
                            break;
                        }
                    }
                    LogUtil.logInfo(LogUtil.getCallerInfo(), "===vod url banner:" + playUrl);
                    if (TextUtils.isEmpty(playUrl)) {
                        ToastUtil.show(getHostActivity(), "播放地址为空");
                        break;
                    }
                    playUrls.add(playUrl);
                    IntentLauncher.startPlayerActivity(getActivity(), 3, bannerItem.title, bannerItem
                            .title, bannerItem.catalogId, null, playUrls, playUrl, bannerItem
                            .logo);
                } else if (newsData != null) {

                    //存在视频地址
                    if (newsData.video == null || newsData.video.size() < 0) {
                        ToastUtil.show(getHostActivity(), "播放地址为空");
                        break;
                    }
                    //获取播放地址
                    for (NewsBean.VideoBeanX vodBean : newsData.video) {
                        if (vodBean.type.equals("tsAddress")) {
                            playUrl = vodBean.formats.get(0).url;
                            break;
                        }
                    }
                    LogUtil.logInfo(LogUtil.getCallerInfo(), "===vod url listview:" + playUrl);
                    if (TextUtils.isEmpty(playUrl)) {
                        ToastUtil.show(getHostActivity(), "播放地址为空");
                        break;
                    }
                    playUrls.add(playUrl);
                    IntentLauncher.startPlayerActivity(getActivity(), 3, newsData.title, newsData
                            .title, newsData.catalogId, null, playUrls, playUrl, newsData.logo);
                }
                break;
            case 11://直播音频
                // Live audio looks up the "ANDROID" liveAudio entry and hands a one-element list
                // to playAudioActivity with the title and description; only the banner branch logs
                // the URL.
                ArrayList<String> playUrls2 = new ArrayList<>();//播放地址列表
                String playUrl2 = "";
                if (bannerItem != null) {

                    //存在音频地址
                    if (bannerItem.liveAudio == null || bannerItem.liveAudio.size() < 0) {
                        ToastUtil.show(getHostActivity(), "播放地址为空");
                        break;
                    }
                    //获取播放地址
                    for (BannerItem.LiveAudioBean liveAudioBean : bannerItem.liveAudio) {
                        if (liveAudioBean.type.equals("ANDROID")) {
                            playUrl2 = liveAudioBean.formats.get(0).url;
                            break;
                        }
                    }
                    if (TextUtils.isEmpty(playUrl2)) {
                        ToastUtil.show(getHostActivity(), "播放地址为空");
                        break;
                    }
                    playUrls2.add(playUrl2);
                    LogUtil.logInfo(LogUtil.getCallerInfo(), "===audiourl url banner:" + playUrl2);
                    IntentLauncher.playAudioActivity(getActivity(), bannerItem.title, bannerItem
                            .description, playUrls2, true);
                } else if (newsData != null) {

                    //存在音频地址
                    if (newsData.liveAudio == null || newsData.liveAudio.size() < 0) {
                        ToastUtil.show(getHostActivity(), "播放地址为空");
                        break;
                    }
                    //获取播放地址
                    for (NewsBean.LiveAudioBeanX liveAudioBean : newsData.liveAudio) {
                        if (liveAudioBean.type.equals("ANDROID")) {
                            playUrl2 = liveAudioBean.formats.get(0).url;
                            break;
                        }
                    }
                    if (TextUtils.isEmpty(playUrl2)) {
                        ToastUtil.show(getHostActivity(), "播放地址为空");
                        break;
                    }
                    playUrls2.add(playUrl2);
                    IntentLauncher.playAudioActivity(getActivity(), newsData.title, newsData
                            .description, playUrls2, true);
                }
                break;
            case 12://VR直播
                // VR live repeats the "ANDROID" liveVideo lookup but stores the result in url and
                // reports an empty one with the alter_no_url string.
                if (bannerItem != null) {
                    if (bannerItem.liveVideo == null || bannerItem.liveVideo.size() < 0) {
                        ToastUtil.show(getHostActivity(), "播放地址为空");
                        break;
                    }
                    //获取播放地址
                    for (BannerItem.LiveVideoBean liveVideoBean : bannerItem.liveVideo) {
                        if (liveVideoBean.type.equals("ANDROID")) {
                            url = liveVideoBean.formats.get(0).url;
                            break;
                        }
                    }
                    //VR播放地址为空
                    if (TextUtils.isEmpty(url)){
                        ToastUtil.show(getHostActivity(), getString(R.string.alter_no_url));
                        LogUtil.logError(LogUtil.getCallerFileName(),"---lunbo vr play url："+url);
                        break;
                    }
                    IntentLauncher.playVrVideo(getHostActivity(), bannerItem.title, url);
                } else if (newsData != null) {
                    if (newsData.liveVideo == null || newsData.liveVideo.size() < 0) {
                        ToastUtil.show(getHostActivity(), "播放地址为空");
                        break;
                    }
                    //获取播放地址
                    for (NewsBean.LiveVideoBeanX liveVideoBean : newsData.liveVideo) {
                        if (liveVideoBean.type.equals("ANDROID")) {
                            url = liveVideoBean.formats.get(0).url;
                            break;
                        }
                    }
                    //VR播放地址为空
                    if (TextUtils.isEmpty(url)){
                        ToastUtil.show(getHostActivity(), getString(R.string.alter_no_url));
                        LogUtil.logError(LogUtil.getCallerFileName(),"---lunbo vr play url："+url);
                        break;
                    }

                    IntentLauncher.playVrVideo(getHostActivity(), newsData.title, url);
                }
                break;
            case 13://VR点播
                // VR on-demand takes the "tsAddress" video entry as case 5/10 does, then passes
                // only the title and url to playVrVideo; the banner branch logs the URL when
                // found, the list branch only on failure.
                if (bannerItem != null) {
                    if (bannerItem.video == null || bannerItem.video.size() < 0) {
                        ToastUtil.show(getHostActivity(), "播放地址为空");
                        break;
                    }
                    //获取播放地址
                    for (BannerItem.VideoBean videoBean : bannerItem.video) {
                        if (videoBean.type.equals("tsAddress")) {
                            url = videoBean.formats.get(0).url;
                            LogUtil.logError(LogUtil.getCallerFileName(),"---lunbo vr play url："+url);
                            break;
                        }
                    }
                    //VR播放地址为空
                    if (TextUtils.isEmpty(url)){
                        ToastUtil.show(getHostActivity(), getString(R.string.alter_no_url));
                        break;
                    }
                    IntentLauncher.playVrVideo(getHostActivity(), bannerItem.title, url);
                } else if (newsData != null) {
                    if (newsData.video == null || newsData.video.size() < 0) {
                        ToastUtil.show(getHostActivity(), "播放地址为空");
                        break;
                    }
                    for (NewsBean.VideoBeanX videoBean : newsData.video) {
                        if (videoBean.type.equals("tsAddress")) {
                            url = videoBean.formats.get(0).url;
                            break;
                        }
                    }
                    //VR播放地址为空
                    if (TextUtils.isEmpty(url)){
                        ToastUtil.show(getHostActivity(), getString(R.string.alter_no_url));
                        LogUtil.logError(LogUtil.getCallerFileName(),"---lunbo vr play url："+url);
                        break;
                    }
                    IntentLauncher.playVrVideo(getHostActivity(), newsData.title, url);
                }
                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setHeaderEnabled(true);
        // The header is inflated with listView as parent but not attached, so it gets list layout
        // params and can later be added or removed by showBanner.
        bannerHeader = LayoutInflater.from(getHostActivity()).inflate(R
                .layout.include_banner, listView, false);
        banner = (SimpleImageBanner) bannerHeader.findViewById(R.id.banner);
        banner.a(com.flyco.banner.a.a.a_2.class);
        // A slide click records an "onDetial" analytics event with the slide's title, url and id,
        // then calls openItem with the banner item alone.
        banner.setOnItemClickL(new BaseBanner.b_2() {
            @Override
            public void a(int position) {
                LogUtil.logInfo(LogUtil.getCallerInfo(), "====size:" + bannerItems.size() + "==position:" + position);
                if (bannerItems == null||bannerItems.size()==0 || position > bannerItems.size()) {
                    return;
                }
                BannerItem bannerItem = bannerItems.get(position);
                //埋点逻辑
                AnalyticsUtil.recordNewsEvent(getHostActivity(), "onDetial",
                        channelName, bannerItem.title,
                        bannerItem.url, bannerItem.id + "");
                openItem(null, bannerItem);
            }
        });


        LogUtil.logInfo(LogUtil.getCallerInfo(), "===list size:" + dataList.size());
        // Each row hides rl_media_status and shows the item's logo and title; null items are left
        // untouched.
        adapter = new ListAdapter<NewsBean>(getHostActivity(), R.layout.fragment_live_listitem) {
            @Override
            protected void convert(ViewHolder holder, NewsBean item) {

                if (item != null) {
                    holder.setVisible(R.id.rl_media_status, false);
                    holder.loadImage(getHostActivity(), R.id.imageViewpic, item.logo).setText(R.id.textViewName, item.title);
                }
            }
        };
        setupListView();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every return path below calls onItemClickExit, keeping it paired with this enter
                // call.
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                /**
                 * 埋点需要的字段
                 */
                NewsBean newsData = null;
                BannerItem bannerItem = null;

                // ListView positions include the header: with the banner shown, tapping position 1
                // means adapter item 0, hence the minus one here and again before reading the
                // item.
                if (adapter == null || adapter.getItem(listView.getHeaderViewsCount() > 0 ? position - 1 : position) == null) {
                    NBSEventTraceEngine.onItemClickExit();
                    return;
                }

                //位置超出列表数据
                if (position > dataList.size()) {
                    NBSEventTraceEngine.onItemClickExit();
                    return;
                }
                if (listView.getHeaderViewsCount() > 0) {
                    position -= 1;
                }
                newsData = adapter.getItem(position);
                //埋点逻辑
                AnalyticsUtil.recordNewsEvent(getHostActivity(), "onDetial",
                        channelName, newsData.title,
                        newsData.url, newsData.id + "");
                // bannerItem stays null, so openItem takes the list-row branch.
                openItem(newsData, bannerItem);
                NBSEventTraceEngine.onItemClickExit();
            }
        });
        // While the banner pager is dragged the refresh layout is disabled, so a horizontal swipe
        // is not taken as pull-to-refresh; UP or CANCEL re-enables it. Returning false leaves the
        // event to the pager.
        banner.getViewPager().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE://拖动时
                        refreshLayout.setEnabled(false);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP://松开时
                        refreshLayout.setEnabled(true);
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // requestNews runs after super.refreshData and uses whatever pageIndex then holds.
        requestNews();
    }

    @Override
    protected void onStartFragment() {
        super.onStartFragment();
        // onStartFragment, onShowFragment and onResume call banner.c(), while onHideFragment,
        // onStopFragment and onPause call banner.d(); each does so only when the banner exists and
        // has more than one slide.
        if (banner != null) {
            if (bannerItems != null) {
                if (bannerItems.size() > 1) {
                    banner.c();
                }
            }
        }
    }

    @Override
    public void onLoadFragment() {
        super.onLoadFragment();
        // The cached page is shown first; the network request starts from loadCachedData's
        // onFinish.
        loadCachedData();//显示缓存
    }

    @Override
    protected void onShowFragment() {
        super.onShowFragment();
        if (banner != null) {
            if (bannerItems != null) {
                if (bannerItems.size() > 1) {
                    banner.c();
                    return;
                }
            }

        }

    }

    @Override
    protected void onHideFragment() {
        super.onHideFragment();
        if (banner != null) {
            if (bannerItems != null) {
                if (bannerItems.size() > 1) {
                    banner.d();
                    return;
                }
            }

        }
    }

    @Override
    protected void onStopFragment() {
        super.onStopFragment();
        if (banner != null) {
            if (bannerItems != null) {
                if (bannerItems.size() > 1) {
                    banner.d();
                    return;
                }
            }

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null, and requestNews then returns early because
        // catalogId is empty.
        if (getArguments() != null) {
            catalogId = getArguments().getString("catalogId");
            channelName = getArguments().getString("cname");
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (banner != null) {
            if (bannerItems != null) {
                if (bannerItems.size() > 1) {
                    banner.d();
                    return;
                }
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (banner != null) {
            if (bannerItems != null) {
                if (bannerItems.size() > 1) {
                    banner.c();
                }
            }

        }
        // Paired with setUserVisibleHint; both report TAG to AnalyticsUtil.
        AnalyticsUtil.resumeFragmentOnly(this, TAG);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A request also starts here, independent of the cache path begun in onLoadFragment.
        refreshData();
    }


    /**
     * 请求新闻列表
     */
    public void requestNews() {
        // An empty or missing catalogId skips the request; a non-numeric one makes
        // Integer.parseInt throw.
        if (TextUtils.isEmpty(catalogId)) {
            return;
        }
        int cid = Integer.parseInt(catalogId);
        LogUtil.logInfo(LogUtil.getCallerInfo(), "===cid:" + catalogId + "====pageindex:" + pageIndex);
        // The current pageIndex is sent; the fourth argument is always 0 here.
        ApiRequests.getArticleList(getHostActivity(), cid, pageIndex, 0, new JsonCallback() {
            @Override
            protected void onSuccess(boolean success, Object object, int code, String response, String message, Object cacheData) {
                handleResponse(success, (NewsDataResponse) object, code, response, message, cacheData);
            }

            @Override
            protected void onError(int code, String response, String message, Object cacheData) {
                // A failed request shows the empty view on any page but the text message only on
                // page 1.
                showEmptyView();
                if (pageIndex == 1) {
                    showMessage(R.string.empty_news);
                }
            }

            @Override
            protected void onFinish() {
                finishLoading();
                d.a("本次新闻加载更多结束-> page = " + pageIndex);
            }

            protected void handleResponse(boolean success, NewsDataResponse t, int code, String response, String message, Object cacheData) {
                // A null response or null returnCode is dropped silently. Only the expected code
                // fills the list; any other code toasts the server's returnDesc and keeps the
                // current list.
                if (t != null && t.returnCode != null) {
                    if (t.returnCode.equals("0000")) {
                        Gson gson = new Gson();
                        // The JSON string built here is what cacheNews receives for page 1, and
                        // loadCachedData later reads it back as a NewsDataResponse.
                        String result = NBSGsonInstrumentation.toJson(gson, t);
                        handleNewsData(t);
                        if (pageIndex == 1 && t != null) {//第一页的时候缓存数据
                            cacheNews(result);
                        }
                    } else {
                        ToastUtil.show(getHostActivity(), t.returnDesc);
                    }
                }
            }
        });

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each visibility change is forwarded to analytics under TAG.
        AnalyticsUtil.setFragmentVisible(isVisibleToUser, this, TAG);
    }

}
