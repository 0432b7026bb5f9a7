package com.baidu.cyberplayer.subtitle;

import android.content.Context;

import com.baidu.cyberplayer.core.BVideoView;
import com.baidu.cyberplayer.subtitle.utils.SubtitleErrorCallback;

public class SubtitleManager {
    private final SubtitleView view;

    public SubtitleManager(Context context, BVideoView videoView, SubtitleView view, SubtitleErrorCallback callback) {
        this.view = view;
    }

    public void seekTo(int ms) {
    }

    public void releaseSubtitle() {
        if (view != null) {
            view.setText("");
        }
    }
}
