/*
 * Forwards a submit's success flag and raw response body unchanged to the owner's result listener,
 * which it reads at response time; with no listener set, the result is dropped.
 */
package com.belvenix.report.request;

import com.belvenix.report.net.ResponseCallback;

class ReportSubmitCallback implements ResponseCallback {

    final ReportService owner;

    ReportSubmitCallback(ReportService owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Boolean success, String result) {
        if (owner.resultListener != null) {
            owner.resultListener.onResult(success, result);
        }
    }
}
