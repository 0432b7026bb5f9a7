/*
 * Opens the video playing screen for any tapped item in the video list. No extras are set, and the
 * position reaches only the trace engine.
 */
package com.belvenix.myfragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belvenix.shakeshake.VideoViewPlayingActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class VideoItemClickListener implements AdapterView.OnItemClickListener {
    final VideoListFragment videoListFragment;

    VideoItemClickListener(VideoListFragment fragment) {
        this.videoListFragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        Intent intent = new Intent(this.videoListFragment.context, VideoViewPlayingActivity.class);
        this.videoListFragment.startActivity(intent);
        NBSEventTraceEngine.onItemClickExit();
    }
}
