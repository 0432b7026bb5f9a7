/*
 * Runnable that starts page tracking through StatService.trackBeginPage, using the current
 * activity name as the page id; with a null context it only logs an error.
 */
package com.tencent.stat;

import android.content.Context;

import com.tencent.stat.util.CustomParamsFetcher;

final class PageResumeTask implements Runnable {
    final StatCallback callback;
    final Context context;

    PageResumeTask(Context context, StatCallback statCallback) {
        this.context = context;
        this.callback = statCallback;
    }

    @Override
    public void run() {
        if (this.context == null) {
            StatService.logger.error("The Context of StatService.onResume() can not be null!");
            return;
        }
        StatService.trackBeginPage(this.context, CustomParamsFetcher.getActivityName(this.context), this.callback);
    }
}
