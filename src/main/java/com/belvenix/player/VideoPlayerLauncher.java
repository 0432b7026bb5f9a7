package com.belvenix.player;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

/** Opens the video player for a list of play addresses (type 1 live, 2 on-demand program, 3 video). */
public class VideoPlayerLauncher {
    public static void launch(Activity activity, int type, String fid, String tid, String title, ArrayList<String> urls) {
        if (urls == null || urls.isEmpty()) {
            return;
        }
        Intent intent = new Intent(activity, PlayerActivity.class);
        intent.putExtra("VIDEO_TYPE", type);
        intent.putExtra("title", title);
        intent.putExtra("videotitle", title);
        intent.putExtra("tid", tid);
        intent.putExtra("fid", fid);
        intent.putStringArrayListExtra("playlist", urls);
        activity.startActivity(intent);
    }
}
