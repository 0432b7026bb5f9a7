/*
 * Shows one radio station's news as a paged list, with a list header holding a banner carousel and
 * a horizontally scrolling grid of channel titles. A tap on a banner slide, a list row or a grid
 * cell is turned into a screen launch, chosen by the item's numeric type. onFirstUserVisible calls
 * requestNews, which hands the key cacheKey + radioId to AsyncRunner and routes its result through
 * handleNewsResponse, the same handler the network path uses; its onFinish then calls loadData.
 * loadData fetches the live channel list, the title list and the current news page. tvTitles and
 * playableChannels are filled by separate requests and are read at the same grid position, while
 * bannerItems decides whether the lifecycle methods call the banner's c()/d().
 */
package com.belvenix.myfragment.media;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.belvenix.adapter.base.ItemTypeSupport;
import com.belvenix.adapter.base.ListAdapter;
import com.belvenix.adapter.base.ViewHolder;
import com.belvenix.api.ApiRequests;
import com.belvenix.api.AsyncRunner;
import com.belvenix.api.ResponseCallback;
import com.belvenix.base.BaseListFragment;
import com.belvenix.base.TvTitleGridAdapter;
import com.belvenix.http.callback.JsonCallback;
import com.belvenix.response.LiveResponse;
import com.belvenix.response.TvTitleData;
import com.belvenix.response.TvTitleResponse;
import com.belvenix.response.entity.BannerItem;
import com.belvenix.response.entity.NewsBean;
import com.belvenix.response.entity.NewsDataResponse;
import com.belvenix.shakeshake.R;
import com.belvenix.util.AnalyticsUtil;
import com.belvenix.util.ImageLoaders;
import com.belvenix.util.IntentLauncher;
import com.belvenix.util.LogUtil;
import com.belvenix.util.ToastUtil;
import com.belvenix.view.banner.SimpleImageBanner;
import com.flyco.banner.widget.Banner.base.BaseBanner;
import com.google.gson.Gson;
import com.lidroid.xutils.BitmapUtils;
import com.liuguangqiang.framework.a.d;
import com.liuguangqiang.framework.a.h;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 广播新闻详情列表页面
 */

public class RadioNewsListFragment extends BaseListFragment<NewsBean> {

    /**
     * Passed to AnalyticsUtil as this fragment's name in onPause and setUserVisibleHint.
     */
    public final String logTag = "RadioNewsListFragment";
    /**
     * Prefix of the per-station key; radioId is appended both when cacheNews writes and when
     * requestNews reads, so each station keeps its own entry.
     */
    private final String cacheKey = "cache_redio_news";
    /**
     * Grid labels filled by loadTvTitles; entry i is paired with playableChannels entry i when a
     * grid cell is tapped.
     */
    private List<TvTitleData> tvTitles;
    /**
     * Every channel from the last valid live-list response, kept only as the source for
     * playableChannels.
     */
    private List<LiveResponse.DataBean.ZhiboBean> liveChannels;
    /**
     * Subset of liveChannels whose type is "radio", minus one channel excluded by tid, in response
     * order; a grid tap plays the liveurl at the tapped index.
     */
    private List<LiveResponse.DataBean.ZhiboBean> playableChannels;
    /**
     * Image loader taken in initView and handed to TvTitleGridAdapter; setupGridView skips
     * building the adapter while it is null.
     */
    private BitmapUtils bitmapUtils;
    /**
     * Rebuilt by setupGridView on each successful title load.
     */
    private TvTitleGridAdapter channelAdapter;
    //广播的ID和名称
    private String radioId, radioName;
    /**
     * Found inside bannerHeader in initView; every lifecycle call on it first checks it for null.
     */
    private SimpleImageBanner banner;
    /**
     * Replaced by reference with each banner list that showBanner receives; the banner click
     * handler indexes into it, so it must match what the banner displays.
     */
    private List<BannerItem> bannerItems;
    /**
     * Grid inside bannerHeader, sized by setupGridView to one column per title.
     */
    private GridView gridView;
    /**
     * Parent of the grid; its touch listener suspends pull-to-refresh while the user drags
     * sideways.
     */
    private HorizontalScrollView horizontalScroll;
    /**
     * Inflated once in initView; it is attached to the list only when there are banners, and the
     * list click handler subtracts one from positions while it is attached.
     */
    private View bannerHeader;

    /**
     * The keys "redioid" and "redioname" must match the ones initView reads back, or radioId stays
     * null and loadData fetches nothing.
     */
    public static RadioNewsListFragment newInstance(String radioId, String radioName) {
        RadioNewsListFragment listFragment = new RadioNewsListFragment();
        Bundle args = new Bundle();
        args.putString("redioid", radioId);
        args.putString("redioname", radioName);
        listFragment.setArguments(args);
        return listFragment;
    }

