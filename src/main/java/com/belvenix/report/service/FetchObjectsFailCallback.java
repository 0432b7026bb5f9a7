/*
 * Notified, without any details, when a base service object fetch request fails.
 */
package com.belvenix.report.service;

public interface FetchObjectsFailCallback {
  void fetchObjectsFailed();
}
