/*
 * Shows search results for a keyword as a paged news list, with an image banner header that can
 * appear above the first page. initViews reads the keyword and column name from the arguments set
 * by newInstance, inflates the banner header and builds an adapter that picks a row layout from
 * each item's numeric type. onViewCreated calls loadData, which calls requestPage; its callback
 * hands accepted responses to handleResult, which fills the list and shows the banner. Taps on
 * rows and on banner items both go to openNews, which opens an article, web page, advert, audio,
 * video or VR player depending on the item's type. The lifecycle hooks call the banner's c or d
 * only while more than one banner item is held.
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
import com.liuguangqiang.framework.a.d;
import com.liuguangqiang.framework.a.h;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索界面
 */

public class SearchNewsListFragment extends BaseListFragment<NewsBean> {
    /**
     * Page name passed to the analytics calls in onResume and setUserVisibleHint.
     */
    private final String tag = "SearchNewsListFragment";
    /**
     * Read from the "keyword" argument in initViews; loadData sends no request while it is null or
     * empty.
     */
    private String keyword;
    /**
     * Read from the "cname" argument; passed to every analytics event and to the column-article
     * and advert openers.
     */
    private String columnName;

    /**
     * The first parameter is stored under "keyword", so whatever the caller passes as categoryId
     * becomes the search term. Both values go into the arguments Bundle so initViews can read them
     * back after the fragment is recreated.
     */
    public static SearchNewsListFragment newInstance(String categoryId, String categoryName) {
        SearchNewsListFragment fragment = new SearchNewsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keyword", categoryId);
        bundle.putString("cname", categoryName);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Fills the list from a response and decides what to show when it is empty. A non-null news
     * list is always passed to setItems, and a banner is only shown for page 1. For example, on
     * page 1 with an empty news list and an empty banner list, setItems gets the empty list and
     * then the empty-search message appears. A null news list goes to showEmptyView with no
     * message.
     */
    private void handleResult(NewsDataResponse data) {
        if (data != null) {
            if (data.returnData.news != null) {
                setItems(data.returnData.news);
                // Limiting the banner to page 1 keeps later pages from resetting the header while
                // their items are appended.
                if (1 == page && data.returnData.banner != null && data.returnData.banner.size() != 0) {
                    showBanner(data.returnData.banner);

                }
                // The empty message needs both lists to be empty, so a first page that has banner
                // items but no news still counts as a result.
                if (null == data.returnData.banner || data.returnData.banner.size() == 0) {
                    if ((data.returnData.news == null || data.returnData.news.size() == 0) && page == 1) {
                        showMessage(R.string.empty_search_news);
                    }
                }
            } else {
                showEmptyView();

            }
        } else {
            // With no response data, only the first page shows the empty-search message; later
            // pages leave the screen as it is.
            if (page == 1) {
                showMessage(R.string.empty_search_news);
            }
        }

    }

    /**
     * Header view inflated once in initViews and attached to the list by showBanner; it wraps the
     * banner widget below.
     */
    private View bannerView;
    private SimpleImageBanner banner;
    /**
     * Holds the list last given to showBanner. The banner click listener indexes into it, and the
     * lifecycle hooks check its size.
     */
    private List<BannerItem> bannerItems;

    /**
     * The header is added only when the list has no header yet, so a repeated first-page load does
     * not stack a second banner. The new list replaces bannerItems before it is handed to the
     * banner, so click positions index the same list the banner shows.
     */
    private void showBanner(List<BannerItem> data) {
        if (null != data && data.size() != 0) {
            if (listView.getHeaderViewsCount() == 0) {
                listView.addHeaderView(bannerView, null, false);
            }
            if (bannerItems == null) {
                bannerItems = new ArrayList<>();
            }
            bannerItems = data;

            // With a single item, a(false) is called first. The lifecycle hooks also skip c and d
            // for fewer than two items.
            if (bannerItems.size() < 2) {
                banner.a(false);
            }
            banner.a(bannerItems).b();
        } else {
            // A null or empty list removes the header so an old banner does not stay above new
            // results.
            listView.removeHeaderView(bannerView);
        }

    }

    /**
     * All setup depends on arguments being present. Without them keyword stays null, no adapter or
     * listeners are created, and loadData sends nothing.
     */
    @Override
    protected void initViews() {
        super.initViews();
        setRefreshEnabled(true);
        if (null != getArguments()) {
            keyword = getArguments().getString("keyword");
            columnName = getArguments().getString("cname");

            // Inflating against listView without attaching gives the header layout parameters
            // suited to the list. It is attached later by showBanner.
            bannerView = LayoutInflater.from(getHostActivity()).inflate(R.layout.include_banner, listView, false);
            banner = (SimpleImageBanner) bannerView.findViewById(R.id.banner);
            banner.a(com.flyco.banner.a.a.a_2.class);
            // Banner taps look up the tapped item in bannerItems, record an analytics event and
            // then open it through openNews with no list item.
            banner.setOnItemClickL(new BaseBanner.b_2() {
                @Override
                public void a(int position) {
                    LogUtil.debug(LogUtil.callerTag(), "====size:" + bannerItems.size() + "==position:" + position);
                    if (bannerItems != null && bannerItems.size() != 0 && position <= bannerItems.size()) {
                        BannerItem item = bannerItems.get(position);
                        AnalyticsUtil.recordNewsEvent(getHostActivity(), "onDetial", columnName, item.title, item.url, "" + item.id);
                        openNews(null, item);
                    }
                }
            });


            // The view type is the item's type string parsed as an int. getViewTypeCount returns
            // 16, so the types it can return must fall between 0 and 15, because ListView requires
            // each view type to be below the count.
            ItemTypeSupport<NewsBean> itemTypeSupport = new ItemTypeSupport<NewsBean>() {
                @Override
                public int getViewTypeCount() {
                    return 16;
                }

                @Override
                public int getItemViewType(int position, NewsBean item) {
                    int mtype = Integer.parseInt(item.type);
                    return mtype;
                }

                @Override
                public int getLayoutId(int position, NewsBean item) {
                    // Reuses getItemViewType so the layout and the view type always agree. For
                    // example, type "2" gives the album layout, "7" the ad layout, and any other
                    // value such as "1" or "5" the plain news layout.
                    int viewType = getItemViewType(position, item);
                    int layoutId = R.layout.tvnews_list_item;
                    switch (viewType) {
                        case 2:
                            layoutId = R.layout.albumnews_list_item;
                            break;
                        case 7:
                            layoutId = R.layout.adnews_list_item;
                            break;
                        default:
                    }
                    return layoutId;
                }
            };

            LogUtil.debug(LogUtil.callerTag(), "===list size:" + dataList.size());
            // convert branches on holder.layoutId, the id chosen by getLayoutId for that row, so
            // each case fills only the views that exist in its layout.
            adapter = new ListAdapter<NewsBean>(getHostActivity(), dataList, itemTypeSupport) {
                @Override
                protected void convert(ViewHolder holder, NewsBean item) {
                    if (null != item) {
                        switch (holder.layoutId) {
                            case R.layout.adnews_list_item:
                                holder.setText(R.id.news_adtitle, item.title).loadImage(getImageLoaderContext(), R.id.news_adImage, item.logo);
                                break;
                            case R.layout.albumnews_list_item:
                                holder.setText(R.id.news_albumtitle, item.title);
                                // Up to three images are loaded in order. An item with two images
                                // fills only the first two image slots.
                                if (null != item.image && item.image.size() != 0) {
                                    if (item.image.size() > 0) {
                                        holder.loadImage(getImageLoaderContext(), R.id.news_albumImage1, item.image.get(0).image);
                                    }
                                    if (item.image.size() > 1) {
                                        holder.loadImage(getImageLoaderContext(), R.id.news_albumImage2, item.image.get(1).image);
                                    }
                                    if (item.image.size() > 2) {
                                        holder.loadImage(getImageLoaderContext(), R.id.news_albumImage3, item.image.get(2).image);
                                    }

                                }
                                break;
                            case R.layout.tvnews_list_item:
                                holder.setText(R.id.textViewTitle, item.title).setText
                                        (R.id.tv_time, item.publishDate).loadImage(getImageLoaderContext(), R.id.imageViewPic, item.logo);
                                // The explicit hide is needed because ListView reuses row views,
                                // so a play icon shown for a video row must be turned off again
                                // for a non-video row.
                                if (item.isVideo == 1) {
                                    holder.setVisible(R.id.iv_play, true);

                                } else {
                                    holder.setVisible(R.id.iv_play, false);
                                }

                                break;
                            default:
                                break;
                        }
                    }
                }
            };

            setupAdapter();

            // The position passed in counts the banner header as a row, so it is shifted down by
            // one when a header is present. For example, with the banner shown, tapping the first
            // news row gives i = 1 and mPosition = 0.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                    int mPosition = i;
                    if (listView.getHeaderViewsCount() > 0) {
                        mPosition = i - 1;
                    }
                    if (adapter != null && adapter.getItem(mPosition) != null && i <= dataList.size()) {
                        NewsBean news = adapter.getItem(mPosition);
                        LogUtil.debug(LogUtil.callerTag(), "====listview mPosition:" + mPosition);
                        LogUtil.debug(LogUtil.callerTag(), "====listview title:" + news.title);
                        AnalyticsUtil.recordNewsEvent(getHostActivity(), "onDetial", columnName, news.title, news.url, "" + news.id);
                        openNews(news, null);
                    }
                }
            });

