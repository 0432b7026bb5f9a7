/*
 * Fetches the event type list through the shared base service flow, supplying the event type class
 * for parsing and its list URL.
 */
package com.belvenix.report.service;

import com.belvenix.report.config.UrlConfig;
import com.belvenix.report.models.EventType;
import com.belvenix.report.models.query.EventTypeQuery;

public class EventTypeService extends BaseObjectService<EventType, EventTypeQuery> {
  @Override
  public Class getClazz() {
    return EventType.class;
  }

  @Override
  public String getUrl() {
    return UrlConfig.FETCH_EVENT_TYPE_LIST_URL;
  }
}
