/*
 * Records a collapsed group as 0 in the fragment's groupExpandStates array; the expand listener
 * writes 1 at the same index.
 */
package com.belvenix.myfragment;

import android.widget.ExpandableListView;

class ChannelGroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
    final ChannelListFragment channelFragment;

    ChannelGroupCollapseListener(ChannelListFragment fragment) {
        this.channelFragment = fragment;
    }

    @Override
    public void onGroupCollapse(int groupPosition) {
        this.channelFragment.groupExpandStates[groupPosition] = 0;
    }
}
