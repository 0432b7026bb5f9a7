/*
 * Opens the V1 thread detail screen for the tapped row of the community list, passing that
 * thread's tid and fid, and plays a slide-in transition.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ListItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final MicroCommunityListActivity activity;

    ListItemClickListener(MicroCommunityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View v, int pos, long id) {
        NBSEventTraceEngine.onItemClickEnter(v, pos, this);
        Intent intent = new Intent(this.activity, MicroCommunityDetailActivity_V1.class);
        // pos is used directly as the index into threadList, so the rows must line up one-to-one
        // with threadList, with no header rows before them.
        intent.putExtra("tid", this.activity.threadList.get(pos).tid);
        intent.putExtra("fid", this.activity.threadList.get(pos).fid);
        this.activity.startActivity(intent);
        this.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
        NBSEventTraceEngine.onItemClickExit();
    }
}
