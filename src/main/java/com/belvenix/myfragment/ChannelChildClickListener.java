/*
 * Handles a tap on a channel in the expandable channel list. If the channel's cflag matches the
 * saved one, it only returns the host to its middle content. Otherwise it saves the name, cflag
 * and logo, returns to the middle content, and 400 ms later sends a reloadChannel broadcast naming
 * the channel. Group and child positions index both WapiUtil.channelInfo and the fragment's
 * channelNames, so both must be in the same order.
 */
package com.belvenix.myfragment;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ExpandableListView;

import com.belvenix.util.UserPrefs;
import com.belvenix.util.WapiUtil;

class ChannelChildClickListener implements ExpandableListView.OnChildClickListener {
    final ChannelListFragment channelFragment;

    ChannelChildClickListener(ChannelListFragment fragment) {
        this.channelFragment = fragment;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        String currentCflag = UserPrefs.getCflag(this.channelFragment.context);
        // A null saved cflag always counts as a new choice.
        if(currentCflag != null && currentCflag.equals(WapiUtil.channelInfo.data[groupPosition].child[childPosition].cflag)) {
            ((FrameActivity)this.channelFragment.context).backMiddleContent();
        }
        else {
            // Remember the chosen channel, then tell the main content to reload it.
            UserPrefs.setChannel(this.channelFragment.context, this.channelFragment.channelNames.get(groupPosition).get(childPosition));
            UserPrefs.setCflag(this.channelFragment.context, WapiUtil.channelInfo.data[groupPosition].child[childPosition].cflag);
            // An absent or empty logo leaves the saved picture unchanged, though the broadcast
            // still carries the raw logo value.
            if(WapiUtil.channelInfo.data[groupPosition].child[childPosition].logo != null && !"".equals
                    (WapiUtil.channelInfo
                    .data[groupPosition].child[childPosition].logo)) {
                UserPrefs.setPic(this.channelFragment.context, WapiUtil.channelInfo.data[groupPosition].child[childPosition]
                        .logo);
            }

            ((FrameActivity)this.channelFragment.context).backMiddleContent();
            Intent intent = new Intent("reloadChannel");
            intent.putExtra("channelname", this.channelFragment.channelNames.get(groupPosition).get(childPosition));
            intent.putExtra("channelpic", WapiUtil.channelInfo.data[groupPosition].child[childPosition].logo);
            // The broadcast goes out 400 ms after backMiddleContent is called, through a Handler
            // on the calling thread's looper.
            new Handler().postDelayed(new BroadcastRunnable(this, intent), 400);
        }

        // Returning false reports the click as not consumed.
        return false;
    }
}
