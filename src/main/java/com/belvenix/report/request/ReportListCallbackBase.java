/*
 * Receives report-list results; the list may be null or may hold nulls.
 */
package com.belvenix.report.request;

import com.belvenix.report.model.Report;

import java.util.List;

public interface ReportListCallbackBase {
    void onItems(List<Report> list);
}
