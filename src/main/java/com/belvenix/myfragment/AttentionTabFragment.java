package com.belvenix.myfragment;

import android.os.Bundle;

import com.belvenix.myfragment.attention.AttentionFragment;

/**
 * 关注: the media tab's page for catalogs of appType 2, the user's followed accounts.
 */
public class AttentionTabFragment extends AttentionFragment {

    public AttentionTabFragment() {
        Bundle args = new Bundle();
        args.putInt("listtype", 4);
        setArguments(args);
    }
}
