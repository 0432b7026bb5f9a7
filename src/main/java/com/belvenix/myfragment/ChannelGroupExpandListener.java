/*
 * Records an expanded group as 1 in the fragment's groupExpandStates array; the collapse listener
 * writes 0 at the same index.
 */
package com.belvenix.myfragment;

import android.widget.ExpandableListView;

class ChannelGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    final ChannelListFragment channelFragment;

    ChannelGroupExpandListener(ChannelListFragment fragment) {
        this.channelFragment = fragment;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        this.channelFragment.groupExpandStates[groupPosition] = 1;
    }
}
