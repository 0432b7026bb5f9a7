package com.pelrelia.android.analytics;

import android.app.Fragment;
import android.os.Bundle;

/**
 * Headless fragment added by FragmentBinder: reports its host page's resume and pause. TARGET_TYPE
 * true tracks a fragment page, false an activity page.
 */
public class BindingFragment extends Fragment {
    private String pageName;
    private boolean targetType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            pageName = args.getString("PageName");
            targetType = args.getBoolean("TARGET_TYPE");
        }
    }

    void setTargetType(boolean targetType) {
        if (isResumed() && this.targetType != targetType) {
            if (targetType) {
                HqyAgent.resumeFragment(getActivity(), pageName);
            } else {
                HqyAgent.pauseFragment(getActivity(), pageName);
            }
        }
        this.targetType = targetType;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (targetType) {
            HqyAgent.resumeFragment(getActivity(), pageName);
        } else {
            HqyAgent.resumePage(getActivity(), pageName);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (targetType) {
            HqyAgent.pauseFragment(getActivity(), pageName);
        } else {
            HqyAgent.pausePage(getActivity(), pageName);
        }
    }
}
