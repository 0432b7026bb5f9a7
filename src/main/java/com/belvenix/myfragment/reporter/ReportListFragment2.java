/*
 * Shows a paged list of reports with a search box as a list header, requesting each page from the
 * report list API with an empty tag. On lazy load it first passes the cached first page through
 * handleResponse. When that background read finishes, it calls refresh, which fetches live data if
 * a network is available. Network results come back through the JsonCallback in loadPage; on
 * return code "0000" they go to handleResponse, which appends rows and removes or restores the
 * header depending on whether any reports came back, and page 1 is written to the cache as JSON.
 * Tapping the header opens search, and tapping a row opens report details.
 */
package com.belvenix.myfragment.reporter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.belvenix.adapter.base.ListAdapter;
import com.belvenix.adapter.base.ViewHolder;
import com.belvenix.base.BaseListFragment;
import com.belvenix.api.ApiRequests;
import com.belvenix.api.AsyncRunner;
import com.belvenix.data.ResponseCallback;
import com.belvenix.http.callback.JsonCallback;
import com.belvenix.report.entity.ReportListResponse;
import com.belvenix.report.entity.RevelationsBean;
import com.belvenix.shakeshake.R;
import com.belvenix.util.AnalyticsUtil;
import com.belvenix.util.AppUtils;
import com.belvenix.util.IntentLauncher;
import com.google.gson.Gson;
import com.liuguangqiang.framework.a.d;
import com.liuguangqiang.framework.a.f;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;

/**
 * 报料列表，顶部带搜索框
 */
public class ReportListFragment2 extends BaseListFragment<RevelationsBean>{

    /**
     * Passed to the analytics pause and resume calls as this screen's name.
     */
    private final String TAG = "ReportListFragment";
    /**
     * The same key is used to write the first page in cacheResponse and to read it back in
     * loadFromCache, so the two must stay in step.
     */
    private final String cacheKey = "cache_reportlist";

    /**
     * Inflated with attachToRoot false so the ListView can own it. handleResponse removes it when
     * a load brings no reports and adds it back when reports arrive.
     */
    private View headerView;

