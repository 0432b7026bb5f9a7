/*
 * Shows a paged list of news items with live-status badges for one catalog, which the fragment
 * arguments give as catalogId and a column name. On the initial load it first passes key
 * cacheKeyPrefix plus catalogId to AsyncRunner and shows whatever response comes back. When that
 * finishes it calls refresh, which asks the network for page pageIndex if a connection is
 * available. A network response with return code 0000 goes through the same handleResponse. For
 * page 1 that response is also serialised to JSON and passed to cacheResponse under the same key.
 * Tapping a row records an analytics event and opens the item's link in a web view.
 */
package com.belvenix.myfragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.belvenix.adapter.base.ListAdapter;
import com.belvenix.adapter.base.ViewHolder;
import com.belvenix.api.ApiRequests;
import com.belvenix.api.AsyncRunner;
import com.belvenix.api.ResponseCallback;
import com.belvenix.base.BaseListFragment;
import com.belvenix.http.callback.JsonCallback;
import com.belvenix.response.entity.NewsBean;
import com.belvenix.response.entity.NewsDataResponse;
import com.belvenix.shakeshake.R;
import com.belvenix.util.AnalyticsUtil;
import com.belvenix.util.IntentLauncher;
import com.belvenix.util.LogUtil;
import com.belvenix.util.ToastUtil;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;

/**
 * 我要参与
 */
public class JoinFragment extends BaseListFragment<NewsBean> {
    /**
     * Name under which analytics tracks this fragment's pause and resume.
     */
    private final String logTag = "JoinFragment";
    /**
     * Kept as a string from the arguments and parsed back to an int in loadPage.
     */
    private String catalogId;
    private String columnName;
    /**
     * The catalog id is appended to this prefix, so each catalog has its own key; catalog 12 gives
     * "cache_media12".
     */
    private final String cacheKeyPrefix = "cache_media";

    /**
     * Stores the int id as a string. A fragment built without this method has no arguments, so
     * catalogId stays null and loadPage does nothing.
     */
    public static JoinFragment newInstance(int catalogId, String mColumnCName) {
        JoinFragment fragment = new JoinFragment();
        Bundle args = new Bundle();
        args.putString("catalogId", String.valueOf(catalogId));
        args.putString("cname", mColumnCName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shared by the cached and network paths. A null news list counts as a load error. A null
     * response shows the empty placeholder, but only on page 1.
     */
    private void handleResponse(NewsDataResponse response) {
        if (response != null) {
            if (response.returnData.news != null) {
                addData(response.returnData.news);

                // An empty news list on page 1 still shows the empty placeholder after addData.
                if ((response.returnData.news == null || response.returnData.news.size() == 0) && pageIndex == 1) {
                    showEmpty(R.string.empty_default_list);
                }
            } else {
                onLoadError();
            }

        } else {
            if (pageIndex == 1) {
                showEmpty(R.string.empty_default_list);
            }
        }
    }

    private void cacheResponse(String json) {
        // Skips the write when the fragment is not attached to an activity.
        if (this.isAdded()) {
            com.liuguangqiang.framework.a.f.a(getFragmentContext(), "com.belvenix.shakeshake.PRE_Jane.Doe", cacheKeyPrefix + catalogId, json);
        }
    }

    // 先读取缓存，结束后再刷新
    private void loadCachedNews() {
        // onFinish ends the loading state and then calls refresh, so the network request starts
        // after the cached result has been handled.
        if (getFragmentContext() != null) {
            AsyncRunner.runInBackground(getFragmentContext(), cacheKeyPrefix + catalogId, new ResponseCallback<NewsDataResponse>(NewsDataResponse.class) {
                @Override
                public void onSuccess(NewsDataResponse response) {
                    JoinFragment.this.handleResponse(response);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    JoinFragment.this.onLoadComplete();
                    JoinFragment.this.refresh();
                }
            });
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        setRefreshEnabled(true);

        // Binds each row's status badge, activity count, logo and title.
        this.listAdapter = new ListAdapter<NewsBean>(getFragmentContext(), R.layout.fragment_live_listitem) {
            @Override
            protected void convert(ViewHolder vh, NewsBean item) {
                if (item != null) {
                    String num = "";
                    vh.setVisible(R.id.rl_media_status, true);
                    // The count appears only when it is non-empty and not "0". For example, "15"
                    // shows "15" followed by the media_num string, while "0" hides tv_num and
                    // leaves num empty.
                    if (!TextUtils.isEmpty(item.liveActivityCount) && !item.liveActivityCount.equals("0")) {
                        num = item.liveActivityCount + JoinFragment.this.getString(R.string.media_num);
                        vh.setVisible(R.id.tv_num, true);
                    } else {
                        vh.setVisible(R.id.tv_num, false);
                    }
                    // Flags "2", "1" and "0" choose the replay, live and preview text with blue,
                    // red and orange backgrounds. Any other value leaves media_icon untouched by
                    // this call.
                    if (!TextUtils.isEmpty(item.liveActivityFlag)) {
                        if (item.liveActivityFlag.equals("2")) {
                            vh.setTextRes(R.id.media_icon, R.string.media_status_back);
                            vh.setBackgroundRes(R.id.media_icon, R.drawable.media_status_blue);
                        } else if (item.liveActivityFlag.equals("1")) {
                            vh.setTextRes(R.id.media_icon, R.string.media_status_live);
                            vh.setBackgroundRes(R.id.media_icon, R.drawable.media_status_red);
                        } else if (item.liveActivityFlag.equals("0")) {
                            vh.setTextRes(R.id.media_icon, R.string.media_status_yugao);
                            vh.setBackgroundRes(R.id.media_icon, R.drawable.media_status_orange);
                        }
                    }

                    vh.setImageUrl(JoinFragment.this.getFragmentContext(), R.id.imageViewpic, item.logo).setText(R.id.textViewName, item.title)
                            .setText(R.id.tv_num, num);
                }
            }
        };
        bindAdapter();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                
                NBSEventTraceEngine.onItemClickEnter(view, i, this);
                 
                // An out-of-range tap still makes the tracing exit call before it returns.
                if (dataList == null || i >= dataList.size()) {
                    NBSEventTraceEngine.onItemClickExit();
                    return;
                }

                NewsBean bean = dataList.get(i);

                AnalyticsUtil.recordNewsEvent(
                        JoinFragment.this.getFragmentContext(), "onDetial",
                        columnName, bean.title, bean.url, "" + bean.id);

                // Passes the catalog, the item id as a string and the item's fields, along with
                // the column name, to the web view launcher.
                IntentLauncher.openLinkWebView(
                        JoinFragment.this.getFragmentContext(),
                        catalogId,
                        String.valueOf(bean.id),
                        bean.commentFlag,
                        bean.title,
                        bean.description,
                        bean.logo,
                        bean.url,
                        bean.authorId,
                        bean.publishDate, columnName, bean.author);
                NBSEventTraceEngine.onItemClickExit();

            }
        });
    }

