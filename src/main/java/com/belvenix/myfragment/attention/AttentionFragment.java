/*
 * Shows a list of AttentionBean rows fetched from the server for one list type, with
 * pull-to-refresh turned off. newInstance stores the type in the arguments, and initViews reads it
 * back and sets up the row adapter and click handler. onViewCreated calls refresh, which requests
 * the list for that type through loadList. The callback casts the reply to AttentionResponse and
 * appends its rows when the code is "0000"; any other code shows the server's description as a
 * toast. Tapping a row opens a web view on a search URL built from the row's FollowID and records
 * an analytics event.
 */
package com.belvenix.myfragment.attention;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import com.belvenix.adapter.base.ListAdapter;
import com.belvenix.adapter.base.ViewHolder;
import com.belvenix.api.ApiRequests;
import com.belvenix.base.BaseListFragment;
import com.belvenix.http.callback.JsonCallback;
import com.belvenix.response.entity.AttentionBean;
import com.belvenix.response.entity.AttentionResponse;
import com.belvenix.shakeshake.R;
import com.belvenix.util.AnalyticsUtil;
import com.belvenix.util.IntentLauncher;
import com.belvenix.util.LogUtil;
import com.belvenix.util.RequestUrls;
import com.belvenix.util.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 关注
 */
public class AttentionFragment extends BaseListFragment<AttentionBean> {

    /**
     * List type sent with every request; read from the "listtype" argument in initViews and stays
     * 0 when no arguments were set.
     */
    public int listType;

    /**
     * Stores the type under the same "listtype" key that initViews reads back.
     */
    public static AttentionFragment newInstance(int type) {
        AttentionFragment fragment = new AttentionFragment();
        Bundle args = new Bundle();
        args.putInt("listtype", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        super.initViews();

        setPullRefreshDisabled(true);

        // Without arguments, neither the adapter nor the click listener is created here.
        if (getArguments() != null) {
            listType = getArguments().getInt("listtype");
            LogUtil.logInfo(LogUtil.getCallerInfo(), "===list size:" + dataList.size());
            listAdapter = new ListAdapter<AttentionBean>(getHostActivity(), R.layout.me_attentionlist_item) {

                @Override
                protected void convert(ViewHolder vh, AttentionBean entity) {
                    // A row with no entity or no info is skipped, so its views are not updated in
                    // this call.
                    if (entity != null && entity.info != null) {
                        // The title text comes from FollowID and the description from info.desc.
                        vh.setText(R.id.textViewTitle, entity.FollowID).setText(R.id.tv_desc, entity.info.desc);
                        vh.setImageUrl(getImageContext(), R.id.iv_icon, entity.info.verifyLogo);
                        vh.setVisible(R.id.iv_circle_pic, true);
                        vh.setImageUrl(getImageContext(), R.id.iv_circle_pic, entity.info.avatar);
                    }

                }
            };
            bindAdapter();
            this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    NBSEventTraceEngine.onItemClickEnter(view, position, this);
                    // With a header present, ListView positions are one ahead of adapter items, so
                    // tapping position 3 reads item 2. The offset is 1 whenever any header exists.
                    int pos;
                    if (listView.getHeaderViewsCount() > 0) {
                        pos = position - 1;
                    } else {
                        pos = position;
                    }
                    // The item opens only when the adapter, the row and its info are all present.
                    if (listAdapter != null && listAdapter.getItem(pos) != null && listAdapter.getItem(pos).info != null && position <= dataList.size()) {
                        AttentionBean entity = listAdapter.getItem(pos);
                        // The fixed first argument 4 and the FollowID build the search URL; the
                        // same URL goes to both the web view and the analytics event.
                        String searchUrl = RequestUrls.gzSearchUrl(4, entity.FollowID);
                        IntentLauncher.openWebView(getHostActivity(), entity.FollowID, entity.info.desc, entity.info.avatar, searchUrl);
                        //记录用户点击事件统计
                        AnalyticsUtil.recordNewsEvent(getHostActivity(), "onDetial", "关注内容", entity.FollowID, searchUrl, null);
                        // The exit hook must run before the early return, because that return
                        // skips the exit call below.
                        NBSEventTraceEngine.onItemClickExit();
                        return;
                    }
                    NBSEventTraceEngine.onItemClickExit();
                }
            });
        }

    }

    /**
     * Requests the list for the given type; the callback feeds the base list's data, error and
     * finish handlers.
     */
    public void loadList(int type) {
        ApiRequests.getAttentionList(getHostActivity(), type, new JsonCallback() {

            @Override
            protected void onSuccess(boolean isCache, Object s, int index, String dtype, String desc, Object data) {
                // The callback gets an untyped object, which is cast here before the code is
                // checked.
                handleSuccess(isCache, (AttentionResponse) s, index, dtype, desc, data);
            }

            protected void handleSuccess(boolean isCache, AttentionResponse response, int index, String dtype, String desc, Object data) {
                // A null response or null returnCode is ignored; "0000" means success, and any
                // other code shows returnDesc as a toast.
                if (response != null && response.returnCode != null) {
                    if (response.returnCode.equals("0000")) {
                        handleResponse(response);
                    } else {
                        ToastUtil.show(getHostActivity(), response.returnDesc);
                    }
                }
            }

            @Override
            protected void onError(int index, String dtype, String desc, Object data) {
                // A failed first page shows the empty message; a failed later page only reports
                // the error and keeps the rows already shown.
                onLoadError();
                if (pageIndex == 1) {
                    showEmpty(R.string.empty_attention_news);
                }
            }

            @Override
            protected void onFinish() {
                onLoadFinished();
            }
        });

    }


    private void handleResponse(AttentionResponse response) {
        if (response != null) {
            // Rows are appended first; an empty batch then shows the empty message only on page
            // one, so an empty later page leaves earlier rows visible. A missing follows list
            // counts as a load error.
            if (response.returnData.follows != null) {
                addData(response.returnData.follows);
                if (response.returnData.follows == null || response.returnData.follows.size() == 0) {
                    if (pageIndex == 1) {
                        showEmpty(R.string.empty_attention_news);
                    }
                }
            } else {
                onLoadError();
            }
        } else {
            // A null response shows the empty message only on page one.
            if (pageIndex == 1) {
                showEmpty(R.string.empty_attention_news);
            }
        }
    }


    @Override
    public void refresh() {
        // The base refresh runs first, so whatever it sets up is in place before the request goes
        // out.
        super.refresh();
        loadList(listType);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume report under the same page name, "MeAttentionFragment", so the two
        // calls stay paired.
        AnalyticsUtil.pauseFragment(this, "MeAttentionFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsUtil.resumeFragment(this, "MeAttentionFragment");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads the list as soon as the view exists; with pull-to-refresh disabled, this call and
        // any later refresh calls are what load it.
        refresh();
    }
}
