/*
 * Shows reports that match a keyword given through newInstance, requesting each page from the
 * report list API with that keyword as the tag. It has no search header and no cache, and its
 * onLazyLoad adds nothing to the base class; the first fetch starts when the view is created.
 * initViews reads the keyword and builds the adapter and the click handler only when arguments are
 * present. Responses with return code "0000" are appended to the list, and page 1 shows an empty
 * view when nothing comes back.
 */
package com.belvenix.myfragment.reporter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.belvenix.adapter.base.ListAdapter;
import com.belvenix.adapter.base.ViewHolder;
import com.belvenix.base.BaseListFragment;
import com.belvenix.api.ApiRequests;
import com.belvenix.http.callback.JsonCallback;
import com.belvenix.report.entity.ReportListResponse;
import com.belvenix.report.entity.RevelationsBean;
import com.belvenix.shakeshake.R;
import com.belvenix.util.AnalyticsUtil;
import com.belvenix.util.AppUtils;
import com.belvenix.util.IntentLauncher;
import com.liuguangqiang.framework.a.d;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 按关键字搜索的报料列表
 */
public class SearchReportListFragment extends BaseListFragment<RevelationsBean>{

    /**
     * Passed to the analytics pause and resume calls as this screen's name.
     */
    private final String TAG = "SearchReportListFragment";

    /**
     * Read from the arguments in initViews and sent as the tag on every page request; it stays
     * null when there are no arguments.
     */
    private String keyword;

    /**
     * Stores the search term under "keyword", the key that initViews reads back.
     */
    public static SearchReportListFragment newInstance(String tag){
        SearchReportListFragment fragment = new SearchReportListFragment();
        Bundle args = new Bundle();
        args.putString("keyword", tag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setLoadMoreEnabled(true);

        // The adapter and the item click listener are set up only inside this branch. Without
        // arguments, keyword stays null and no adapter is bound here.
        if (getArguments() != null){
            keyword = getArguments().getString("keyword");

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


                        // Only a null avatar uses the local head image; any other value is loaded
                        // by URL with ic_head as the placeholder.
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

                            // The thumbnail uses the first video of type "mp4Address", while the
                            // click handler below looks for "tsAddress" to get the playback URL.
                            // imgUrl stays null when no video matches.
                            String imgUrl = null;
                            for (RevelationsBean.VideoBean video : item.video) {
                                if (video.type.equals("mp4Address")){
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
                        // Audio only switches on a fixed icon.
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

            //点击跳转
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    NBSEventTraceEngine.onItemClickEnter(view, position, this);
                    // With no header view, position indexes dataList directly. A position equal to
                    // or past the list size leaves early and still calls the trace exit.
                    if (dataList == null || position >= dataList.size()) {
                        NBSEventTraceEngine.onItemClickExit();
                        return;
                    }

                    RevelationsBean item = dataList.get(position);

                    // url stays null when the report has no "tsAddress" video, and it is passed to
                    // the details screen as it is.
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
                    // Unlike the main list, the click event here carries category and page labels.
                    AnalyticsUtil.recordEventWithUrl(getFragmentContext(), "onClick", "记者帮", "报料详情", null);
                    NBSEventTraceEngine.onItemClickExit();
                }
            });
        }

    }

    @Override
    public void refresh() {
        super.refresh();
        if (getFragmentContext() != null){
            if (AppUtils.isNetworkAvailable(getFragmentContext())){
                // Every refresh requests the current page filtered by the keyword from the
                // arguments.
                loadPage(keyword);
            }else {
                AppUtils.showToast(getFragmentContext(), "网络已断开...");
            }
        }
    }


    @Override
    public void onLazyLoad() {
        // Only the base lazy load runs; the first fetch comes from onViewCreated.
        super.onLazyLoad();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fetch is started each time the view is created.
        refresh();
    }

    public void loadPage(String tag) {
        ApiRequests.getRevelationList(getFragmentContext(), page, tag, new JsonCallback() {
            @Override
            protected void onSuccess(boolean success, Object object, int errorCode, String msg, String userMsg, Object extra) {
                // Forwards the cast response to the callback's own handleResponse, which is
                // distinct from the fragment method of the same name.
                handleResponse(success, (ReportListResponse) object, errorCode, msg, userMsg, extra);
            }

            protected void handleResponse(boolean success, ReportListResponse response, int errorCode, String msg, String userMsg, Object extra) {
                // Calls the base onSuccess with the same arguments before the response is
                // examined.
                super.onSuccess(success, response, errorCode, msg, userMsg, extra);
                // A null response or a null returnCode leads to no list update and no toast.
                // Unlike the main list, no response is cached here.
                if (response != null && response.returnCode != null) {
                    if (response.returnCode.equals("0000")) {
                        SearchReportListFragment.this.handleResponse(response);
                    } else {
                        AppUtils.showToast(SearchReportListFragment.this.getFragmentContext(), response.returnDesc);
                    }
                }
            }

            @Override
            protected void onError(int errorCode, String msg, String userMsg, Object extra) {
                // A failed load is reported to the base class. Only page 1 also shows the empty
                // view, so a failed load-more keeps the rows already on screen.
                SearchReportListFragment.this.onLoadFailed();
                if (page == 1) {
                    SearchReportListFragment.this.showEmptyView(R.string.empty_default_list);
                }
            }

            @Override
            public void onFinish() {
                // Ends the loading state and logs the page that was requested.
                SearchReportListFragment.this.stopLoading();
                d.a("本次报料加载更多结束-> page = " + SearchReportListFragment.this.page);
            }
        });
    }

    /**
     * A non-null list is appended even when it is empty. A null list marks the load as failed. On
     * page 1, an empty list or a null response shows the empty view.
     */
    private void handleResponse(ReportListResponse response) {
        if (response != null){
            if (response.returnData.revelations != null){
                addData(response.returnData.revelations);

                // This check runs after addData, so an empty first page is still passed to the
                // base class before the empty view is shown.
                if (response.returnData.revelations == null || response.returnData.revelations.size() == 0){
                    if (page == 1) {
                        showEmptyView(R.string.empty_default_list);
                    }
                }
            }else {
                onLoadFailed();
            }
        }else{
            if (page == 1) {
                showEmptyView(R.string.empty_default_list);
            }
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