    /**
     * Handles both the cached and the network response. With null data, the empty view appears
     * only on page 1. Non-null news is appended; banners are shown only for page 1; the empty view
     * appears only if page 1 has no news and no banners. For example, page 1 with 0 news and 3
     * banners shows the banner and no empty view. Null news counts as a failed load.
     * data.returnData itself must be non-null here.
     */
    private void handleNewsResponse(NewsDataResponse data) {
        if (data == null) {
            if (pageIndex == 1) {
                showEmptyView(R.string.empty_news);
            }
            return;
        }

        if (data.returnData.news != null) {
            addData(data.returnData.news);
            // Restricting this to page 1 keeps load-more pages from replacing the banner.
            if (pageIndex == 1 && data.returnData.banner != null && data.returnData.banner.size() != 0) {
                showBanner(data.returnData.banner);
            }

            // The empty view is used only when neither banners nor news exist for the first page.
            if (data.returnData.banner == null || data.returnData.banner.size() == 0) {
                if (data.returnData.news != null && data.returnData.news.size() == 0 && pageIndex == 1) {
                    showEmptyView(R.string.empty_news);
                }
            }

        } else {
            onLoadFailed();
        }
    }

    /**
     * An empty list detaches the header, which also hides the channel grid inside it. Otherwise
     * the header is attached once and the banner is fed the new list.
     */
    private void showBanner(List<BannerItem> bannerList) {
        if (bannerList == null || bannerList.size() == 0) {
            listView.removeHeaderView(bannerHeader);
            return;
        }

        // The header count is the only check, so this relies on bannerHeader being the only header
        // ever added. It is added with isSelectable false, so list taps on it are not treated as
        // row clicks.
        if (listView.getHeaderViewsCount() == 0) {
            listView.addHeaderView(bannerHeader, null, false);
        }

        if (bannerItems == null) {
            bannerItems = new ArrayList<>();
        }
        bannerItems = bannerList;
        // a(false) is called only for fewer than two items, the same threshold the lifecycle
        // methods use before calling c() or d().
        if (bannerItems.size() < 2) {
            banner.a(false);
        }
        banner.a(bannerItems).b();
    }

    //本地缓存数据内容
    private void cacheNews(String result) {
        // Writing needs a host activity, so nothing is stored once the fragment is detached.
        if (isAdded()) {
            // The key is cacheKey + radioId, the same string requestNews passes to AsyncRunner, so
            // the stored JSON is what the next first visit reads.
            com.liuguangqiang.framework.a.f.a(getHostActivity(), "com.belvenix.shakeshake.PRE_Jane.Doe", cacheKey + radioId, result);
        }
    }

    /**
     * Without a host activity nothing is scheduled, and loadData is then not reached from this
     * path.
     */
    private void requestNews() {
        if (getHostActivity() == null)
            return;
        AsyncRunner.runInBackground(getHostActivity(), cacheKey + radioId, new ResponseCallback<NewsDataResponse>(NewsDataResponse.class) {
            @Override
            public void onSuccess(NewsDataResponse result) {
                // A cached NewsDataResponse goes through the same handling as a live page.
                handleNewsResponse(result);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Loading state is closed before loadData begins the network fetch, so the list
                // shows cached content first and live data after it.
                finishLoading();
                loadData();
            }
        });
    }

