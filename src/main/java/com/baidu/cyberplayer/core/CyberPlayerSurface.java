package com.baidu.cyberplayer.core;

import android.content.Context;
import android.view.SurfaceView;

public class CyberPlayerSurface extends SurfaceView {
    public CyberPlayerSurface(Context context) {
        super(context);
    }
}
