/*
 * Runnable that ends a page visit: it removes the page's start time from the shared
 * StatService.pageStartTimes map, turns the elapsed time into seconds, posts a PageEvent with the
 * previous page as referrer and records this page as StatService.lastPageId.
 */
package com.tencent.stat;

import android.content.Context;

import com.tencent.stat.event.PageEvent;

final class PageEndTask implements Runnable {
    final StatCallback callback;
    final Context context;
    final String pageId;

    PageEndTask(Context context, String str, StatCallback statCallback) {
        this.context = context;
        this.pageId = str;
        this.callback = statCallback;
    }

    @Override
    public void run() {
        try {
            EventRouter.getInstance(this.context).flush();
            String page = this.pageId;
            Long duration = null;
            synchronized (StatService.pageStartTimes) {
                // Removing rather than reading the entry means a second end call for the same page
                // finds nothing, logs and posts no event.
                Long startTime = (Long) StatService.pageStartTimes.remove(page);
                if (startTime != null) {
                    Long elapsed = Long.valueOf((System.currentTimeMillis() - startTime.longValue()) / 1000);
                    // Elapsed time is truncated to whole seconds and floored at 1, so a page ended
                    // 400 ms after it started reports 1 rather than 0.
                    duration = elapsed.longValue() <= 0 ? 1L : elapsed;
                }
            }
            if (duration == null) {
                StatService.logger.severe("Starttime for PageID:" + page + " not found, lost onResume()?");
                return;
            }
            String previousPage = StatService.lastPageId;
            // A page that ends right after ending itself gets "-" as referrer instead of its own
            // id.
            if (previousPage != null && previousPage.equals(page)) {
                previousPage = "-";
            }
            PageEvent pageEvent = new PageEvent(this.context, previousPage, page, StatService.getSessionId(this.context, false, this.callback), duration, this.callback);
            if (!page.equals(StatService.currentPageId)) {
                StatService.logger.warn("Invalid invocation since previous onResume on diff page.");
            }
            StatService.getHandler(this.context).post(new EventTask(pageEvent));
            StatService.lastPageId = page;
        } catch (Throwable th) {
            StatService.logger.severe(th);
            StatService.reportSdkSelfException(this.context, th);
        }
    }
}