    /**
     * Dispatches on the item's type. If both arguments are given, bannerItem wins. Types 1, 4, 8,
     * 14 and 15 open a web view; 5 and 10 play the "tsAddress" video; 11 plays "ANDROID" audio; 13
     * and 12 open VR playback from video or liveVideo; 2 opens a picture detail; 3 plays "ANDROID"
     * live video; 7 opens a news web view; any other type does nothing.
     */
    public void playContent(NewsBean newsData, BannerItem bannerItem) {
        if (bannerItem == null && newsData == null) {
            LogUtil.logError(LogUtil.getCallerInfo(), "====bannerItem====newsData " + " is null");
            return;
        }

        int newsType;
        if (bannerItem != null) {
            if (bannerItem.type == null) {
                LogUtil.logError(LogUtil.getCallerInfo(), "====banner type is null");
                return;
            }
            // parseInt throws NumberFormatException on a non-numeric type; for example "5" yields
            // 5 and takes the video branch.
            newsType = Integer.parseInt(bannerItem.type);
        } else {
            if (newsData == null) {
                return;
            }else{
                if (newsData.type == null) {
                    LogUtil.logError(LogUtil.getCallerInfo(), "====list type is null");
                    return;
                }
                newsType = Integer.parseInt(newsData.type);
            }

        }

        LogUtil.logInfo(LogUtil.getCallerInfo(), "====newsType:" + newsType);
        switch (newsType) {
            case 1:
            case 4:
            case 8:
            case 14:
            case 15:
                // Banners open the comment web view with an empty string in the slot where list
                // rows pass publishDate, and without radioName. List rows use the link web view
                // with both values.
                if (bannerItem != null) {
                    IntentLauncher.openCommentWebView(getHostActivity(), radioId, String.valueOf(bannerItem.id), bannerItem.commentFlag, bannerItem.title, bannerItem.description, bannerItem.logo, bannerItem.url, bannerItem.authorId, "", bannerItem.author);
                } else {
                    if (newsData != null) {
                        IntentLauncher.openLinkWebView(getHostActivity(), radioId, String.valueOf(newsData.id), newsData.commentFlag, newsData.title, newsData.description, newsData.logo, newsData.url, newsData.authorId, newsData.publishDate, radioName, newsData.author);
                    }
                }
                break;
            case 5:
            case 10: {
                // The URL is the first format of the first video entry whose type is "tsAddress".
                // If no entry matches, it stays "" and the empty-address toast is shown instead of
                // a launch.
                ArrayList<String> urlList = new ArrayList<String>();
                String TsAddress = "";
                if (bannerItem != null) {
                    if (bannerItem.video == null || bannerItem.video.size() < 0) {
                        ToastUtil.show(getHostActivity(), "播放地址为空");
                        return;
                    }
                    for (BannerItem.VideoBean item : bannerItem.video) {
                        if (item.type.equals("tsAddress")) {
                            TsAddress = item.formats.get(0).url;
                            break;
                        }
                    }
                    LogUtil.logInfo(LogUtil.getCallerInfo(), "===vod url banner:" + TsAddress);
                    if (TextUtils.isEmpty(TsAddress)) {
                        ToastUtil.show(getHostActivity(), "播放地址为空");
                        return;
                    }
                    urlList.add(TsAddress);
                    // Mode 3 is passed here, while case 3 passes 1. The one URL is given both as
                    // the list and as the current address.
                    IntentLauncher.startPlayerActivity(getActivity(), 3, bannerItem.title, bannerItem.title, bannerItem.catalogId, null, urlList, TsAddress, bannerItem.logo);
                } else {
                    if (newsData != null) {
                        if (newsData.video == null || newsData.video.size() < 0) {
                            ToastUtil.show(getHostActivity(), "播放地址为空");
                            return;
                        }
                        for (NewsBean.VideoBeanX item : newsData.video) {
                            if (item.type.equals("tsAddress")) {
                                TsAddress = item.formats.get(0).url;
                                break;
                            }
                        }
                        LogUtil.logInfo(LogUtil.getCallerInfo(), "===vod url listview:" + TsAddress);
                        if (TextUtils.isEmpty(TsAddress)) {
                            ToastUtil.show(getHostActivity(), "播放地址为空");
                            return;
                        }
                        urlList.add(TsAddress);
                        IntentLauncher.startPlayerActivity(getActivity(), 3, newsData.title, newsData.title, newsData.catalogId, null, urlList, TsAddress, newsData.logo);
                    }
                }
                break;
            }
            case 11: {
                ArrayList<String> urlList = new ArrayList<String>();
                // Audio takes the first format of the first liveAudio entry typed "ANDROID", the
                // same lookup case 3 uses for live video.
                String audioUrl = "";
                if (bannerItem != null) {
                    if (bannerItem.liveAudio == null || bannerItem.liveAudio.size() < 0) {
                        ToastUtil.show(getHostActivity(), "播放地址为空");
                        return;
                    }
                    for (BannerItem.LiveAudioBean item : bannerItem.liveAudio) {
                        if (item.type.equals("ANDROID")) {
                            audioUrl = item.formats.get(0).url;
                            break;
                        }
                    }
                    if (TextUtils.isEmpty(audioUrl)) {
                        ToastUtil.show(getHostActivity(), "播放地址为空");
                        return;
                    }
                    urlList.add(audioUrl);
                    LogUtil.logInfo(LogUtil.getCallerInfo(), "===audiourl url banner:" + audioUrl);
                    // The last argument is true for news audio; grid channel playback passes
                    // false.
                    IntentLauncher.playAudioActivity(getActivity(), bannerItem.title, bannerItem.description, urlList, true);
                } else {
                    if (newsData != null) {

                        if (newsData.liveAudio == null || newsData.liveAudio.size() < 0) {
                            ToastUtil.show(getHostActivity(), "播放地址为空");
                            return;
                        }
                        for (NewsBean.LiveAudioBeanX item : newsData.liveAudio) {
                            if (item.type.equals("ANDROID")) {
                                audioUrl = item.formats.get(0).url;
                                break;
                            }
                        }
                        if (TextUtils.isEmpty(audioUrl)) {
                            ToastUtil.show(getHostActivity(), "播放地址为空");
                            return;
                        }
                        urlList.add(audioUrl);
                        IntentLauncher.playAudioActivity(getActivity(), newsData.title, newsData.description, urlList, true);
                    }
                }
                break;
            }
            case 13: {
                // vrUrl starts as null. TextUtils.isEmpty treats null and "" alike, so a missing
                // "tsAddress" entry leads to the alter_no_url toast.
                String vrUrl = null;
                if (bannerItem != null) {
                    if (bannerItem.video == null || bannerItem.video.size() < 0) {
                        ToastUtil.show(getHostActivity(), "播放地址为空");
                        return;
                    }
                    for (BannerItem.VideoBean item : bannerItem.video) {
                        if (item.type.equals("tsAddress")) {
                            vrUrl = item.formats.get(0).url;
                            LogUtil.logError(LogUtil.getCallerFileName(), "---lunbo vr play url：" + vrUrl);
                            break;
                        }
                    }
                    if (!TextUtils.isEmpty(vrUrl)) {
                        IntentLauncher.playVrVideo(getHostActivity(), bannerItem.title, vrUrl);
                    } else {
                        ToastUtil.show(getHostActivity(), getString(R.string.alter_no_url));
                    }
                } else {
                    if (newsData != null) {
                        if (newsData.video == null || newsData.video.size() < 0) {
                            ToastUtil.show(getHostActivity(), "播放地址为空");
                            return;
                        }
                        for (NewsBean.VideoBeanX item : newsData.video) {
                            if (item.type.equals("tsAddress")) {
                                vrUrl = item.formats.get(0).url;
                                break;
                            }
                        }
                        if (!TextUtils.isEmpty(vrUrl)) {
                            IntentLauncher.playVrVideo(getHostActivity(), newsData.title, vrUrl);
                        } else {
                            ToastUtil.show(getHostActivity(), getString(R.string.alter_no_url));
                            LogUtil.logError(LogUtil.getCallerFileName(), "---lunbo vr play url：" + vrUrl);
                        }
                    }
                }
                break;
            }
            case 12: {
                // Same VR launch as case 13, but the URL comes from the liveVideo entry typed
                // "ANDROID".
                String vrUrl = null;
                if (bannerItem != null) {
                    if (bannerItem.liveVideo == null || bannerItem.liveVideo.size() < 0) {
                        ToastUtil.show(getHostActivity(), "播放地址为空");
                        return;
                    }
                    for (BannerItem.LiveVideoBean item : bannerItem.liveVideo) {
                        if (item.type.equals("ANDROID")) {
                            vrUrl = item.formats.get(0).url;
                            break;
                        }
                    }
                    if (!TextUtils.isEmpty(vrUrl)) {
                        IntentLauncher.playVrVideo(getHostActivity(), bannerItem.title, vrUrl);
                    } else {
                        ToastUtil.show(getHostActivity(), getString(R.string.alter_no_url));
                        LogUtil.logError(LogUtil.getCallerFileName(), "---lunbo vr play url：" + vrUrl);
                    }
                } else {
                    if (newsData != null) {

                        if (newsData.liveVideo == null || newsData.liveVideo.size() < 0) {
                            ToastUtil.show(getHostActivity(), "播放地址为空");
                            return;
                        }
                        for (NewsBean.LiveVideoBeanX item : newsData.liveVideo) {
                            if (item.type.equals("ANDROID")) {
                                vrUrl = item.formats.get(0).url;
                                break;
                            }
                        }
                        if (!TextUtils.isEmpty(vrUrl)) {
                            IntentLauncher.playVrVideo(getHostActivity(), newsData.title, vrUrl);
                        } else {
                            ToastUtil.show(getHostActivity(), getString(R.string.alter_no_url));
                            LogUtil.logError(LogUtil.getCallerFileName(), "---lunbo vr play url：" + vrUrl);
                        }
                    }
                }
                break;
            }
            case 2: {
                if (bannerItem != null) {
                    // The picture screen opens only when h.a(url) returns false; otherwise the tap
                    // does nothing. The url is passed twice, in two argument slots.
                    if (!h.a(bannerItem.url))
                        IntentLauncher.openPictureDetail(getHostActivity(), bannerItem.title, bannerItem.description, bannerItem.logo, bannerItem.url,
                                bannerItem.url, radioId, String.valueOf(bannerItem.id), bannerItem.commentFlag, bannerItem.authorId);
                } else {
                    if (newsData != null) {
                        if (!h.a(newsData.url))
                            IntentLauncher.openPictureDetail(getHostActivity(), newsData.title, newsData.description, newsData.logo, newsData.url,
                                    newsData.url, radioId, String.valueOf(newsData.id), newsData.commentFlag, newsData.authorId);
                    }
                }
                break;
            }
            case 3: {
                ArrayList<String> urlList = new ArrayList<String>();
                // Live video uses the same "ANDROID" lookup as audio and starts the player in mode
                // 1.
                String liveAddress = "";
                if (bannerItem != null) {
                    if (bannerItem.liveVideo == null || bannerItem.liveVideo.size() < 0) {
                        ToastUtil.show(getHostActivity(), "播放地址为空");
                        return;
                    }
                    for (BannerItem.LiveVideoBean item : bannerItem.liveVideo) {
                        if (item.type.equals("ANDROID")) {
                            liveAddress = item.formats.get(0).url;
                            break;
                        }
                    }
                    if (TextUtils.isEmpty(liveAddress)) {
                        ToastUtil.show(getHostActivity(), "播放地址为空");
                        return;
                    }
                    LogUtil.logInfo(LogUtil.getCallerInfo(), "===live url banner:" + liveAddress);
                    urlList.add(liveAddress);
                    IntentLauncher.startPlayerActivity(getActivity(), 1, bannerItem.title, bannerItem.title, bannerItem.catalogId, null, urlList, liveAddress, bannerItem.logo);
                } else {
                    if (newsData != null) {

                        if (newsData.liveVideo == null || newsData.liveVideo.size() < 0) {
                            ToastUtil.show(getHostActivity(), "播放地址为空");
                            return;
                        }
                        for (NewsBean.LiveVideoBeanX item : newsData.liveVideo) {
                            if (item.type.equals("ANDROID")) {
                                liveAddress = item.formats.get(0).url;
                                break;
                            }
                        }
                        if (TextUtils.isEmpty(liveAddress)) {
                            ToastUtil.show(getHostActivity(), "播放地址为空");
                            return;
                        }
                        LogUtil.logInfo(LogUtil.getCallerInfo(), "===live url listview:" + liveAddress);
                        urlList.add(liveAddress);
                        IntentLauncher.startPlayerActivity(getActivity(), 1, newsData.title, newsData.title, newsData.catalogId, null, urlList, liveAddress, newsData.logo);
                    }
                }
                break;
            }
            case 7: {
                if (bannerItem != null) {
                    // Both sources pass radioName rather than the item's own source name.
                    IntentLauncher.openNewsWebView(getHostActivity(), String.valueOf(bannerItem.id), bannerItem.url, bannerItem.title, radioName, bannerItem.authorId, bannerItem.author, bannerItem.logo);
                } else {
                    if (newsData != null) {
                        IntentLauncher.openNewsWebView(getHostActivity(), String.valueOf(newsData.id), newsData.url, newsData.title, radioName, newsData.authorId, newsData.author, newsData.logo);
                    }
                }
                break;
            }
            // Unknown or unlisted types, such as 6 or 9, are ignored silently, although the list
            // still renders them with the default layout.
            default:
                break;
        }
    }

