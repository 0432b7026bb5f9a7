/*
 * Support-library counterpart of FragmentBinder. It binds a page name to an AppCompatActivity or
 * support Fragment by adding a headless SupportBindingFragment tagged "HQY_BINDING_FRAGMENT_",
 * with "PageName" and "TARGET_TYPE" arguments: false for activities, true for fragments. A later
 * bind that finds the tag only re-attaches a detached fragment and keeps its first arguments.
 */
package com.pelrelia.android.analytics;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

final class SupportFragmentBinder {

    static void bindFragment(@NonNull Fragment fragment) {
        String fragmentName = ScreenTracker.getFragmentName(fragment);
        attachBindingFragment(fragment.getChildFragmentManager(), fragmentName, true);
    }

    static void bindFragmentWithName(@NonNull Fragment fragment, String personalizedName) {
        String fragmentName = ScreenTracker.getFragmentName(fragment);
        String bindName = personalizedName;
        if (fragmentName != null) {
            // A null fragment name leaves personalizedName alone as the bind name; otherwise the
            // two are joined by the "##@#hqy#@##" separator.
            bindName = fragmentName + "##@#hqy#@##" + personalizedName;
        }
        attachBindingFragment(fragment.getChildFragmentManager(), bindName, true);
    }

    static void updateTargetType(@NonNull Fragment fragment, boolean targetType) {
        if (fragment.isAdded()) {
            FragmentManager fragmentManager = fragment.getChildFragmentManager();
            Fragment bodyFragment = fragmentManager.findFragmentByTag("HQY_BINDING_FRAGMENT_");
            if (bodyFragment != null) {
                // Assumes any fragment under this tag is a SupportBindingFragment; another type
                // would throw ClassCastException.
                SupportBindingFragment hybridFragment = (SupportBindingFragment) bodyFragment;
                hybridFragment.setTargetType(targetType);
            }
        }
    }

    private static void attachBindingFragment(@NonNull FragmentManager fragmentManager, String pageName, boolean targetType) {
        SupportBindingFragment bodyFragment = null;
        SupportBindingFragment fragment = (SupportBindingFragment) fragmentManager.findFragmentByTag("HQY_BINDING_FRAGMENT_");
        if (fragment == null) {
            bodyFragment = new SupportBindingFragment();
            Bundle args = new Bundle();
            args.putString("PageName", pageName);
            args.putBoolean("TARGET_TYPE", targetType);
            bodyFragment.setArguments(args);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(bodyFragment, "HQY_BINDING_FRAGMENT_");
            // commit only schedules the add, so a repeat call before it runs still finds no
            // fragment by tag.
            transaction.commit();
        } else if (fragment.isDetached()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.attach(fragment);
            transaction.commit();
        }
    }

    static void bindActivity(@NonNull AppCompatActivity activity) {
        // Uses the runtime class name, so a subclass of the activity reports its own name.
        String activityName = activity.getClass().getName();
        attachBindingFragment(activity.getSupportFragmentManager(), activityName, false);
    }

}