    @Override
    protected void initViews() {
        super.initViews();
        setLoadMoreEnabled(true);

        //顶部搜索框
        headerView = LayoutInflater.from(getFragmentContext()).inflate(R.layout.layout_search_view, listView, false);

        // Each optional part of a row (event type, area, image, video, audio) is set visible when
        // its data exists and hidden otherwise, so a reused row does not keep views from the item
        // it showed before.
        adapter = new ListAdapter<RevelationsBean>(getFragmentContext(), R.layout.rpt_list_item_report) {
            @Override
            protected void convert(ViewHolder holder, RevelationsBean item) {
                if (item != null) {
                    // A null or empty nickName is shown as anonymous.
                    holder.setText(R.id.tv_name, TextUtils.isEmpty(item.nickName)?"匿名":item.nickName)
                            .setText(R.id.tv_report_time, item.addTime)
                            .setText(R.id.tv_content, item.content);

                    if (!TextUtils.isEmpty(item.typeName)){
                        holder.setVisible(R.id.tv_event_type, true);
                        holder.setText(R.id.tv_event_type, item.typeName);
                    }else {
                        holder.setVisible(R.id.tv_event_type, false);
                    }

                    // Only a null avatar falls back to the local head image; an empty avatar
                    // string still goes to setImageUrl, with ic_head as the placeholder.
                    if (item.avatar == null) {
                        holder.setImageResource(R.id.iv_head_img, R.drawable.ic_head);
                    } else {
                        holder.setImageUrl(getActivity(), R.id.iv_head_img, item.avatar, R.drawable.ic_head);
                    }

                    if (!TextUtils.isEmpty(item.location)) {
                        holder.setVisible(R.id.tv_area, true);
                        holder.setText(R.id.tv_area, item.location);
                    } else {
                        holder.setVisible(R.id.tv_area, false);
                    }

                    // Only the first image in the list is shown as the thumbnail.
                    if (item.image != null && item.image.size() > 0) {
                        holder.setVisible(R.id.iv_img, true);
                        holder.setImageUrl(getActivity(), R.id.iv_img, item.image.get(0), R.drawable.rpt_report_img);
                    } else {
                        holder.setVisible(R.id.iv_img, false);
                    }
                    if (item.video != null && item.video.size() > 0) {
                        holder.setVisible(R.id.iv_video, true);
                        holder.setVisible(R.id.rpt_rl_video, true);
                        holder.setVisible(R.id.rpt_iv_play, true);

                        // The thumbnail comes from the first format of the first video whose type
                        // is "tsAddress". If no video matches, imgUrl stays null when it is passed
                        // to setImageUrl.
                        String imgUrl = null;
                        for (RevelationsBean.VideoBean video : item.video) {
                            if (video.type.equals("tsAddress")){
                                imgUrl = video.formats.get(0).image;
                                break;
                         }
                    }

                        holder.setImageUrl(getActivity(), R.id.iv_video, imgUrl, R.drawable.rpt_report_img);

                    } else {
                        holder.setVisible(R.id.iv_video, false);
                        holder.setVisible(R.id.rpt_rl_video, false);
                        holder.setVisible(R.id.rpt_iv_play, false);
                    }
                    // Audio only switches on a fixed icon; no field of the audio entries is read.
                    if (item.audio != null && item.audio.size() > 0) {
                        holder.setVisible(R.id.iv_audio, true);
                        holder.setImageResource(R.id.iv_audio, R.drawable.recordcontent);
                    } else {
                        holder.setVisible(R.id.iv_audio, false);
                    }
                }

            }
        };

        bindAdapter();
        // The header is added after bindAdapter. From then on, ListView positions count the header
        // as position 0, which the item click handler corrects for.
        listView.addHeaderView(headerView);

        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trace engine enter and exit calls bracket the handler, so every path out of
                // a handler must reach the exit call.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                IntentLauncher.startSearchReportActivity(getFragmentContext());
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        //点击跳转
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                // Positions include header rows. With the search header present, tapping the first
                // report gives position 1, which maps to index 0.
                int index = listView.getHeaderViewsCount() > 0 ? position - 1 : position;

                // The handler leaves early when no data is loaded or when position is greater than
                // the list size. It still calls the trace exit so that enter and exit stay paired.
                if (dataList == null || position > dataList.size()) {
                    NBSEventTraceEngine.onItemClickExit();
                    return;
                }

                RevelationsBean item = dataList.get(index);

                // url stays null when the report has no videos or none of type "tsAddress", and it
                // is passed to the details screen as it is.
                String url = null;
                if (item.video != null) {
                    for (RevelationsBean.VideoBean video : item.video) {
                        if (video.type.equals("tsAddress")){
                            url = video.formats.get(0).url;
                            break;
                        }
                    }
                }
                IntentLauncher.startReportDetailsActivity(getActivity(), item.id, url);
                AnalyticsUtil.recordEventWithUrl(getFragmentContext(), "onClick", null, null, null);
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

    @Override
    public void refresh() {
        // The base refresh runs first. The reload happens only when there is a context and a
        // network; otherwise a toast says the network is down.
        super.refresh();
        if (getFragmentContext() != null){
            if (AppUtils.isNetworkAvailable(getFragmentContext())){
                // Sends an empty tag, whereas the search list sends its keyword here.
                loadPage("");
            }else {
                AppUtils.showToast(getFragmentContext(), "网络已断开...");
            }
        }
    }


    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // Cached data is shown first; the onFinish in loadFromCache then calls refresh to get live
        // data.
        loadFromCache();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refresh();
    }

