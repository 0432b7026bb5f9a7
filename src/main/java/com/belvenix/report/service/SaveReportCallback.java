/*
 * Receives the success flag and the raw response text after a report save.
 */
package com.belvenix.report.service;

public interface SaveReportCallback {
  void reportSaved(Boolean succeeded, String result);
}
