/*
 * Shows a paged list of report entries from the API, with a search header that opens the search
 * screen and rows that open a detail screen. onViewCreated calls loadData, which checks the
 * network and then calls loadReports for the base class's current page. A successful response goes
 * to showReports, which adds or removes the header and passes entries to appendData, or shows the
 * empty state. The adapter's convert fills each row from a RevelationsBean and shows or hides each
 * optional part according to whether its data is present.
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
import com.belvenix.api.ApiRequests;
import com.belvenix.base.BaseListFragment;
import com.belvenix.http.callback.JsonCallback;
import com.belvenix.report.entity.ReportListResponse;
import com.belvenix.report.entity.RevelationsBean;
import com.belvenix.shakeshake.R;
import com.belvenix.util.AnalyticsUtil;
import com.belvenix.util.IntentLauncher;
import com.belvenix.util.ToastUtil;

public class ReportListFragment extends BaseListFragment<RevelationsBean> {
    /**
     * Page name passed to the analytics pause and resume calls in onPause and onResume.
     */
    private final String TAG = "MyReportListFragment";
    /**
     * Inflated once in initViews. showReports removes it when a response has no entries and adds
     * it back when entries arrive.
     */
    private View headerView;

    private void showReports(ReportListResponse response) {

        // Only a response with at least one entry takes this branch; a null response, null
        // returnData or a null or empty list goes to the empty branch.
        if (response != null && response.returnData != null && response.returnData.revelations != null
                && response.returnData.revelations.size() > 0) {
            // Guards against a second copy of the header. It is only missing here after an empty
            // response removed it, and it is then re-added as not selectable.
            if (listView.getHeaderViewsCount() == 0) {
                listView.addHeaderView(headerView, null, false);
            }
            //添加新数据
            if (response.returnData.revelations != null) {
                appendData(response.returnData.revelations);
            } else {
                stopLoading();
            }
        } else {
            // Empty branch: the header is dropped and the empty message shown. If returnData
            // exists, its null or empty list still goes to appendData; stopLoading is called only
            // when response or returnData is null.
            listView.removeHeaderView(headerView);
            showEmpty(R.string.empty_default_list);
            if (response != null && response.returnData != null) {
                appendData(response.returnData.revelations);
            } else {
                stopLoading();
            }
        }

    }

    @Override
    protected void initViews() {
        super.initViews();
        setLoadMoreEnabled(true);
        // Inflating against listView with attachToRoot false gives the header list layout params
        // without attaching it; it is attached as a header below.
        headerView = LayoutInflater.from(getHostContext()).inflate(R.layout.layout_search_view, listView, false);
        //实例化适配器
        adapter = new ListAdapter<RevelationsBean>(getHostContext(), R.layout.rpt_list_item_report) {
            @Override
            protected void convert(ViewHolder h, RevelationsBean entity) {
                // A null entity leaves every view in the row unchanged.
                if (entity != null) {
                    //设置昵称
                    h.setText(R.id.tv_name, TextUtils.isEmpty(entity.nickName) ? "匿名" : entity.nickName)
                            .setText(R.id.tv_report_time, entity.addTime)
                            .setText(R.id.tv_content, entity.content);
                    //设置事件类型
                    if (!TextUtils.isEmpty(entity.typeName)) {
                        // Each optional view is set visible or hidden in both branches, so a
                        // reused row view cannot keep a previous entry's value.
                        h.setVisible(R.id.tv_event_type, true);
                        h.setText(R.id.tv_event_type, entity.typeName);
                    } else {
                        h.setVisible(R.id.tv_event_type, false);
                    }
                    //设置头像
                    if (entity.avatar == null) {
                        // Only a null avatar uses the fixed image. An empty string still goes to
                        // loadImage, with ic_head as the placeholder.
                        h.setImageResource(R.id.iv_head_img, R.drawable.ic_head);
                    } else {
                        h.loadImage(getActivity(), R.id.iv_head_img, entity.avatar, R.drawable.ic_head);
                    }
                    //设置位置信息
                    if (!TextUtils.isEmpty(entity.location)) {
                        h.setVisible(R.id.tv_area, true);
                        h.setText(R.id.tv_area, entity.location);
                    } else {
                        h.setVisible(R.id.tv_area, false);
                    }
                    //拉取图片资源
                    if (entity.image != null && entity.image.size() > 0) {
                        h.setVisible(R.id.iv_img, true);
                        // Only the first image in the list is shown.
                        h.loadImage(getActivity(), R.id.iv_img, entity.image.get(0), R.drawable.rpt_report_img);
                    } else {
                        h.setVisible(R.id.iv_img, false);
                    }
                    //处理显示视频
                    if (entity.video != null && entity.video.size() > 0) {
                        // Thumbnail comes from the first video entry of type "mp4Address", using
                        // its first format's image field. If no entry matches, url stays null when
                        // passed to loadImage.
                        String url = null;

                        h.setVisible(R.id.iv_video, true);
                        h.setVisible(R.id.rpt_rl_video, true);
                        h.setVisible(R.id.rpt_iv_play, true);
                        for (RevelationsBean.VideoBean bean : entity.video) {
                            if (bean.type.equals("mp4Address")) {
                                url = bean.formats.get(0).image;
                                break;
                            }
                        }
                        h.loadImage(getActivity(), R.id.iv_video, url, R.drawable.ic_head);
                    } else {
                        h.setVisible(R.id.iv_video, false);
                        h.setVisible(R.id.rpt_rl_video, false);
                        h.setVisible(R.id.rpt_iv_play, false);
                    }
                    //处理显示音频
                    if (entity.audio != null && entity.audio.size() > 0) {
                        h.setVisible(R.id.iv_audio, true);
                        // Audio shows only a fixed icon; the audio list is checked for size but
                        // its contents are not used.
                        h.setImageResource(R.id.iv_audio, R.drawable.recordcontent);
                    } else {
                        h.setVisible(R.id.iv_audio, false);
                    }
                }
            }
        };
        setupListView();
        // This first add uses the default, selectable form, unlike the re-add in showReports.
        listView.addHeaderView(headerView);
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentLauncher.startSearchReportActivity(getHostContext());
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Header rows count in position, so with a header, position 1 maps to items index
                // 0.
                int index = position;
                if (listView.getHeaderViewsCount() > 0) {
                    index = position - 1;
                }
                if (items != null && position <= items.size()) {
                    RevelationsBean bean = items.get(index);

                    String url = null;
                    if (bean.video != null) {
                        for (RevelationsBean.VideoBean videoBean : bean.video) {
                            // The detail screen gets the "tsAddress" entry's first format url, not
                            // the "mp4Address" thumbnail. If no entry matches, url stays null.
                            if (videoBean.type.equals("tsAddress")) {
                                url = videoBean.formats.get(0).url;
                                break;
                            }
                        }
                    }
                    IntentLauncher.startReportDetailsActivity(getActivity(), bean.id, url);
                    AnalyticsUtil.recordEventWithUrl(getHostContext(), "onClick", "记者帮", "报料详情", null);
                }
            }
        });
    }


    @Override
    public void loadData() {
        // Base loadData runs first, before the network check.
        super.loadData();
        /*
         * 无网络时停止任务，显示无网络提示
         */

        if (getHostContext() != null) {
            // When offline, only a toast is shown and no request is sent for this page.
            if (!ToastUtil.isNetworkConnected(getHostContext())) {
                ToastUtil.show(getHostContext(), "网络已断开...");
            } else {
                loadReports();
            }
        }
    }

    @Override
    public void resetState() {
        super.resetState();
    }

    @Override
    public void onPause() {
        super.onPause();
        AnalyticsUtil.pauseFragment(this, TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsUtil.resumeFragment(this, TAG);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();
    }


    public void loadReports() {
        // The callback's own page parameter shadows the field, so the handlers below refer to the
        // field as ReportListFragment.this.page.
        ApiRequests.getMyRevelationList(getHostContext(), page, new JsonCallback<ReportListResponse>() {

            @Override
            protected void onSuccess(boolean isFromCache, ReportListResponse data, int page, String timestamp, String statuMsg, Object obj) {
                super.onSuccess(isFromCache, data, page, timestamp, statuMsg, obj);
                if (data != null && data.returnCode != null) {
                    // Only returnCode "0000" reaches showReports; any other code toasts returnDesc
                    // and ends the loading state.
                    if (data.returnCode.equals("0000")) {
                        showReports(data);
                    } else {
                        ToastUtil.show(ReportListFragment.this.getHostContext(), data.returnDesc);
                        stopLoading();
                    }

                } else {
                    // A null body or null returnCode just ends loading, with no message.
                    stopLoading();
                }
            }

            @Override
            protected void onError(int code, String error, String timestamp, Object obj) {
                stopLoading();
                // The empty state is shown only when the first page fails; a failed later page
                // keeps the rows already listed.
                if (ReportListFragment.this.page == 1) {
                    showEmpty(R.string.empty_default_list);
                }
            }

            @Override
            public void onFinish() {
                // The refresh indicator is stopped here, apart from the stopLoading calls in the
                // success and error paths.
                stopRefresh();
                com.liuguangqiang.framework.a.d.a("本次报料加载更多结束-> page = " + ReportListFragment.this.page);
            }
        });
    }
}
