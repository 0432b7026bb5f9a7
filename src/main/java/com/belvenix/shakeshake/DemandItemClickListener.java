/*
 * Plays one fixed video stream through ToastUtil.playVideo whenever any row of DemandActivity's
 * list is clicked. The row position is passed only to the trace calls.
 */
package com.belvenix.shakeshake;

import android.view.View;
import android.widget.AdapterView;

import com.belvenix.util.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DemandItemClickListener implements AdapterView.OnItemClickListener {

    final DemandActivity activity;

    DemandItemClickListener(DemandActivity a) {
        activity = a;
    }
    
    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
            long arg3) {
        NBSEventTraceEngine.onItemClickEnter(arg1, arg2, this);
        // 请在这里添加视频地址
        String url = "http://stream.example/live/hls/stream_sd.m3u8";

        ToastUtil.playVideo(activity, url);
        NBSEventTraceEngine.onItemClickExit();
    }
}
