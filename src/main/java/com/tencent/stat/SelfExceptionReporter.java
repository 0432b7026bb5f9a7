/*
 * Runnable that, only while StatConfig reports automatic exception catching enabled, wraps a
 * throwable in an ErrorEvent with code 99 and the current session id and posts it to the handler.
 * Its own failures are only logged, not reported again.
 */
package com.tencent.stat;

import android.content.Context;

import com.tencent.stat.event.ErrorEvent;

final class SelfExceptionReporter implements Runnable {
    final Context context;
    final Throwable error;

    SelfExceptionReporter(Context context, Throwable th) {
        this.context = context;
        this.error = th;
    }

    @Override
    public final void run() {
        try {
            if (StatConfig.isAutoExceptionCaught()) {
                ErrorEvent errorEvent = new ErrorEvent(this.context, StatService.getSessionId(this.context, false, null), 99, this.error, null);
                if (StatService.getHandler(this.context) != null) {
                    StatService.getHandler(this.context).post(new EventTask(errorEvent));
                }
            }
        } catch (Throwable th) {
            StatService.logger.severe("reportSdkSelfException error: " + th);
        }
    }
}
