package com.baidu.cyberplayer.core;

import android.content.Context;

public class ResourceFinder {
    private final Context context;

    public ResourceFinder(Context context) {
        this.context = context;
    }

    public int findId(String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
