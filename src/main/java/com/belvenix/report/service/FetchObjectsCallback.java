/*
 * Receives the parsed object list when a base service fetch succeeds.
 */
package com.belvenix.report.service;

import com.belvenix.report.models.BaseObject;

import java.util.List;

public interface FetchObjectsCallback<T extends BaseObject> {
  void objectsFetched(List<T> list);
}
