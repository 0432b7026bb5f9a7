package com.belvenix.myfragment;

import android.os.Bundle;

import com.belvenix.myfragment.attention.FollowsFragment;

/**
 * 专题: the media tab's page for catalogs of appType 3, the items the user subscribed to.
 */
public class SpecialFragment extends FollowsFragment {

    public SpecialFragment() {
        Bundle args = new Bundle();
        args.putInt("listtype", 1);
        setArguments(args);
    }
}
