/*
 * Passes the reports parsed from a successful list response to the owner's list listener, after
 * the owner's paging total has been updated. On failure nothing is called. The list is null when
 * the body isn't valid JSON, and exceptions from parsing or from the listener are printed and
 * swallowed.
 */
package com.belvenix.report.request;

import com.belvenix.report.model.Report;
import com.belvenix.report.net.ResponseCallback;
import com.belvenix.report.request.parse.ReportParser;

import java.util.List;

class ReportListCallback implements ResponseCallback {

    final ReportService owner;

    ReportListCallback(ReportService owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Boolean success, String result) {
        if (success) {
            try {
                List<Report> list = ReportParser.parseList(result, owner.paging);
                owner.listListener.onItems(list);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
