/*
 * Shows one news channel as a list with an optional banner header on top, filling it first from a
 * locally cached copy of the first page and then from the network. newInstance stores the channel
 * id and name as arguments; initViews reads them and builds the header, adapter and click
 * handlers. onFirstShow runs loadCachedNews, whose finish callback calls loadData and so loadNews,
 * and both paths feed handleResponse, which passes the news to the base list and rebuilds the
 * banner on page 1 only. Page-1 network results are written back to the cache under the same key.
 * Taps on rows or banner slides go through openItem, which picks a web, album, player or audio
 * screen from the item's numeric type string.
 */
package com.belvenix.myfragment.news;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.belvenix.adapter.base.ItemTypeSupport;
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
import com.liuguangqiang.framework.a.f;
import com.liuguangqiang.framework.a.h;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class NewsListFragment extends BaseListFragment<NewsBean> {
    /**
     * Channel id read from the arguments in initViews; it is parsed as an int for the API request
     * and also forms the cache key suffix, so it must be a numeric string.
     */
    private String catalogId;
    /**
     * Header view holding the banner; showBanner adds it to listView when there are banner items
     * and removes it when there are none.
     */
    private View bannerHeader;
    /**
     * Channel name from the "cname" argument, passed to the web screens and to the analytics
     * events.
     */
    private String channelName;
    private SimpleImageBanner banner;
    /**
     * Name under which this fragment reports its resume and visibility to AnalyticsUtil.
     */
    private final String tag = "NewsListFragment";
    /**
     * The banner list last shown by showBanner; the banner click handler and the lifecycle hooks
     * read it, and it stays null until a response with banner items arrives.
     */
    private List<BannerItem> bannerItems;
    /**
     * Prefix of the cache key; saveCache and loadCachedNews both append catalogId, so channel "12"
     * uses the key "cache_news12".
     */
    private final String cachePrefix = "cache_news";


    /**
     * Builds the fragment and stores the two values under "catalogId" and "cname", the keys
     * initViews reads back, so the keys must stay in step.
     */
    public static NewsListFragment newInstance(String catalogId, String cname) {
        NewsListFragment fragment = new NewsListFragment();
        Bundle args = new Bundle();
        args.putString("catalogId", catalogId);
        args.putString("cname", cname);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 解析接口返回数据
     */
    private void handleResponse(NewsDataResponse obj) {
        // A null response, for example when nothing was cached yet, only shows the empty message
        // on the first page.
        if (obj != null) {
            // When news is present, the list goes to the base class's list overload of
            // handleResponse, which appends or replaces rows according to pageIndex.
            if (obj.returnData.news != null) {
                handleResponse(obj.returnData.news);
                // The banner is only rebuilt for the first page, so loading more pages leaves the
                // header as it is.
                if (1 == pageIndex) {
                    showBanner(obj.returnData.banner);
                }
                // The empty-news message appears only when there are neither banner items nor news
                // and this is page 1, so a channel with only a banner still shows no empty text.
                if (obj.returnData.banner == null || obj.returnData.banner.size() == 0) {
                    if (obj.returnData.news == null || obj.returnData.news.size() == 0) {//一条新闻都没有，显示空提示
                        if (pageIndex == 1) {
                            showMessage(R.string.empty_news);
                        }
                    }
                }
            } else {
                showError();
            }
        } else {
            if (pageIndex == 1) {
                showMessage(R.string.empty_news);
            }
        }
    }

    /**
     * 保存缓存
     */
    private void saveCache(String result) {
        // Skips writing when the fragment is no longer attached, since the network callback can
        // arrive after it was detached and getHostContext would then have nothing to write with.
        if (!isAdded()) {
            return;
        }
        // The key matches the one loadCachedNews reads, so the next first show of this channel
        // starts from this saved page-1 JSON.
        f.a(getHostContext(), "com.belvenix.shakeshake.PRE_Jane.Doe", cachePrefix + catalogId, result);
    }

    /**
     * 展示轮播图
     */
    private void showBanner(List<BannerItem> bannerItems) {
        // An empty or null list removes the header, so a channel whose banner disappears on
        // refresh stops showing it.
        if (bannerItems != null && bannerItems.size() != 0) {
            // Adding the header only while the list has none keeps repeated page-1 loads from
            // stacking several copies of it.
            if (listView.getHeaderViewsCount() == 0) {
                listView.addHeaderView(bannerHeader, null, false);
            }
            if (this.bannerItems == null) {
                this.bannerItems = new ArrayList<>();
            }
            // The given list replaces the field, which the banner click handler and the lifecycle
            // hooks then read.
            this.bannerItems = bannerItems;
            // With fewer than two items banner.a(false) is called; the lifecycle hooks likewise
            // call banner.c and banner.d only when more than one item is held.
            if (this.bannerItems.size() < 2) {
                banner.a(false);
            }
            banner.a(this.bannerItems)//启动
                    .b();
        } else {
            listView.removeHeaderView(bannerHeader);
        }


    }

    /**
     * 加载缓存
     */
    private void loadCachedNews() {

        // Without a host context there is nothing to read the cache with, and then the network
        // load is not triggered from here either.
        if (getHostContext() != null) {
            // Reads the value stored under cachePrefix plus catalogId off the main thread and
            // turns it into a NewsDataResponse for handleResponse.
            AsyncRunner.runInBackground(getHostContext(), cachePrefix + catalogId, new ResponseCallback<NewsDataResponse>(NewsDataResponse.class) {
                @Override
                public void onSuccess(NewsDataResponse bean) {
                    handleResponse(bean);
                }

                @Override
                public void onFinish() {
                    // Whether the cache read succeeded or not, finishing hides the refresh spinner
                    // and starts the network load, so the cached page is shown first and then
                    // replaced.
                    super.onFinish();
                    hideRefresh();
                    loadData();
                }
            });
        }

    }

    /**
     * 新闻类型跳转
     */
    public void openItem(NewsBean newsBean, BannerItem banner) {

        // Filled from the type string of whichever item is given; every path either assigns it or
        // returns before the switch.
        int newsType = 0;//新闻类型
        if (banner != null || newsBean != null) {

            // When both a banner item and a list item are passed, the banner item wins.
            if (banner != null) {
                if (banner.type == null) {
                    LogUtil.logError(LogUtil.getCallerInfo(), "====banner type is null");
                    return;
                }

                // The type arrives as a string, so a non-numeric value makes Integer.parseInt
                // throw a NumberFormatException here.
                newsType = Integer.parseInt(banner.type);

            } else {
                if (newsBean == null) {
                    return;
                }
                if (newsBean.type == null) {
                    LogUtil.logError(LogUtil.getCallerInfo(), "====list type is null");
                    return;
                }

                newsType = Integer.parseInt(newsBean.type);
            }
            LogUtil.logInfo(LogUtil.getCallerInfo(), "====newsType:" + newsType);
            // Types with no case below, such as 6 or 9, do nothing.
            switch (newsType) {
                case 1:
                case 4:
                case 8:
                case 14:
                case 15:
                    // Banner items open through openCommentWebView, while list rows open through
                    // openLinkWebView, which also receives the publish date and channel name.
                    if (banner != null) {
                        IntentLauncher.openCommentWebView(getHostContext(), catalogId, String.valueOf(banner.id), banner.commentFlag, banner.title, banner.description, banner.logo, banner.url, banner.authorId, "", banner.author);
                    } else {
                        if (newsBean != null) {
                            IntentLauncher.openLinkWebView(getHostContext(), catalogId, String.valueOf(newsBean.id), newsBean.commentFlag, newsBean.title, newsBean.description, newsBean.logo, newsBean.url, newsBean.authorId, newsBean.publishDate, channelName, newsBean.author);
                        }

                    }
                    break;
                case 2://画册
                    if (banner != null) {
                        // The album opens only when h.a on the url returns false; the url is
                        // passed twice to openPictureDetail.
                        if (!h.a(banner.url)) {
                            IntentLauncher.openPictureDetail(getHostContext(), banner.title, banner.description, banner.logo,
                                    banner.url, banner.url, catalogId, String.valueOf(banner.id), banner.commentFlag, banner.authorId);
                        }
                    } else {
                        if (newsBean != null && !h.a(newsBean.url)) {
                            IntentLauncher.openPictureDetail(getHostContext(), newsBean.title, newsBean.description, newsBean.logo,
                                    newsBean.url, newsBean.url, catalogId, String.valueOf(newsBean.id), newsBean.commentFlag, newsBean.authorId);
                        }
                    }
                    break;
                case 3://视频直播
                    // Live video: the first liveVideo entry whose type equals "ANDROID" supplies
                    // the url of its first format, and mode 1 is passed to the player.
                    ArrayList<String> urlList = new ArrayList<String>();
                    String liveUrl = "";
                    if (banner != null) {
                        if (banner.liveVideo != null && banner.liveVideo.size() >= 0) {

                            for (BannerItem.LiveVideoBean video : banner.liveVideo) {
                                if (((BannerItem.LiveVideoBean) video).type.equals("ANDROID")) {
                                    liveUrl = ((BannerItem.LiveVideoBean) video).formats.get(0).url;
                                    break;
                                }
                            }
                            // If no "ANDROID" entry was found the url stays empty, so a toast is
                            // shown and no player starts.
                            if (TextUtils.isEmpty(liveUrl)) {
                                ToastUtil.show(getHostContext(), "播放地址为空");
                                return;
                            }
                            LogUtil.logInfo(LogUtil.getCallerInfo(), "===live url banner:" + liveUrl);
                            urlList.add(liveUrl);
                            IntentLauncher.startPlayerActivity(getActivity(), 1, banner.title, banner.title, banner.catalogId, null, urlList, liveUrl, banner.logo);
                        } else {
                            ToastUtil.show(getHostContext(), "播放地址为空");
                        }
                    } else {
                        if (newsBean != null) {
                            if (newsBean.liveVideo != null && newsBean.liveVideo.size() >= 0) {
                                for (NewsBean.LiveVideoBeanX video : newsBean.liveVideo) {
                                    if (((NewsBean.LiveVideoBeanX) video).type.equals("ANDROID")) {
                                        liveUrl = ((NewsBean.LiveVideoBeanX) video).formats.get(0).url;
                                        break;
                                    }
                                }
                                if (TextUtils.isEmpty(liveUrl)) {
                                    ToastUtil.show(getHostContext(), "播放地址为空");
                                    return;
                                }
                                LogUtil.logInfo(LogUtil.getCallerInfo(), "===live url listview:" + liveUrl);
                                urlList.add(liveUrl);
                                IntentLauncher.startPlayerActivity(getActivity(), 1, newsBean.title, newsBean.title, newsBean.catalogId, null, urlList, liveUrl, newsBean.logo);
                            } else {
                                ToastUtil.show(getHostContext(), "播放地址为空");
                            }
                        }
                    }
                    break;
                case 5://视频点播
                case 10:
                    // On-demand video for types 5 and 10: the first video entry of type
                    // "tsAddress" supplies the url of its first format, and mode 3 is passed to
                    // the player.
                    ArrayList<String> urlList1 = new ArrayList<String>();
                    String vodUrl = "";
                    if (banner != null) {
                        if (banner.video != null && banner.video.size() >= 0) {

                            for (BannerItem.VideoBean video : banner.video) {
                                if (((BannerItem.VideoBean) video).type.equals("tsAddress")) {
                                    vodUrl = ((BannerItem.VideoBean) video).formats.get(0).url;
                                    break;
                                }
                            }
                            LogUtil.logInfo(LogUtil.getCallerInfo(), "===vod url banner:" + vodUrl);
                            // An empty url means no "tsAddress" entry was found, so a toast is
                            // shown instead of opening the player.
                            if (TextUtils.isEmpty(vodUrl)) {
                                ToastUtil.show(getHostContext(), "播放地址为空");
                                return;
                            }
                            urlList1.add(vodUrl);

                            IntentLauncher.startPlayerActivity(getActivity(), 3, banner.title, banner.title, banner.catalogId, null, urlList1, vodUrl, banner.logo);
                        } else {
                            ToastUtil.show(getHostContext(), "播放地址为空");
                        }
                    } else {
                        if (newsBean != null) {
                            if (newsBean.video != null && newsBean.video.size() >= 0) {

                                for (NewsBean.VideoBeanX video : newsBean.video) {
                                    if (((NewsBean.VideoBeanX) video).type.equals("tsAddress")) {
                                        vodUrl = ((NewsBean.VideoBeanX) video).formats.get(0).url;
                                        break;
                                    }
                                }
                                LogUtil.logInfo(LogUtil.getCallerInfo(), "===vod url listview:" + vodUrl);
                                if (TextUtils.isEmpty(vodUrl)) {
                                    ToastUtil.show(getHostContext(), "播放地址为空");
                                    return;
                                }
                                urlList1.add(vodUrl);

                                IntentLauncher.startPlayerActivity(getActivity(), 3, newsBean.title, newsBean.title, newsBean.catalogId, null, urlList1, vodUrl, newsBean.logo);
                            } else {
                                ToastUtil.show(getHostContext(), "播放地址为空");
                            }
                        }
                    }
                    break;

                case 7://广告
                    // Ads open in the generic news web view with the channel name, for banner and
                    // list items alike.
                    if (banner != null) {
                        IntentLauncher.openNewsWebView(getHostContext(), String.valueOf(banner.id), banner.url, banner.title, channelName, banner.authorId, banner.author, banner.logo);
                    } else {
                        if (newsBean != null) {
                            IntentLauncher.openNewsWebView(getHostContext(), String.valueOf(newsBean.id), newsBean.url, newsBean.title, channelName, newsBean.authorId, newsBean.author, newsBean.logo);

                        }
                    }
                    break;

                case 11://直播音频
                    // Live audio: the first liveAudio entry of type "ANDROID" gives the url, and
                    // the single-url list goes to playAudioActivity with true.
                    ArrayList<String> urlList2 = new ArrayList<String>();
                    String audioliveUrl = "";
                    if (banner != null) {
                        if (banner.liveAudio != null && banner.liveAudio.size() >= 0) {

                            for (BannerItem.LiveAudioBean audio : banner.liveAudio) {
                                if (((BannerItem.LiveAudioBean) audio).type.equals("ANDROID")) {
                                    audioliveUrl = ((BannerItem.LiveAudioBean) audio).formats.get(0).url;
                                    break;
                                }
                            }
                            if (TextUtils.isEmpty(audioliveUrl)) {
                                ToastUtil.show(getHostContext(), "播放地址为空");
                                return;
                            }
                            urlList2.add(audioliveUrl);
                            LogUtil.logInfo(LogUtil.getCallerInfo(), "===audiourl url banner:" + audioliveUrl);
                            IntentLauncher.playAudioActivity(getActivity(), banner.title, banner.description, urlList2, true);
                        } else {
                            ToastUtil.show(getHostContext(), "播放地址为空");
                        }
                    } else {
                        if (newsBean != null) {
                            if (newsBean.liveAudio != null && newsBean.liveAudio.size() >= 0) {
                                for (NewsBean.LiveAudioBeanX video : newsBean.liveAudio) {
                                    if (((NewsBean.LiveAudioBeanX) video).type.equals("ANDROID")) {
                                        audioliveUrl = ((NewsBean.LiveAudioBeanX) video).formats.get(0).url;
                                        break;
                                    }
                                }
                                if (TextUtils.isEmpty(audioliveUrl)) {
                                    ToastUtil.show(getHostContext(), "播放地址为空");
                                    return;
                                }
                                urlList2.add(audioliveUrl);

                                IntentLauncher.playAudioActivity(getActivity(), newsBean.title, newsBean.description, urlList2, true);
                            } else {
                                ToastUtil.show(getHostContext(), "播放地址为空");
                            }
                        }
                    }
                    break;
                case 12://VR直播
                    // VR live uses the same "ANDROID" lookup over liveVideo as type 3, but opens
                    // playVrVideo with just the title and url.
                    String vrUrl = null;
                    if (banner != null) {
                        if (banner.liveVideo != null && banner.liveVideo.size() >= 0) {
                            for (BannerItem.LiveVideoBean BannerliveVideo : banner.liveVideo) {
                                if (BannerliveVideo.type.equals("ANDROID")) {
                                    vrUrl = ((BannerItem.LiveVideoBean) BannerliveVideo).formats.get(0).url;
                                    break;
                                }
                            }
                            // A missing url shows the alter_no_url text rather than the plain
                            // toast string used by the other cases, and also logs the empty value.
                            if (TextUtils.isEmpty(vrUrl)) {
                                ToastUtil.show(getHostContext(), getString(R.string.alter_no_url));
                                LogUtil.logError(LogUtil.getCallerFileName(), "---lunbo vr play url：" + vrUrl);

                            } else {
                                IntentLauncher.playVrVideo(getHostContext(), banner.title,vrUrl);
                            }

                        } else {
                            ToastUtil.show(getHostContext(), "播放地址为空");
                        }

                    } else {
                        if (newsBean != null) {
                            if (newsBean.liveVideo != null && newsBean.liveVideo.size() >= 0) {
                                for (NewsBean.LiveVideoBeanX BannerliveVideo : newsBean.liveVideo) {
                                    if (BannerliveVideo.type.equals("ANDROID")) {
                                        vrUrl = ((NewsBean.LiveVideoBeanX) BannerliveVideo).formats.get(0).url;
                                        break;
                                    }
                                }
                                if (TextUtils.isEmpty(vrUrl)) {
                                    ToastUtil.show(getHostContext(), getString(R.string.alter_no_url));
                                    LogUtil.logError(LogUtil.getCallerFileName(), "---lunbo vr play url：" + vrUrl);

                                } else {
                                    IntentLauncher.playVrVideo(getHostContext(), newsBean.title, vrUrl);
                                }

                            } else {
                                ToastUtil.show(getHostContext(), "播放地址为空");
                            }

                        }
                    }


                    break;
                case 13://VR点播
                    // VR on demand uses the "tsAddress" lookup over video as types 5 and 10, then
                    // opens playVrVideo.
                    String vodVrUrl = null;
                    if (banner != null) {
                        if (banner.video != null && banner.video.size() >= 0) {

                            for (BannerItem.VideoBean video : banner.video) {
                                if (((BannerItem.VideoBean) video).type.equals("tsAddress")) {
                                    vodVrUrl = ((BannerItem.VideoBean) video).formats.get(0).url;
                                    LogUtil.logError(LogUtil.getCallerFileName(), "---lunbo vr play url：" + vodVrUrl);

                                    break;
                                }
                            }
                            if (TextUtils.isEmpty(vodVrUrl)) {
                                ToastUtil.show(getHostContext(), getString(R.string.alter_no_url));

                            } else {
                                IntentLauncher.playVrVideo(getHostContext(), banner.title,vodVrUrl);
                            }

                        } else {
                            ToastUtil.show(getHostContext(), "播放地址为空");
                        }

                    } else {
                        if (newsBean != null) {
                            if (newsBean.video != null && newsBean.video.size() >= 0) {

                                for (NewsBean.VideoBeanX video : newsBean.video) {
                                    if (((NewsBean.VideoBeanX) video).type.equals("tsAddress")) {
                                        vodVrUrl = ((NewsBean.VideoBeanX) video).formats.get(0).url;
                                        break;
                                    }
                                }
                                if (TextUtils.isEmpty(vodVrUrl)) {
                                    ToastUtil.show(getHostContext(), getString(R.string.alter_no_url));
                                    LogUtil.logError(LogUtil.getCallerFileName(), "---lunbo vr play url：" + vodVrUrl);

                                } else {
                                    IntentLauncher.playVrVideo(getHostContext(), newsBean.title, vodVrUrl);
                                }

                            } else {
                                ToastUtil.show(getHostContext(), "播放地址为空");
                            }
                        }
                    }

                    break;
            }
        } else {
            // Reached only when both arguments are null; it just logs and returns.
            LogUtil.logError(LogUtil.getCallerInfo(), "====bannerItem====newsData  is null");

            return;
        }
    }

    /**
     * 加载新闻
     */
    public void loadNews(String catalogId) {

        // catalogId must be numeric, since a non-numeric value throws here before any request is
        // made.
        int id = Integer.parseInt(catalogId);
        LogUtil.logInfo(LogUtil.getCallerInfo(), "===cid:" + catalogId + "====pageindex:" + pageIndex);
        // Requests page pageIndex of this channel; the result comes back through the callback
        // below, whose onSuccess forwards to processResponse.
        ApiRequests.getArticleList(getHostContext(), id, pageIndex, 1, new JsonCallback<NewsDataResponse>() {
            /**
             * Process the returned content.
             */
            protected void processResponse(boolean isCache, NewsDataResponse response, int code, String message, String url, Object arg) {

                // Only a response with returnCode "0000" is displayed; any other code shows
                // returnDesc as a toast and leaves the list unchanged.
                if (response != null && response.returnCode != null) {
                    if (response.returnCode.equals("0000")) {
                        Gson gson = new Gson();
                        // The JSON string is built before handleResponse runs, and it is saved
                        // only for page 1, so the cache always holds the latest first page that
                        // loadCachedNews later reads.
                        final String result = NBSGsonInstrumentation.toJson(gson, response);
                        handleResponse(response);
                        if (pageIndex == 1) {//保存最新列表
                            if (response != null) {
                                saveCache(result);
                            }
                        }
                    } else {
                        ToastUtil.show(getHostContext(), response.returnDesc);

                    }

                }
            }

            /**
             * Called when an error occurs.
             */
            @Override
            protected void onError(int errCode, String errMessage, String url, Object arg) {
                // On page 1 the empty-news message is also shown, so a failed first load does not
                // leave a blank list.
                showError();
                if (pageIndex == 1) {//指定了分类，无新闻
                    showMessage(R.string.empty_news);
                }


            }

            /**
             * Called when the content loading stops.
             */
            @Override
            public void onFinish() {
                // Hides the spinner after success or error alike, matching the onFinish of the
                // cache load.
                hideRefresh();
                com.liuguangqiang.framework.a.d.a("本次新闻加载更多结束-> page = " + pageIndex);

            }

            /**
             * Called when the data is returned successfully.
             */
            @Override
            protected void onSuccess(boolean isCache, NewsDataResponse response, int code, String message, String url, Object arg) {
                processResponse(isCache, response, code, message, url, arg);
            }
        });
    }

    /**
     * Reads the arguments written by newInstance; without arguments none of the header, adapter or
     * listeners below are set up.
     */
    @Override protected void initViews() {
        super.initViews();
        setRefreshEnabled(true);
        if (getArguments() != null) {
            catalogId = getArguments().getString("catalogId");
            channelName = getArguments().getString("cname");
            // The header is inflated with listView as parent for layout parameters but not
            // attached; showBanner adds it later when banner items arrive.
            bannerHeader = LayoutInflater.from(this.getHostContext()).inflate(R.layout.include_banner, listView, false);
            banner = (SimpleImageBanner) bannerHeader.findViewById(R.id.banner);

            banner.a(com.flyco.banner.a.a.a_2.class);
            banner.setOnItemClickL(new BaseBanner.OnItemClickL() {
                @Override public void onItemClick(int position) {
                    LogUtil.logInfo(LogUtil.getCallerInfo(), "====size:" + bannerItems.size() + "==position:" + position);
                    // Opens the tapped slide through openItem with no list item, so the banner
                    // branch of each type case runs, and then records the tap in analytics.
                    if (bannerItems != null && bannerItems.size() != 0 && position <= bannerItems.size()) {
                        BannerItem item = bannerItems.get(position);
                        openItem(null, item);
                        AnalyticsUtil.recordNewsEvent(getHostContext(), "onDetial", channelName, item.title, item.url, item.id + "");
                    }
                }
            });

            ItemTypeSupport<NewsBean> typeSupport = new ItemTypeSupport<NewsBean>() {
                @Override
                public int getViewTypeCount() {
                    // Each news type is used directly as the view type, from getItemViewType
                    // below, against this count of 16, which covers types up to 15.
                    return 16;
                }

                @Override
                public int getLayoutId(int position, NewsBean item) {
                    // The layout is chosen from the same parsed type as the view type: 2 gives the
                    // album row, 7 the ad row, and every other type the default row.
                    int type = getItemViewType(position, item);
                    int layoutId = R.layout.tvnews_list_item;
                    switch (type) {
                        case 2: //画册
                            layoutId = R.layout.albumnews_list_item;
                            break;
                        case 7://广告
                            layoutId = R.layout.adnews_list_item;
                            break;

                    }
                    return layoutId;
                }

                @Override
                public int getItemViewType(int position, NewsBean item) {

                    // Each row's type string becomes its view type directly, so ListView recycles
                    // rows only between items of the same type.
                    return Integer.parseInt(item.type);
                }
            };
            LogUtil.logInfo(LogUtil.getCallerInfo(), "===list size:" + dataList.size());
            // Rows are filled according to the layout that getLayoutId chose, read back from
            // holder.layoutId.
            adapter = new ListAdapter<NewsBean>(getHostContext(), dataList, typeSupport) {
                @Override protected void convert(ViewHolder holder, NewsBean item) {
                    if (item != null) {
                        switch (holder.layoutId) {
                            case R.layout.tvnews_list_item:

                                holder.setText(R.id.textViewTitle, item.title)
                                        .setText(R.id.tv_time, item.publishDate)
                                        .loadImage(getImageContext(), R.id.imageViewPic, item.logo);
                                // The play icon is shown only when isVideo is exactly 1, and is
                                // hidden explicitly otherwise.
                                if (item.isVideo == 1) {
                                    holder.setVisible(R.id.iv_play, true);
                                } else {
                                    holder.setVisible(R.id.iv_play, false);
                                }
                                break;
                            case R.layout.albumnews_list_item:
                                holder.setText(R.id.news_albumtitle, item.title);
                                // Up to three images fill the three album slots in order; with two
                                // images only the first two slots receive a new image.
                                if (item.image != null && item.image.size() != 0) {//多图
                                    if (item.image.size() > 0) {
                                        holder.loadImage(getImageContext(), R.id.news_albumImage1, item.image.get(0).image);


                                    }
                                    if (item.image.size() > 1) {
                                        holder.loadImage(getImageContext(), R.id.news_albumImage2, item.image.get(1).image);

                                    }
                                    if (item.image.size() > 2) {
                                        holder.loadImage(getImageContext(), R.id.news_albumImage3, item.image.get(2).image);

                                    }
                                }
                                break;
                            case R.layout.adnews_list_item:
                                holder.setText(R.id.news_adtitle, item.title)
                                        .loadImage(getImageContext(), R.id.news_adImage, item.logo);
                                break;

                        }
                    }
                }
            };
            // Called only after adapter is assigned, since setupAdapter in the base class works
            // with that field.
            setupAdapter();
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    NBSEventTraceEngine.onItemClickEnter(view, position, this);
                    // When the banner header is present, ListView positions include it, so 1 is
                    // subtracted: tapping the first news row gives position 1 and mPosition 0.
                    int mPosition = listView.getHeaderViewsCount()>0 ? position - 1 : position;
                    if (adapter != null && adapter.getItem(mPosition) != null && position <= dataList.size()) {
                        NewsBean news = adapter.getItem(mPosition);
                        LogUtil.logInfo(LogUtil.getCallerInfo(), "====listview mPosition:" + mPosition);
                        LogUtil.logInfo(LogUtil.getCallerInfo(), "====listview title:" + news.title);
                        AnalyticsUtil.recordNewsEvent(getHostContext(), "onDetial", channelName, news.title, news.url, news.id + "");
                        openItem(news, null);
                    }
                    NBSEventTraceEngine.onItemClickExit();


                }
            });
            //处理同时上下左右滚动
            banner.getViewPager().setOnTouchListener(new View.OnTouchListener() {
                @Override public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_MOVE:

                            refreshLayout.setEnabled(false);
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            refreshLayout.setEnabled(true);
                            break;
                    }
                    // Returning false lets the pager still receive and handle the touch event
                    // itself.
                    return false;
                }
            });

        }
    }

    @Override
    public void loadData() {
        // Runs the base class's loading steps first; the request is then made only when a channel
        // id was supplied through the arguments.
        super.loadData();
        if (!TextUtils.isEmpty(catalogId)) {
            loadNews(catalogId);
        }

    }

    /**
     * Each banner hook calls banner.c or banner.d only when the banner exists and holds more than
     * one item, the same threshold showBanner uses.
     */
    @Override protected void onStartBanner() {
        super.onStartBanner();
        if(banner!=null && bannerItems!=null  && bannerItems.size()>1){
            banner.c();
        }
    }

    @Override
    public void onFirstShow() {
        super.onFirstShow();
        // The cache is read first; its finish callback then calls loadData, so the first show ends
        // in a network request as well.
        loadCachedNews();
    }

    @Override protected void onShowBanner() {
        super.onShowBanner();
        if(banner!=null&& bannerItems!=null && bannerItems.size()>1) {
            banner.c();
        }
    }

    @Override protected void onHideBanner() {
        super.onHideBanner();
        if(banner!=null && bannerItems!=null  && bannerItems.size()>1) {
            banner.d();
        }
    }

    @Override protected void onStopBanner() {
        super.onStopBanner();
        if(banner!=null && bannerItems!=null  && bannerItems.size()>1){
            banner.d();
        }
    }

    /**
     * On pause banner.d is called, and onResume calls banner.c, both under the more-than-one-item
     * guard.
     */
    @Override public void onPause() {
        super.onPause();
        if(banner!=null && bannerItems!=null  && bannerItems.size()>1){
            banner.d();
        }


    }

    @Override public void onResume() {
        super.onResume();
        if(banner!=null && bannerItems!=null  && bannerItems.size()>1){
            banner.c();
        }
        // Reports the resume to analytics under the tag field.
        AnalyticsUtil.resumeFragmentOnly(this, tag);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Loads the network data as soon as the view exists, separately from the load that follows
        // the cache read in onFirstShow.
        loadData();
    }

    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Passes every visibility change to analytics under the tag field.
        AnalyticsUtil.setFragmentVisible(isVisibleToUser, this, tag);
    }
}
