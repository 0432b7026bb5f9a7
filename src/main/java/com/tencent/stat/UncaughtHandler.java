/*
 * Uncaught-exception handler that, while automatic exception catching is enabled, sends an
 * ErrorEvent with code 2 through the EventRouter, logs the throwable and then passes it on to
 * StatService.originalHandler when one is stored.
 */
package com.tencent.stat;

import android.content.Context;

import com.tencent.stat.event.ErrorEvent;

final class UncaughtHandler implements Thread.UncaughtExceptionHandler {
    final Context context;

    UncaughtHandler(Context context) {
        this.context = context;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        if (StatConfig.isAutoExceptionCaught()) {
            EventRouter.getInstance(this.context).sendEvent(new ErrorEvent(this.context, StatService.getSessionId(this.context, false, null), 2, th, null), null);
            StatService.logger.notice("MTA has caught the following uncaught exception:");
            StatService.logger.error(th);
            if (StatService.originalHandler != null) {
                StatService.logger.notice("Call the original uncaught exception handler.");
                StatService.originalHandler.uncaughtException(thread, th);
                return;
            }
            StatService.logger.notice("Original uncaught exception handler not set.");
        } else if (StatService.originalHandler != null) {
            StatService.originalHandler.uncaughtException(thread, th);
        }
    }
}
