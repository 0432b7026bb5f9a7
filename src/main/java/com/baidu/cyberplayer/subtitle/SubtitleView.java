package com.baidu.cyberplayer.subtitle;

import android.content.Context;
import android.widget.TextView;

public class SubtitleView extends TextView {
    public SubtitleView(Context context) {
        super(context);
    }
}
