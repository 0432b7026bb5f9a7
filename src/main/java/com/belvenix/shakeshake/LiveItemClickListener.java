/*
 * Row tap handler for LiveActivity: only position 0 does anything, opening a fixed HLS stream
 * address through ToastUtil.openUrl; taps on any other row are only traced.
 */
package com.belvenix.shakeshake;

import android.view.View;
import android.widget.AdapterView;

import com.belvenix.util.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class LiveItemClickListener implements AdapterView.OnItemClickListener {
    final LiveActivity activity;

    LiveItemClickListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The trace enter and exit calls stay paired on every path, including the ignored
        // positions.
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        if (position == 0) {
            ToastUtil.openUrl(activity, "http://hls.example/live/channel/hls/stream_sd.m3u8");
        }
        NBSEventTraceEngine.onItemClickExit();
    }
}