    @Override
    public void refresh() {
        // The base class refresh runs first. Without a network connection only a toast is shown
        // and no page is requested.
        super.refresh();

        if (getFragmentContext() != null) {
            if (ToastUtil.isNetworkAvailable(getFragmentContext())) {
                loadPage();
            } else {
                ToastUtil.showToast(getFragmentContext(), "网络已断开...");
            }
        }
    }

    @Override
    public void loadInitialData() {
        super.loadInitialData();
        // Reads the cached response first, and its onFinish then starts the network refresh.
        loadCachedNews();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null and loadPage skips the request.
        if (this.getArguments() != null) {
            catalogId = this.getArguments().getString("catalogId");
            columnName = this.getArguments().getString("cname");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AnalyticsUtil.pauseFragment(this, logTag);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with pauseFragment in onPause under the same logTag.
        AnalyticsUtil.resumeFragment(this, logTag);
    }

    /**
     * catalogId must be numeric, because parseInt throws on any other non-empty text.
     */
    public void loadPage() {
        if (!TextUtils.isEmpty(catalogId)) {
            int intCid = Integer.parseInt(catalogId);
            LogUtil.logInfo(LogUtil.getCallerInfo(), "===cid:" + catalogId + "====pageindex:" + pageIndex);
            ApiRequests.getArticleList(getFragmentContext(), intCid, pageIndex, 0, new JsonCallback() {
                @Override
                protected void onSuccess(boolean success, Object o, int statusCode, String content, String errorDesc, Object tag) {
                    handleResponse(success, (NewsDataResponse) o, statusCode, content, errorDesc, tag);
                }

                protected void handleResponse(boolean isSuccess, NewsDataResponse response, int statusCode, String content, String errorDesc, Object tag) {
                    // A response with no returnCode is ignored: nothing is added or shown.
                    if (response != null && response.returnCode != null) {
                        if (response.returnCode.equals("0000")) {
                            Gson gson = new Gson();
                            // Turns the parsed response back into JSON so it can be cached.
                            String json = (gson instanceof Gson?NBSGsonInstrumentation.toJson((Gson) gson, response):gson.toJson(response));
                            JoinFragment.this.handleResponse(response);

                            // Only page 1 is passed to cacheResponse, so the cached list always
                            // starts at the first page.
                            if (pageIndex == 1 && response != null) {
                                cacheResponse(json);
                            }
                        } else {
                            // Any code other than 0000 shows the server's returnDesc as a toast.
                            ToastUtil.showToast(JoinFragment.this.getFragmentContext(), response.returnDesc);
                        }
                    }
                }

                @Override
                protected void onError(int statusCode, String content, String errorDesc, Object tag) {
                    // Marks the load as failed, and on page 1 also shows the empty placeholder.
                    JoinFragment.this.onLoadError();
                    if (pageIndex == 1) {
                        JoinFragment.this.showEmpty(R.string.empty_default_list);
                    }
                }

                @Override
                protected void onFinish() {
                    // Ends the loading state after both the success and the error path.
                    JoinFragment.this.onLoadComplete();
                    com.liuguangqiang.framework.a.d.a("本次活动直播加载更多结束-> page = " + pageIndex);
                }
            });
        }
    }

}
