/*
 * Shows a list of FollowsBean rows fetched from the server for one list type, with pull-to-refresh
 * turned off. newInstance stores the type in the arguments, and initViews reads it back and sets
 * up the row adapter and click handler. onViewCreated calls refresh, which requests the list for
 * that type through loadList. The callback casts the reply to FollowsResponse and appends its rows
 * when the code is "0000"; any other code shows the server's description as a toast. Tapping a row
 * opens a link web view built from the row's info fields and records an analytics event under its
 * catalog name.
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
import com.belvenix.response.entity.FollowsBean;
import com.belvenix.response.entity.FollowsResponse;
import com.belvenix.shakeshake.R;
import com.belvenix.util.AnalyticsUtil;
import com.belvenix.util.IntentLauncher;
import com.belvenix.util.LogUtil;
import com.belvenix.util.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 订阅
 */
public class FollowsFragment extends BaseListFragment<FollowsBean> {

    /**
     * List type sent with every request; read from the "listtype" argument in initViews and stays
     * 0 when no arguments were set.
     */
    public int listType;

    /**
     * Stores the type under the same "listtype" key that initViews reads back.
     */
    public static FollowsFragment newInstance(int type) {
        FollowsFragment fragment = new FollowsFragment();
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
            listAdapter = new ListAdapter<FollowsBean>(getHostActivity(), R.layout.me_commonlist_item) {

                @Override
                protected void convert(ViewHolder vh, FollowsBean entity) {
                    // A row with no entity or no info is skipped; otherwise it shows the title,
                    // add time and logo from info.
                    if (entity != null && entity.info != null) {
                        vh.setText(R.id.textViewTitle, entity.info.title).setText(R.id.tv_time, entity.info.addTime);
                        vh.setVisible(R.id.imageViewPic, true);
                        vh.setImageUrl(getImageContext(), R.id.imageViewPic, entity.info.logo);
                    }

                }
            };
            bindAdapter();
            this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    NBSEventTraceEngine.onItemClickEnter(view, position, this);
                    int pos;
                    // With a header present, ListView positions are one ahead of adapter items, so
                    // position 3 reads item 2.
                    if (listView.getHeaderViewsCount() > 0) {
                        pos = position - 1;
                    } else {
                        pos = position;
                    }
                    // The item opens only when the adapter, the row and its info are all present.
                    if (listAdapter != null && listAdapter.getItem(pos) != null && position <= dataList.size()
                            && listAdapter.getItem(pos).info != null) {
                        FollowsBean entity = listAdapter.getItem(pos);
                        // catalogId and id become strings by concatenation with ""; the empty
                        // strings fill arguments this list does not supply.
                        IntentLauncher.openLinkWebView(getHostActivity(), entity.info.catalogId + "", entity.info.id + "", "", entity.info.title, "", entity.info.logo, entity.info.url,
                                "", entity.info.addTime, entity.info.catalogname, "");
                        // The event uses the catalog name as its category and the title and URL as
                        // its details.
                        AnalyticsUtil.recordNewsEvent(getHostActivity(), "onDetial", entity.info.catalogname, entity.info.title, entity.info.url, null);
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

    public void loadList(int type) {
        ApiRequests.getFollowsList(getHostActivity(), type, new JsonCallback() {

            protected void handleSuccess(boolean isCache, FollowsResponse response, int index, String dtype, String desc, Object data) {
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
                // A failed first page shows the empty message, which is the same string resource
                // the attention list uses.
                onLoadError();
                if (pageIndex == 1) {
                    showEmpty(R.string.empty_attention_news);
                }
            }

            @Override
            protected void onFinish() {
                onLoadFinished();
            }

            @Override
            protected void onSuccess(boolean isCache, Object s, int index, String dtype, String desc, Object data) {
                // The untyped reply is cast to FollowsResponse here before its code is checked.
                handleSuccess(isCache, (FollowsResponse) s, index, dtype, desc, data);
            }
        });

    }

    private void handleResponse(FollowsResponse response) {
        if (response != null) {
            // Rows are appended first; an empty batch then shows the empty message only on page
            // one. A missing follows list counts as a load error.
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
        // Pause and resume report under the same page name, "MeFollowsFragment", so the two calls
        // stay paired.
        AnalyticsUtil.pauseFragment(this, "MeFollowsFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsUtil.resumeFragment(this, "MeFollowsFragment");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads the list as soon as the view exists, since pull-to-refresh is disabled.
        refresh();
    }
}
