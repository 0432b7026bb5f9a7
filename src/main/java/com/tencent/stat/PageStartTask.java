/*
 * Runnable that opens a page visit by recording its start time in the shared
 * StatService.pageStartTimes map, which PageEndTask later removes, and then requests a session id
 * with the second argument true.
 */
package com.tencent.stat;

import android.content.Context;

final class PageStartTask implements Runnable {
    final Context context;
    final String pageId;
    final StatCallback callback;

    PageStartTask(String str, Context context, StatCallback statCallback) {
        this.pageId = str;
        this.context = context;
        this.callback = statCallback;
    }

    @Override
    public void run() {
        try {
            synchronized (StatService.pageStartTimes) {
                // The cap is checked before storing, so once the map holds getMaxPageEvents()
                // entries new pages are refused until some end.
                if (StatService.pageStartTimes.size() >= StatConfig.getMaxPageEvents()) {
                    StatService.logger.error("The number of page events exceeds the maximum value " + Integer.toString(StatConfig.getMaxPageEvents()));
                    return;
                }
                // currentPageId changes even when the duplicate check below then rejects the page.
                StatService.currentPageId = this.pageId;
                if (StatService.pageStartTimes.containsKey(StatService.currentPageId)) {
                    StatService.logger.severe("Duplicate PageID : " + StatService.currentPageId + ", onResume() repeated?");
                    return;
                }
                StatService.pageStartTimes.put(StatService.currentPageId, Long.valueOf(System.currentTimeMillis()));
            }
            StatService.getSessionId(this.context, true, this.callback);
        } catch (Throwable th) {
            StatService.logger.severe(th);
            StatService.reportSdkSelfException(this.context, th);
        }
    }
}
