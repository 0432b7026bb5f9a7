/*
 * Binds a page name to an Activity or platform Fragment by adding a headless BindingFragment,
 * tagged "HQY_BINDING_FRAGMENT_", to its fragment manager. The name goes in "PageName" and the
 * "TARGET_TYPE" flag is false for activities and true for fragments. A later bind that finds the
 * tag only re-attaches a detached fragment and never rewrites its arguments, so updateTargetType
 * is the only way to change the flag afterwards.
 */
package com.pelrelia.android.analytics;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;

final class FragmentBinder {

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    static void bindActivity(@NonNull Activity activity) {
        String activityName = activity.getComponentName().getClassName();
        attachBindingFragment(activity.getFragmentManager(), activityName, false);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    static void bindFragment(@NonNull android.app.Fragment fragment) {
        String fragmentName = ScreenTracker.getFragmentName(fragment);
        attachBindingFragment(fragment.getChildFragmentManager(), fragmentName, true);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    static void bindFragmentWithName(@NonNull android.app.Fragment fragment, String personalizedName) {
        String fragmentName = ScreenTracker.getFragmentName(fragment);
        String bindName = personalizedName;
        if (fragmentName != null) {
            // Example: fragment name "HomeFragment" and personalizedName "Feed" give
            // "HomeFragment##@#hqy#@##Feed"; a null fragment name leaves just "Feed".
            bindName = fragmentName + "##@#hqy#@##" + personalizedName;
        }
        attachBindingFragment(fragment.getChildFragmentManager(), bindName, true);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    static void updateTargetType(@NonNull android.app.Fragment fragment, boolean targetType) {
        if (fragment.isAdded()) {
            android.app.FragmentManager fragmentManager = fragment.getChildFragmentManager();
            Fragment bodyFragment = fragmentManager.findFragmentByTag("HQY_BINDING_FRAGMENT_");
            if (bodyFragment != null) {
                // Assumes any fragment under this tag is a BindingFragment; another type would
                // throw ClassCastException.
                BindingFragment hybridFragment = (BindingFragment) bodyFragment;
                hybridFragment.setTargetType(targetType);
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    private static void attachBindingFragment(@NonNull android.app.FragmentManager fragmentManager, String pageName, boolean targetType) {
        BindingFragment bodyFragment = null;
        BindingFragment fragment = (BindingFragment) fragmentManager.findFragmentByTag("HQY_BINDING_FRAGMENT_");

        if (fragment == null) {
            bodyFragment = new BindingFragment();
            Bundle args = new Bundle();
            args.putString("PageName", pageName);
            args.putBoolean("TARGET_TYPE", targetType);
            bodyFragment.setArguments(args);

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(bodyFragment, "HQY_BINDING_FRAGMENT_");
            // commit only schedules the transaction, so a second call before it runs does not find
            // this fragment by tag.
            transaction.commit();
        } else {
            // isDetached needs API 13 (HONEYCOMB_MR2); below that, an existing fragment is left as
            // it is.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2 && fragment.isDetached()) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.attach(fragment);
                transaction.commit();
            }
        }
    }
}
