package com.belvenix.report.request;

import com.belvenix.report.model.Report;
import com.belvenix.report.net.ResponseCallback;
import com.belvenix.report.request.parse.ReportParser;

class ReportDetailCallback implements ResponseCallback {

    final ReportService owner;

    ReportDetailCallback(ReportService owner) {
        this.owner = owner;
    }

    /**
     * A failed request or parse still calls back, with null, so the caller learns it ended.
     * Exceptions from parsing or from the listener are printed and swallowed.
     */
    @Override
    public void onResult(Boolean success, String result) {
        if (owner.detailListener != null) {
            Report report = null;
            try {
                if (success) {
                    report = ReportParser.parseDetail(result);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                owner.detailListener.onItem(report);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
