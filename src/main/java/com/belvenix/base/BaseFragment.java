package com.belvenix.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * 填充 getLayoutId() 的布局，绑定注解视图，然后依次调用 initView(View)、initViews()、initData()
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    protected Activity activity;

    protected abstract int getLayoutId();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initView(view);
        initViews();
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void initView(View view) {
    }

    protected void initViews() {
    }

    public void initData() {
    }

    @Override
    public void onClick(View v) {
    }

    public Activity getHostActivity() {
        return activity != null ? activity : getActivity();
    }

    public Context getHostContext() {
        return getHostActivity();
    }
}