    /**
     * radioId must be numeric or parseInt throws. This requests page pageIndex with a fixed 1 as
     * the next argument. onSuccess casts the payload to NewsDataResponse and forwards it to
     * onResult. Only returnCode "0000" is processed; any other code shows returnDesc as a toast.
     * onError marks the load failed and shows the empty view on page 1. onFinish closes the
     * loading state.
     */
    public void loadNews(String radioId) {
        int id = Integer.parseInt(radioId);
        LogUtil.logInfo(LogUtil.getCallerInfo(), "===radioid:" + radioId + "====pageindex:" + pageIndex);
        ApiRequests.getArticleList(getHostActivity(), id, pageIndex, 1, new JsonCallback() {
            protected void onResult(boolean isCache, NewsDataResponse data, int statusCode, String headers, String errorCode, Object extras) {
                // A response without a return code is dropped with no toast and no empty view.
                if (data == null || data.returnCode == null)
                    return;
                if (data.returnCode.equals("0000")) {
                    // The parsed response is turned back into JSON, so the cache holds the shape
                    // that requestNews's NewsDataResponse callback expects.
                    String result = null;
                    Gson gson = new Gson();
                    if (gson instanceof Gson) {
                        result = NBSGsonInstrumentation.toJson(gson, data);
                    } else {
                        result = gson.toJson(data);
                    }

                    handleNewsResponse(data);
                    // Only the first page is cached, so the cache always mirrors the top of the
                    // list rather than later pages.
                    if (pageIndex == 1 && data != null) {
                        cacheNews(result);
                    }
                } else {
                    ToastUtil.show(getHostActivity(), data.returnDesc);
                }

            }

            @Override
            protected void onError(int statusCode, String headers, String errorCode, Object errorBody) {
                onLoadFailed();
                if (pageIndex == 1) {
                    showEmptyView(R.string.empty_news);
                }
            }

            @Override
            protected void onFinish() {
                finishLoading();
                d.a("本次广播新闻加载更多结束-> page = " + pageIndex);
            }

            @Override
            protected void onSuccess(boolean isCache, Object data, int statusCode, String headers, String errorCode, Object extras) {
                onResult(isCache, (NewsDataResponse) data, statusCode, headers, errorCode, extras);
            }
        });
    }