            // Turns off pull-to-refresh while a finger moves on the banner pager and turns it back
            // on when the gesture ends or is cancelled. A horizontal swipe on the banner therefore
            // does not also start a refresh. Returning false lets the pager still handle the
            // events itself.
            banner.getViewPager().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            swipeRefreshLayout.setEnabled(true);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            swipeRefreshLayout.setEnabled(false);
                            break;

                        default:
                            break;
                    }
                    return false;
                }
            });
        }
    }


    /**
     * Runs the base class's loading step first, then asks for the current page only when there is
     * a keyword to search for.
     */
    @Override
    public void loadData() {
        super.loadData();
        if (!TextUtils.isEmpty(keyword)) {
            requestPage(keyword);
        }

    }

    //点击新闻列表/Banner跳转到各自的详情页
    public void openNews(NewsBean listBean, BannerItem bannerItem) {
        int mtype = 0;
        if (bannerItem == null && listBean == null) {
            LogUtil.warn(LogUtil.callerTag(), "====bannerItem====newsData  is null");
        } else {
            if (null != bannerItem) {
                if (bannerItem.type == null) {
                    LogUtil.warn(LogUtil.callerTag(), "====banner type is null");
                    return;
                }
                mtype = Integer.parseInt(bannerItem.type);
            } else {
                if (null != listBean) {
                    if (listBean.type == null) {
                        LogUtil.warn(LogUtil.callerTag(), "====list type is null");
                        return;
                    }
                    mtype = Integer.parseInt(listBean.type);
                } else {
                    return;
                }
            }

            LogUtil.debug(LogUtil.callerTag(), "====newsType:" + mtype);

            // Dispatch by type: 1, 4, 8, 14 and 15 open an article, 2 a web page, 3 live video, 5
            // and 10 on-demand video, 7 an advert, 11 live audio, 12 live VR and 13 on-demand VR.
            // Any other value does nothing.
            switch (mtype) {
                case 1:
                case 4:
                case 8:
                case 14:
                case 15:
                    // 文章新闻 跳转到文章页面
                    if (bannerItem != null) {
                        // Banner articles use openArticle with an empty string where list items
                        // pass their publish date. List items go through openColumnArticle, which
                        // also receives columnName.
                        IntentLauncher.openArticle(getHostActivity(), fromTag, bannerItem.id
                                + "", bannerItem.commentFlag, bannerItem.title, bannerItem.description,
                                bannerItem.logo, bannerItem.url, bannerItem.authorId, "", bannerItem.author);
                    } else {
                        if (null != listBean) {
                            IntentLauncher.openColumnArticle(getHostActivity(), fromTag, listBean.id + "", listBean.commentFlag,
                                    listBean.title, listBean.description, listBean.logo, listBean.url,
                                    listBean.authorId, listBean.publishDate, columnName, listBean.author);
                        }
                    }
                    break;
                case 2:
                    // 网页 跳转到网页页面
                    if (bannerItem != null) {
                        // The page opens only when h.a returns false for the url, which is passed
                        // both as the link and as the share target.
                        if (!h.a(bannerItem.url)) {
                            IntentLauncher.openWebPage(getHostActivity(), bannerItem.title,
                                    bannerItem.description, bannerItem.logo, bannerItem.url, bannerItem.url, fromTag, bannerItem.id
                                            + "", bannerItem.commentFlag, bannerItem.authorId);
                        }
                    } else {
                        if (null != listBean) {
                            if (!h.a(listBean.url)) {
                                IntentLauncher.openWebPage(getHostActivity(), listBean.title,
                                        listBean.description, listBean.logo, listBean.url, listBean.url, fromTag, listBean.id
                                                + "", listBean.commentFlag, listBean.authorId);
                            }

                        }
                    }
                    break;
                case 3:
                    // 互动直播
                    ArrayList<String> list1 = new ArrayList<>();
                    String url12 = "";
                    if (bannerItem != null) {
                        if (bannerItem.liveVideo != null && bannerItem.liveVideo.size() >= 0) {
                            for (BannerItem.LiveVideoBean liveVideoBean : bannerItem.liveVideo) {
                                if (liveVideoBean.type.equals("ANDROID")) {
                                    url12 = liveVideoBean.formats.get(0).url;
                                    break;
                                }
                            }
                            if (TextUtils.isEmpty(url12)) {
                                ToastUtil.show(getHostActivity(), "播放地址为空");
                                return;
                            }
                            LogUtil.debug(LogUtil.callerTag(), "===live url banner:" + url12);
                            list1.add(url12);
                            IntentLauncher.openVideoPlayer(getActivity(), 1, bannerItem.title, bannerItem.title,
                                    bannerItem.catalogId, null, list1, url12, bannerItem.logo);

                        } else {
                            ToastUtil.show(getHostActivity(), "播放地址为空");
                            return;

                        }

                    } else {
                        if (null != listBean) {
                            if (listBean.liveVideo != null && listBean.liveVideo.size() >= 0) {
                                for (NewsBean.LiveVideoBeanX liveVideoBean : listBean.liveVideo) {
                                    if (liveVideoBean.type.equals("ANDROID")) {
                                        url12 = liveVideoBean.formats.get(0).url;
                                        break;
                                    }
                                }
                                if (TextUtils.isEmpty(url12)) {
                                    ToastUtil.show(getHostActivity(), "播放地址为空");
                                    return;
                                }
                                LogUtil.debug(LogUtil.callerTag(), "===live url listview:" + url12);
                                list1.add(url12);
                                IntentLauncher.openVideoPlayer(getActivity(), 1, listBean.title, listBean.title, listBean.catalogId, null, list1, url12, listBean.logo);
                            } else {
                                ToastUtil.show(getHostActivity(), "播放地址为空");

                            }

                        }
                    }
                    break;

                case 5:
                case 10:
                    // 点播视频
                    ArrayList<String> list = new ArrayList<>();
                    String url1 = "";
                    if (bannerItem != null) {
                        if (bannerItem.video != null && bannerItem.video.size() >= 0) {
                            for (BannerItem.VideoBean liveVideoBean : bannerItem.video) {
                                if (liveVideoBean.type.equals("tsAddress")) {
                                    url1 = liveVideoBean.formats.get(0).url;
                                    break;
                                }
                            }
                            LogUtil.debug(LogUtil.callerTag(), "===vod url banner:" + url1);
                            if (TextUtils.isEmpty(url1)) {
                                ToastUtil.show(getHostActivity(), "播放地址为空");
                                return;
                            }
                            list.add(url1);
                            IntentLauncher.openVideoPlayer(getActivity(), 3, bannerItem.title, bannerItem.title, bannerItem.catalogId, null, list, url1, bannerItem.logo);

                        } else {
                            ToastUtil.show(getHostActivity(), "播放地址为空");
                            return;
                        }

                    } else {
                        if (null != listBean) {
                            if (listBean.video != null && listBean.video.size() >= 0) {
                                for (NewsBean.VideoBeanX liveVideoBean : listBean.video) {
                                    if (liveVideoBean.type.equals("tsAddress")) {
                                        url1 = liveVideoBean.formats.get(0).url;
                                        break;
                                    }
                                }
                                LogUtil.debug(LogUtil.callerTag(), "===vod url listview:" + url1);

                                if (TextUtils.isEmpty(url1)) {
                                    ToastUtil.show(getHostActivity(), "播放地址为空");
                                    return;
                                }

                                list.add(url1);
                                IntentLauncher.openVideoPlayer(getActivity(), 3, listBean.title, listBean.title, listBean.catalogId, null, list, url1, listBean.logo);

                            } else {
                                ToastUtil.show(getHostActivity(), "播放地址为空");
                                return;
                            }

                        }
                    }
                    break;
                case 7:
                    //广告
                    if (bannerItem != null) {
                        // Adverts carry the column name and author details, and no url check is
                        // made before opening.
                        IntentLauncher.openAdvert(getHostActivity(), bannerItem.id + "", bannerItem.url, bannerItem.title, columnName, bannerItem.authorId, bannerItem.author, bannerItem.logo);
                    } else {
                        if (null != listBean) {
                            IntentLauncher.openAdvert(getHostActivity(), listBean.id + "", listBean.url, listBean.title, columnName, listBean.authorId, listBean.author, listBean.logo);
                        }
                    }
                    break;
                case 11:
                    // Live audio matches "ANDROID" entries in liveAudio and passes the title, the
                    // description and the one-url list to openAudioPlayer with true.
                    ArrayList<String> list2 = new ArrayList<>();
                    String url2 = "";
                    if (bannerItem != null) {
                        if (bannerItem.liveAudio != null && bannerItem.liveAudio.size() >= 0) {
                            for (BannerItem.LiveAudioBean audioBean : bannerItem.liveAudio) {
                                if (audioBean.type.equals("ANDROID")) {
                                    url2 = audioBean.formats.get(0).url;
                                    break;
                                }
                            }

                            if (TextUtils.isEmpty(url2)) {
                                ToastUtil.show(getHostActivity(), "播放地址为空");
                                return;
                            }

                            list2.add(url2);
                            LogUtil.debug(LogUtil.callerTag(), "===audiourl url banner:" + url2);
                            IntentLauncher.openAudioPlayer(getActivity(), bannerItem.title, bannerItem.description, list2, true);
                        } else {
                            ToastUtil.show(getHostActivity(), "播放地址为空");
                            return;
                        }

                    } else {
                        if (null != listBean) {

                            if (listBean.liveAudio != null && listBean.liveAudio.size() >= 0) {
                                for (NewsBean.LiveAudioBeanX audioBean : listBean.liveAudio) {
                                    if (audioBean.type.equals("ANDROID")) {
                                        url2 = audioBean.formats.get(0).url;
                                        break;
                                    }
                                }
                                if (TextUtils.isEmpty(url2)) {
                                    ToastUtil.show(getHostActivity(), "播放地址为空");
                                    return;
                                }
                                list2.add(url2);
                                IntentLauncher.openAudioPlayer(getActivity(), listBean.title, listBean.description, list2, true);

                            } else {
                                ToastUtil.show(getHostActivity(), "播放地址为空");
                                return;
                            }
                        }
                    }
                    break;
                case 12:
                    // Live VR reads the same "ANDROID" liveVideo entries as case 3 but opens the
                    // VR player with only the title and the url. An empty url shows the
                    // alter_no_url string instead of the literal text.
                    String liveVrUrl = null;
                    if (bannerItem != null) {
                        if (bannerItem.liveVideo != null && bannerItem.liveVideo.size() >= 0) {
                            for (BannerItem.LiveVideoBean liveVideoBean : bannerItem.liveVideo) {
                                if (liveVideoBean.type.equals("ANDROID")) {
                                    liveVrUrl = liveVideoBean.formats.get(0).url;
                                    break;
                                }
                            }

                            if (TextUtils.isEmpty(liveVrUrl)) {
                                ToastUtil.show(getHostActivity(), getString(R.string.alter_no_url));
                                LogUtil.warn(LogUtil.defaultTag(), "---lunbo vr play url：" + liveVrUrl);
                                return;
                            }
                            IntentLauncher.openVrPlayer(getHostActivity(), bannerItem.title, liveVrUrl);

                        } else {
                            ToastUtil.show(getHostActivity(), "播放地址为空");
                            return;
                        }
                    } else {
                        if (null != listBean) {
                            if (listBean.liveVideo != null && listBean.liveVideo.size() >= 0) {
                                for (NewsBean.LiveVideoBeanX liveVideoBean : listBean.liveVideo) {
                                    if (liveVideoBean.type.equals("ANDROID")) {
                                        liveVrUrl = liveVideoBean.formats.get(0).url;
                                        break;
                                    }
                                }
                                if (TextUtils.isEmpty(liveVrUrl)) {
                                    ToastUtil.show(getHostActivity(), getString(R.string.alter_no_url));
                                    LogUtil.warn(LogUtil.defaultTag(), "---lunbo vr play url：" + liveVrUrl);
                                    return;
                                }
                                IntentLauncher.openVrPlayer(getHostActivity(), listBean.title, liveVrUrl);

                            } else {
                                ToastUtil.show(getHostActivity(), "播放地址为空");
                                return;
                            }

                        }
                    }
                    break;
                case 13:
                    // On-demand VR reads "tsAddress" entries from the video list, as case 5 does,
                    // and opens the VR player.
                    String vrUrl = null;
                    if (bannerItem != null) {
                        if (bannerItem.video != null && bannerItem.video.size() >= 0) {
                            for (BannerItem.VideoBean videoBean : bannerItem.video) {
                                if (videoBean.type.equals("tsAddress")) {
                                    vrUrl = videoBean.formats.get(0).url;
                                    LogUtil.warn(LogUtil.defaultTag(), "---lunbo vr play url：" + vrUrl);
                                    break;
                                }
                            }
                            if (TextUtils.isEmpty(vrUrl)) {
                                ToastUtil.show(getHostActivity(), getString(R.string.alter_no_url));
                                return;
                            }
                            IntentLauncher.openVrPlayer(getHostActivity(), bannerItem.title, vrUrl);
                        } else {
                            ToastUtil.show(getHostActivity(), "播放地址为空");
                            return;

                        }
                    } else {
                        if (null != listBean) {
                            if (listBean.video != null && listBean.video.size() >= 0) {
                                for (NewsBean.VideoBeanX videoBean : listBean.video) {
                                    if (videoBean.type.equals("tsAddress")) {
                                        vrUrl = videoBean.formats.get(0).url;
                                        break;
                                    }
                                }
                                if (TextUtils.isEmpty(vrUrl)) {
                                    ToastUtil.show(getHostActivity(), getString(R.string.alter_no_url));
                                    LogUtil.warn(LogUtil.defaultTag(), "---lunbo vr play url：" + vrUrl);
                                    return;
                                }

                                IntentLauncher.openVrPlayer(getHostActivity(), listBean.title, vrUrl);

                            } else {
                                ToastUtil.show(getHostActivity(), "播放地址为空");
                                return;
                            }

                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Paired with onFragmentHide: show and start call c, and hide, stop and pause call d. The size
     * > 1 guard matches the single-item handling in showBanner.
     */
    @Override
    protected void onFragmentShow() {
        super.onFragmentShow();

        if (banner != null && bannerItems != null && bannerItems.size() > 1) {
            banner.c();
        }
    }

    @Override
    protected void onFragmentHide() {
        super.onFragmentHide();
        if (banner != null && bannerItems != null && bannerItems.size() > 1) {
            banner.d();
        }
    }

    @Override
    protected void onFragmentStart() {
        super.onFragmentStart();
        if (banner != null && bannerItems != null && bannerItems.size() > 1) {
            banner.c();
        }
    }

    @Override
    protected void onFragmentStop() {
        super.onFragmentStop();
        if (banner != null && bannerItems != null && bannerItems.size() > 1) {
            banner.d();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (banner != null && bannerItems != null && bannerItems.size() > 1) {
            banner.d();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (banner != null && bannerItems != null && bannerItems.size() > 1) {
            banner.c();
        }
        // Reports the resume under tag after the banner check. setUserVisibleHint reports the
        // visibility changes under the same name.
        AnalyticsUtil.resumeFragmentOnly(this, tag);
    }

    /**
     * Starts the first load as soon as the view exists, using the page value held by the base
     * class.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        AnalyticsUtil.setFragmentVisible(isVisibleToUser, this, tag);
    }


    /**
     * Passed as the source tag to the article, column-article and web-page openers. Nothing in
     * this class assigns it after initialisation.
     */
    private String fromTag = "";

    
    /**
     * Requests one page of results for the keyword. onSuccess passes the decoded body to
     * handleResponse. Only returnCode "0000" reaches handleResult; any other code shows returnDesc
     * as a toast, and a null body or code is ignored. onError shows the empty view, plus the
     * empty-news message on page 1. onFinish hides the loading indicator whatever the outcome.
     */
    public void requestPage(String keyword) {
        ApiRequests.getArticleListByCatalog(getHostActivity(), page, keyword, new JsonCallback() {
            protected void handleResponse(boolean success, NewsDataResponse data, int errorCode, String url, String message, Object result) {
                if (null != data && null != data.returnCode) {
                    if (data.returnCode.equals("0000")) {
                        handleResult(data);
                    } else {
                        ToastUtil.show(getHostActivity(), data.returnDesc);
                    }
                }
            }

            @Override
            protected void onError(int errorCode, String msg, String url, Object service) {
                showEmptyView();
                if (page == 1) {
                    showMessage(R.string.empty_news);
                }
            }

            @Override
            protected void onFinish() {
                hideLoading();
                d.a("本次新闻加载更多结束-> page = " + page);
            }

            @Override
            protected void onSuccess(boolean isResponseOk, Object decodedData, int statusCode, String url, String msg, Object service) {
                handleResponse(isResponseOk, (NewsDataResponse) decodedData, statusCode, url, msg, service);
            }
        });


    }

}
