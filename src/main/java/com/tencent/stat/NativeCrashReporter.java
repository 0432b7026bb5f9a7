/*
 * Runnable that hands native crash reporting to the handler returned by StatService.getHandler by
 * posting a NativeCrashTask for the context; a null context is logged and dropped, and failures
 * are logged and reported as SDK self-exceptions.
 */
package com.tencent.stat;

import android.content.Context;

final class NativeCrashReporter implements Runnable {
    final Context context;

    NativeCrashReporter(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        if (this.context == null) {
            StatService.logger.error("The Context of StatService.reportNativeCrash() can not be null!");
            return;
        }
        try {
            if (StatService.getHandler(this.context) != null) {
                StatService.getHandler(this.context).post(new NativeCrashTask(this.context));
            }
        } catch (Throwable th) {
            StatService.logger.severe(th);
            StatService.reportSdkSelfException(this.context, th);
        }
    }
}