    public void loadPage(String tag) {
        // page is the base class's current page number. Its value decides whether the callbacks
        // cache the response and whether they show the empty view.
        ApiRequests.getRevelationList(getFragmentContext(), page, tag, new JsonCallback() {
            @Override
            protected void onSuccess(boolean success, Object object, int errorCode, String msg, String userMsg, Object extra) {
                // Casts the parsed object and forwards it to the callback's own handleResponse.
                // That method shares its name with the fragment's method, which is why the calls
                // inside it are qualified with ReportListFragment2.this.
                handleResponse(success, (ReportListResponse) object, errorCode, msg, userMsg, extra);
            }

            protected void handleResponse(boolean success, ReportListResponse response, int errorCode, String msg, String userMsg, Object extra) {
                super.onSuccess(success, response, errorCode, msg, userMsg, extra);
                // A null response or a null returnCode leads to no list update and no toast.
                if (response != null && response.returnCode != null) {
                    if (response.returnCode.equals("0000")) {
                        Gson gson = new Gson();
                        // The whole response is serialised through the instrumented Gson wrapper.
                        // It is stored only when page is 1, so the cache holds a first page and
                        // never a load-more page.
                        String json = NBSGsonInstrumentation.toJson(gson, response);
                        ReportListFragment2.this.handleResponse(response);
                        if (page == 1) {//第一页才缓存
                            if (response != null) {
                                ReportListFragment2.this.cacheResponse(json);
                            }
                        }
                    } else {
                        AppUtils.showToast(ReportListFragment2.this.getFragmentContext(), response.returnDesc);
                    }
                }
            }

            @Override
            protected void onError(int errorCode, String msg, String userMsg, Object extra) {
                // A failed load is always reported to the base class. Only page 1 also shows the
                // empty view, so a failed load-more leaves the rows already shown in place.
                ReportListFragment2.this.onLoadFailed();
                if (page == 1) {
                    ReportListFragment2.this.showEmptyView(R.string.empty_default_list);
                }
            }

            @Override
            public void onFinish() {
                ReportListFragment2.this.stopLoading();
                d.a("本次报料加载更多结束-> page = " + ReportListFragment2.this.page);
            }
        });
    }

    /**
     * Treats a null response, missing returnData, or null or empty revelations as no results. In
     * that case the search header is removed and, on page 1, the empty view is shown. Otherwise
     * the header is restored as a non-selectable row if it is absent, and the reports are appended
     * through addData. Cached and network responses both come through here.
     */
    private void handleResponse(ReportListResponse response) {
        if (response == null || response.returnData == null || response.returnData.revelations == null || response.returnData.revelations.size() <= 0) {
            listView.removeHeaderView(headerView);
            if (page == 1) {
                showEmptyView(R.string.empty_default_list);
            }
        }else{
            if (listView.getHeaderViewsCount() == 0) {
                listView.addHeaderView(headerView, null, false);
            }
            if (response.returnData.revelations != null){
                addData(response.returnData.revelations);
            }else {
                onLoadFailed();
            }
        }
    }

    private void cacheResponse(String s) {
        // The write happens only while the fragment is added, because it needs the fragment
        // context.
        if (isAdded()) {
            f.a(getFragmentContext(), "com.belvenix.shakeshake.PRE_Jane.Doe", cacheKey, s);
        }
    }

    /**
     * Reads the cached first page in the background by cacheKey and parses it as
     * ReportListResponse.
     */
    private void loadFromCache(){
        if (getFragmentContext() != null){
            AsyncRunner.runInBackground(getFragmentContext(), cacheKey, new ResponseCallback<ReportListResponse>(ReportListResponse.class) {
                @Override
                public void onSuccess(ReportListResponse response) {
                    // A cached page goes through the same handling as a network page. An empty
                    // cached page therefore also removes the header and, on page 1, shows the
                    // empty view.
                    handleResponse(response);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // After the cache read, loading is stopped and refresh is called, so a network
                    // fetch follows the cached data.
                    stopLoading();
                    refresh();
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with resumeFragment in onResume under the same TAG.
        AnalyticsUtil.pauseFragment(this, TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsUtil.resumeFragment(this, TAG);
    }
}
