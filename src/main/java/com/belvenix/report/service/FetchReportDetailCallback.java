/*
 * Receives one parsed report, or null when the request or parse failed.
 */
package com.belvenix.report.service;

import com.belvenix.report.models.Report;

public interface FetchReportDetailCallback {
  void reportDetailFetched(Report report);
}
