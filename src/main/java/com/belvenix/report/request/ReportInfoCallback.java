/*
 * Receives a fetched report detail, or null when the fetch or the parse failed.
 */
package com.belvenix.report.request;

import com.belvenix.report.model.Report;

public interface ReportInfoCallback {
    void onItem(Report report);
}
