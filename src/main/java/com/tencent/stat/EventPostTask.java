/*
 * Runnable that, when StatService has a handler for the context, posts to it an OnlineConfig task
 * built with two null arguments; any throwable is logged and reported as an SDK self-exception.
 */
package com.tencent.stat;

import android.content.Context;

final class EventPostTask implements Runnable {
    final Context context;

    EventPostTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        try {
            if (StatService.getHandler(this.context) != null) {
                StatService.getHandler(this.context).post(new OnlineConfig(this.context, null, null));
            }
        } catch (Throwable th) {
            StatService.logger.severe(th);
            StatService.reportSdkSelfException(this.context, th);
        }
    }
}