    /**
     * All setup is guarded by getArguments(). Without arguments, none of the lists, header views,
     * adapter or listeners exist, and loadData does nothing because radioId stays null. The header
     * views are looked up before the listeners that use them are attached, and the adapter is
     * assigned before setupAdapter.
     */
    @Override
    protected void initView() {
        super.initView();
        setLoadMoreEnabled(true);

        if (getArguments() != null) {
            tvTitles = new ArrayList<TvTitleData>();
            liveChannels = new ArrayList<LiveResponse.DataBean.ZhiboBean>();
            playableChannels = new ArrayList<LiveResponse.DataBean.ZhiboBean>();
            bitmapUtils = ImageLoaders.getImageUtils();
            radioId = getArguments().getString("redioid");
            radioName = getArguments().getString("redioname");

            // Inflating with listView as parent but not attached gives list-appropriate layout
            // params; showBanner decides later whether to attach it.
            bannerHeader = LayoutInflater.from(getHostActivity()).inflate(R.layout.include_redio_banner, listView, false);
            banner = (SimpleImageBanner) bannerHeader.findViewById(R.id.banner);
            gridView = (GridView) bannerHeader.findViewById(R.id.gridView);
            horizontalScroll = (HorizontalScrollView) bannerHeader.findViewById(R.id.horizontalScroll);

            banner.a(com.flyco.banner.a.a.a_2.class);
            banner.setOnItemClickL(new BaseBanner.OnItemClickL() {
                @Override
                public void onItemClick(int position) {
                    LogUtil.logInfo(LogUtil.getCallerInfo(),"====size:"+bannerItems.size()+"==position:"+position);
                    if (bannerItems == null || bannerItems.size() == 0) {
                        return;
                    }

                    if (position>bannerItems.size()) {
                        return;
                    }
                     // A slide tap is recorded to analytics, then dispatched with no news item so
                     // the banner branch of playContent runs.
                     BannerItem bannerItem=bannerItems.get(position);
                    AnalyticsUtil.recordNewsEvent(getHostActivity(), "onDetial", radioName, bannerItem.title, bannerItem.url, bannerItem.id+"");
                    playContent(null, bannerItem);
                }
            });
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    NBSEventTraceEngine.onItemClickEnter(view, position, this);
                    // A tap plays only when both lists reach the position and that channel has a
                    // liveurl. Otherwise the channel list is fetched again and the user is asked
                    // to pull to refresh. For example, 6 titles but 4 playable channels makes a
                    // tap on position 5 take this path. Every return path calls onItemClickExit to
                    // close the trace opened above.
                    if(tvTitles == null || tvTitles.size() == 0 || tvTitles.size() <= position
                            || playableChannels == null || playableChannels.size() == 0 || playableChannels.size() <= position || null == playableChannels.get(position).liveurl) {
                        loadLiveChannels();
                        ToastUtil.show(getHostActivity(), "请下拉刷新播放列表！");
                        NBSEventTraceEngine.onItemClickExit();
                        return;
                    }
                    ArrayList<String> urlList = new ArrayList<String>();
                    urlList.add(playableChannels.get(position).liveurl);
                    // The title's name and desc come from tvTitles, while the URL comes from
                    // playableChannels, so the two lists must stay in the same order.
                    IntentLauncher.playAudioActivity(getActivity(), tvTitles.get(position).name, tvTitles.get(position).desc, urlList, false);
                    NBSEventTraceEngine.onItemClickExit();
                }
            });

            // The view type is the parsed item.type, and 16 types are declared, so every type must
            // fall in 0..15 to satisfy ListView's view-type range. A non-numeric type throws
            // during layout.
            ItemTypeSupport<NewsBean> typeSupport = new ItemTypeSupport<NewsBean>() {
                @Override
                public int getViewTypeCount() {
                    return 16; // 返回所有的布局数
                }

                @Override
                public int getLayoutId(int position, NewsBean item) {
                    int tmpId;
                    // Type 2 uses the album layout and 7 the ad layout; every other value,
                    // including 0, uses the standard news row.
                    switch (getItemViewType(position, item)) {
                        case 2:
                            tmpId = R.layout.albumnews_list_item;
                            break;
                        case 1:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                            tmpId = R.layout.tvnews_list_item;
                            break;
                        case 7:
                            tmpId = R.layout.adnews_list_item;
                            break;
                        default:
                            tmpId = R.layout.tvnews_list_item;
                            break;
                    }
                    return tmpId; // 根据new.type的值来获取当前需要显示的布局
                }

                @Override
                public int getItemViewType(int position, NewsBean item) {
                    return Integer.parseInt(item.type); // 根据new.type的值来获取viewType
                }
            };

            LogUtil.logInfo(LogUtil.getCallerInfo(), "===list size:" + dataList.size());

            adapter = new ListAdapter<NewsBean>(getHostActivity(), dataList, typeSupport) {
                @Override
                protected void convert(ViewHolder holder, NewsBean item) {
                    // Each case looks up view ids that exist only in its own layout, so the switch
                    // is on the holder's inflated layout rather than on item.type.
                    if (item == null) {
                        return;
                    }
                    switch (holder.layoutId) {
                        case R.layout.tvnews_list_item: {
                            holder.setText(R.id.textViewTitle, item.title).setText(R.id.tv_time, item.publishDate)
                                    .setImageUrl(getBitmapUtils(), R.id.imageViewPic, item.logo);
                            // The play icon is set in both branches because rows are recycled and
                            // may still show the previous item's icon.
                            if (item.isVideo == 1) {
                                holder.setVisible(R.id.iv_play, true);
                            } else {
                                holder.setVisible(R.id.iv_play, false);
                            }
                            break;
                        }
                        case R.layout.adnews_list_item: {
                            holder.setText(R.id.news_adtitle, item.title)
                                    .setImageUrl(getBitmapUtils(), R.id.news_adImage, item.logo);
                            break;
                        }
                        case R.layout.albumnews_list_item: {
                            holder.setText(R.id.news_albumtitle, item.title);
                            // Fills the first min(size, 3) image slots; for example, two images
                            // fill slots 1 and 2 and leave slot 3 untouched.
                            if (item.image != null && item.image.size() != 0) {
                                if (item.image.size() > 0) {
                                    holder.setImageUrl(getBitmapUtils(), R.id.news_albumImage1, item.image.get(0).image);
                                }
                                if (item.image.size() > 1) {
                                    holder.setImageUrl(getBitmapUtils(), R.id.news_albumImage2, item.image.get(1).image);
                                }
                                if (item.image.size() > 2) {
                                    holder.setImageUrl(getBitmapUtils(), R.id.news_albumImage3, item.image.get(2).image);
                                }
                            }
                            break;
                        }

                    }
                }
            };
            // Runs after adapter is assigned, since the base class binds whatever adapter is set
            // at that moment.
            setupAdapter();
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    NBSEventTraceEngine.onItemClickEnter(view, position, this);
                    // ListView positions count headers, so with the banner header attached, a tap
                    // at position 3 maps to data index 2.
                    int mPosition;
                    if (listView.getHeaderViewsCount() > 0)
                        mPosition = position - 1;
                    else
                        mPosition = position;
                    if(adapter == null || adapter.getItem(mPosition) == null || position > dataList.size()) {
                        NBSEventTraceEngine.onItemClickExit();
                        return;
                    }

                    // The selected row is recorded to analytics before dispatch, and then played
                    // with a null banner.
                    NewsBean newsData = adapter.getItem(mPosition);
                    LogUtil.logInfo(LogUtil.getCallerInfo(), "====listview mPosition:" + (mPosition));
                    LogUtil.logInfo(LogUtil.getCallerInfo(), "====listview title:" + newsData.title);
                    AnalyticsUtil.recordNewsEvent(getHostActivity(), "onDetial", radioName, newsData.title, newsData.url, newsData.id+"");
                    playContent(newsData, null);
                    NBSEventTraceEngine.onItemClickExit();
                }
            });

            //解决横向滑动与下拉加载冲突
            horizontalScroll.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_MOVE:
                            refreshLayout.setEnabled(false);
                            break;
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            refreshLayout.setEnabled(true);
                            break;
                    }
                    return false;
                }
            });

            //解决横向滑动与下拉加载冲突
            banner.getViewPager().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_MOVE:
                            refreshLayout.setEnabled(false);
                            break;
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            refreshLayout.setEnabled(true);
                            break;
                    }
                    return false;
                }
            });

        }
    }

    /**
     * tvTitles is cleared before the response is checked, so an empty or invalid response leaves
     * it empty and grid taps then fall into the reload path. setupGridView runs only on "0000"
     * with data. This assumes initView has created tvTitles.
     */
    public void loadTvTitles(String id) {
        ApiRequests.getTitleList(getHostActivity(), id, new JsonCallback() {
            protected void onResult(boolean isCache, TvTitleResponse data, int statusCode, String headers, String errorCode, Object extras) {
                tvTitles.clear();
                if (data == null || data.returnData == null || data.returnCode == null || data.returnData.size() == 0)
                    return;
                if (data.returnCode.equals("0000")) {
                    tvTitles.addAll(data.returnData);
                    setupGridView();

                } else {
                    ToastUtil.show(getActivity(), data.returnDesc);
                }
            }

            @Override
            protected void onSuccess(boolean isCache, Object data, int statusCode, String headers, String errorCode, Object extras) {
                onResult(isCache, (TvTitleResponse) data, statusCode, headers, errorCode, extras);
            }
        });
    }

    public void loadLiveChannels() {
        ApiRequests.getLiveList(getHostActivity(), new JsonCallback() {
            protected void onResult(boolean isCache, LiveResponse data, int statusCode, String headers, String errorCode, Object extras) {
                // The response must have status "ok" and a non-empty zhibo array; anything else
                // returns before clearing, so the previous channel lists stay usable.
                if (data == null || data.data == null || data.status == null || !"ok".equals(data.status)
                        || data.data.zhibo == null || data.data.zhibo.length == 0) {
                    return;
                }
                // Both lists are cleared before the refill, so a repeated response does not
                // duplicate entries.
                liveChannels.clear();
                playableChannels.clear();
                liveChannels.addAll(Arrays.asList(data.data.zhibo));
                for (int i = 0; i < liveChannels.size(); i++) {
                    // "radio".equals(...) stays false for a null type, so such channels are
                    // skipped rather than throwing.
                    if ("radio".equals(liveChannels.get(i).type) && !"1371648".equals(liveChannels.get(i).tid)) {
                        playableChannels.add(liveChannels.get(i));
                    }

                }
            }

            @Override
            protected void onSuccess(boolean isCache, Object data, int statusCode, String headers, String errorCode, Object extras) {
                onResult(isCache, (LiveResponse) data, statusCode, headers, errorCode, extras);
            }
        });
    }

    /**
     * The three requests start only once radioId is set from the arguments. "5" is the fixed id
     * passed to the title list request.
     */
    @Override
    public void loadData() {
        super.loadData();
        if (!TextUtils.isEmpty(radioId)) {
            loadLiveChannels();
            loadTvTitles("5");
            // Fetches page pageIndex as the base class has left it after super.loadData().
            loadNews(radioId);
        }
    }

    /**
     * The banner's c() is called only with more than one item, mirroring d() in onUserInvisible,
     * onFragmentPause and onPause.
     */
    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        if (banner != null && bannerItems != null && bannerItems.size() > 1) {
            banner.c();
        }
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        // requestNews ends by calling loadData, while onViewCreated also calls loadData, so
        // network requests may be issued twice.
        requestNews();
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        if (banner != null && bannerItems != null && bannerItems.size() > 1) {
            banner.c();
        }
    }

    @Override
    protected void onUserInvisible() {
        super.onUserInvisible();
        if (banner != null && bannerItems != null && bannerItems.size() > 1) {
            banner.d();
        }
    }

    @Override
    protected void onFragmentPause() {
        super.onFragmentPause();
        if (banner != null && bannerItems != null && bannerItems.size() > 1) {
            banner.d();
        }
    }

    /**
     * Sets the support Fragment's private mChildFragmentManager to null by reflection, so a later
     * attach starts with a fresh child manager. If the support library lacks that field, the
     * lookup failure is rethrown as a RuntimeException and the detach crashes.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (banner != null && bannerItems != null && bannerItems.size() > 1) {
            banner.d();
        }
        // Passes logTag so analytics records this fragment by that name.
        AnalyticsUtil.resumeFragmentOnly(this, logTag);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (banner != null && bannerItems != null && bannerItems.size() > 1) {
            banner.c();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs the same fetch as the end of requestNews, so data is requested even before the
        // fragment first becomes visible.
        loadData();
    }

    /**
     * Each title gets a quarter of the screen width, and the grid is given the total width
     * explicitly so the horizontal scroll view can scroll it. For example, 1080 px and 6 titles
     * give 270 px columns and a 1620 px grid, wider than the screen. Stretch mode 0 is
     * GridView.NO_STRETCH, so columns keep the set width.
     */
    public void setupGridView() {
        final int size = tvTitles.size();
        DisplayMetrics dm = new DisplayMetrics();
        getHostActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The division is integer before the result is stored as a float, so 1081 px still gives
        // 270.
        float density = dm.widthPixels / 4;
        // 算出Gridview的长度，因为gridview使用了自定义宽度，所以应该在代码里显式的指定长度
        int width = (int) density * size;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        gridView.setLayoutParams(params);
        gridView.setColumnWidth((int) density); // 设置列表项显示的宽度
        gridView.setStretchMode(0);
        // One row holds every title, which is what makes the grid scroll sideways instead of
        // wrapping.
        gridView.setNumColumns(size); // 设置N列表项，这里等于list.size()

        if (getActivity() != null && bitmapUtils != null && tvTitles != null && tvTitles.size() != 0) {
            channelAdapter = new TvTitleGridAdapter(getActivity(), bitmapUtils, tvTitles);
            gridView.setAdapter(channelAdapter);
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every visibility change is reported to analytics under logTag, after the base class
        // updates its own state.
        AnalyticsUtil.setFragmentVisible(isVisibleToUser, this, logTag);
    }

}
