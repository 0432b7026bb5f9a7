/*
 * Fetches the content type list through the shared base service flow, supplying the content type
 * class for parsing and its list URL.
 */
package com.belvenix.report.service;

import com.belvenix.report.config.UrlConfig;
import com.belvenix.report.models.ContentType;
import com.belvenix.report.models.query.ContentTypeQuery;

public class ContentTypeService extends BaseObjectService<ContentType, ContentTypeQuery> {
  @Override
  public Class getClazz() {
    return ContentType.class;
  }

  @Override
  public String getUrl() {
    return UrlConfig.FETCH_CONTENT_TYPE_LIST_URL;
  }
}
