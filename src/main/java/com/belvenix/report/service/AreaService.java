/*
 * Fetches the area list through the shared base service flow, supplying the area class for parsing
 * and the area list URL.
 */
package com.belvenix.report.service;

import com.belvenix.report.config.UrlConfig;
import com.belvenix.report.models.Area;
import com.belvenix.report.models.query.AreaQuery;

public class AreaService extends BaseObjectService<Area, AreaQuery> {
  @Override
  public Class getClazz() {
    return Area.class;
  }

  @Override
  public String getUrl() {
    return UrlConfig.FETCH_AREA_LIST_URL;
  }
}
