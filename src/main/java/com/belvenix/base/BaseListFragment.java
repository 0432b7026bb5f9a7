package com.belvenix.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvenix.adapter.base.ListAdapter;
import com.belvenix.shakeshake.R;
import com.belvenix.util.ImageLoaders;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉刷新、滑到底加载下一页的列表页。第一页的数据替换列表，之后的页追加。
 * 第一次对用户可见时调用首次加载的回调，之后可见/不可见、恢复/暂停各有回调。
 */
public abstract class BaseListFragment<T> extends BaseFragment {
    protected List<T> dataList = new ArrayList<T>();
    protected List<T> items = dataList;
    protected ListAdapter<T> adapter;
    protected ListAdapter<T> listAdapter;
    protected ListView listView;
    protected SwipeRefreshLayout refreshLayout;
    protected SwipeRefreshLayout swipeRefreshLayout;
    protected int pageIndex = 1;
    protected int page = 1;
    protected boolean isLoading;
    private boolean loadMoreEnabled;
    private View emptyView;
    private TextView emptyText;
    private boolean prepared;
    private boolean firstShown;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_list;
    }

    @Override
    public void initView(View view) {
        listView = (ListView) view.findViewById(android.R.id.list);
        refreshLayout = swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
        emptyView = view.findViewById(R.id.layout_empty);
        emptyText = (TextView) view.findViewById(R.id.tv_empty);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                resetState();
                isLoading = true;
                load();
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && loadMoreEnabled && !isLoading
                        && view.getLastVisiblePosition() >= view.getCount() - 1 && !dataList.isEmpty()) {
                    isLoading = true;
                    page = ++pageIndex;
                    load();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    private void load() {
        refresh();
        loadData();
        refreshData();
    }

    @Override
    protected void initViews() {
        super.initViews();
        initView();
    }

    protected void initView() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        prepared = true;
        if (getUserVisibleHint()) {
            firstShow();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!prepared) {
            return;
        }
        if (isVisibleToUser) {
            if (!firstShown) {
                firstShow();
            } else {
                onShowBanner();
                onFragmentShow();
                onUserVisible();
                onShowFragment();
            }
        } else {
            onHideBanner();
            onFragmentHide();
            onUserInvisible();
            onHideFragment();
        }
    }

    private void firstShow() {
        firstShown = true;
        onFirstShow();
        onFirstUserVisible();
        onLoadFragment();
        onLazyLoad();
        loadInitialData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            onStartBanner();
            onFragmentStart();
            onFragmentResume();
            onStartFragment();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            onStopBanner();
            onFragmentStop();
            onFragmentPause();
            onStopFragment();
        }
    }

    /** 首次可见 */
    public void onFirstShow() {
    }

    public void onFirstUserVisible() {
    }

    public void onLoadFragment() {
    }

    public void onLazyLoad() {
    }

    public void loadInitialData() {
    }

    /** 再次可见 / 不可见 */
    protected void onShowBanner() {
    }

    protected void onFragmentShow() {
    }

    protected void onUserVisible() {
    }

    protected void onShowFragment() {
    }

    protected void onHideBanner() {
    }

    protected void onFragmentHide() {
    }

    protected void onUserInvisible() {
    }

    protected void onHideFragment() {
    }

    /** 可见时恢复 / 暂停 */
    protected void onStartBanner() {
    }

    protected void onFragmentStart() {
    }

    protected void onFragmentResume() {
    }

    protected void onStartFragment() {
    }

    protected void onStopBanner() {
    }

    protected void onFragmentStop() {
    }

    protected void onFragmentPause() {
    }

    protected void onStopFragment() {
    }

    /** 加载当前页（pageIndex / page）：下拉刷新和加载下一页都调用 */
    public void refresh() {
    }

    public void loadData() {
    }

    public void refreshData() {
    }

    /** 回到第一页 */
    public void resetState() {
        pageIndex = page = 1;
    }

    public void addData(List<T> list) {
        if (pageIndex == 1) {
            dataList.clear();
        }
        if (list != null) {
            dataList.addAll(list);
        }
        emptyView.setVisibility(View.GONE);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void handleResponse(List<T> list) {
        addData(list);
    }

    public void setItems(List<T> list) {
        addData(list);
    }

    public void setData(List<T> list) {
        addData(list);
    }

    public void appendData(List<T> list) {
        addData(list);
    }

    public void bindAdapter() {
        if (adapter == null) {
            adapter = listAdapter;
        }
        listAdapter = adapter;
        if (adapter != null) {
            adapter.setDataList(dataList);
            listView.setAdapter(adapter);
        }
    }

    public void setupAdapter() {
        bindAdapter();
    }

    public void setupListView() {
        bindAdapter();
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshLayout.setEnabled(enabled);
        setLoadMoreEnabled(enabled);
    }

    public void setHeaderEnabled(boolean enabled) {
        setRefreshEnabled(enabled);
    }

    public void setPullRefreshDisabled(boolean disabled) {
        setRefreshEnabled(!disabled);
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public void showEmpty(int resId) {
        emptyText.setText(resId);
        emptyView.setVisibility(View.VISIBLE);
    }

    public void showEmptyView(int resId) {
        showEmpty(resId);
    }

    public void showMessage(int resId) {
        showEmpty(resId);
    }

    public void showEmptyView() {
        showEmpty(R.string.empty_default_list);
    }

    /** 加载失败：下一页失败时退回原页 */
    public void onLoadError() {
        if (pageIndex > 1) {
            page = --pageIndex;
        }
        stopLoading();
    }

    public void onLoadFailed() {
        onLoadError();
    }

    public void showError() {
        onLoadError();
    }

    public void stopLoading() {
        isLoading = false;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    public void onLoadComplete() {
        stopLoading();
    }

    public void onLoadFinished() {
        stopLoading();
    }

    public void hideRefresh() {
        stopLoading();
    }

    public void hideLoading() {
        stopLoading();
    }

    public void finishLoading() {
        stopLoading();
    }

    public void stopRefresh() {
        stopLoading();
    }

    public Context getFragmentContext() {
        return getHostContext();
    }

    public Context getImageContext() {
        return getHostContext();
    }

    public Context getImageLoaderContext() {
        return getHostContext();
    }

    public BitmapUtils getBitmapUtils() {
        if (ImageLoaders.getImageUtils() == null) {
            ImageLoaders.setContext(getHostContext().getApplicationContext());
        }
        return ImageLoaders.getImageUtils();
    }
}
