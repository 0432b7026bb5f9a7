package com.baidu.cyberplayer.utils;

import android.content.Context;

/** The play session reported with each stat: the key, the SDK version and the video. */
public class SessionReporter {
    private static SessionReporter instance;
    String accessKey;
    String sdkVersion;
    String videoUrl;

    public static synchronized SessionReporter getInstance(Context context) {
        if (instance == null) {
            instance = new SessionReporter();
        }
        return instance;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
