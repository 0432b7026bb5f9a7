package com.belvenix.player;

import android.app.Activity;

import com.belvenix.util.IntentLauncher;

import java.util.ArrayList;

/** Opens the video player for a list of play addresses (type 1 live, 2 on-demand program, 3 video). */
public class VideoPlayerLauncher {
    public static void launch(Activity activity, int type, String fid, String tid, String title, ArrayList<String> urls) {
        IntentLauncher.startPlayerActivity(activity, type, title, title, tid, fid, urls, null, null);
    }
}
