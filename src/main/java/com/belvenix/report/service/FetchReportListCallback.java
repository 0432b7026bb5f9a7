/*
 * Receives the parsed report list after a successful report list request.
 */
package com.belvenix.report.service;

import com.belvenix.report.models.Report;

import java.util.List;

public interface FetchReportListCallback {
  void reportListFetched(List<Report> list);
}
