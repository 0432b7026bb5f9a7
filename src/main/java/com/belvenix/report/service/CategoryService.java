/*
 * Fetches the category list through the shared base service flow, supplying the category class for
 * parsing and the category list URL.
 */
package com.belvenix.report.service;

import com.belvenix.report.config.UrlConfig;
import com.belvenix.report.models.Category;
import com.belvenix.report.models.query.CategoryQuery;

public class CategoryService extends BaseObjectService<Category, CategoryQuery> {
  @Override
  public Class getClazz() {
    return Category.class;
  }

  @Override
  public String getUrl() {
    return UrlConfig.FETCH_CATEGORY_LIST_URL;
  }
}
