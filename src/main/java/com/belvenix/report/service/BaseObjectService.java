/*
 * Provides the list fetching shared by the entity services. getObjects turns a query into form
 * parameters and posts them to the subclass URL. On success it parses the response with the
 * subclass class and hands the list to the caller's callback. The callbacks and page info are
 * stored in fields and read back inside the completion listener, so they hold whatever the most
 * recent getObjects call stored.
 */
package com.belvenix.report.service;

import com.belvenix.report.models.BaseObject;
import com.belvenix.report.models.PageInfo;
import com.belvenix.report.models.query.BaseQuery;
import com.belvenix.report.net.HttpUtilityInstance;
import com.belvenix.report.net.OnRequestCompleteListener;
import com.belvenix.report.service.jsonparser.BaseObjectParser;
import com.belvenix.report.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseObjectService<T extends BaseObject, Q extends BaseQuery> {
  private FetchObjectsCallback<T> callback;
  private FetchObjectsFailCallback failCallback;
  private PageInfo pageInfo;

  /**
   * Only a non-empty name and id become parameters. A null query yields an empty map, so the
   * request goes out with no filter.
   */
  protected Map<String, String> buildParams(Q query) {
    Map<String, String> params = new HashMap<>();
    if (query != null) {
      if (!StringUtils.isEmpty(query.getName())) {
        params.put("entityQuery.name", query.getName());
      }
      if (!StringUtils.isEmpty(query.getId())) {
        params.put("entityQuery.id", query.getId());
      }
    }
    return params;
  }

  public abstract Class getClazz();

  public void getObjects(Q query, PageInfo pageInfo, FetchObjectsCallback<T> callback,
      FetchObjectsFailCallback failCallback) {
    this.pageInfo = pageInfo;
    this.callback = callback;
    this.failCallback = failCallback;
    // Without a success callback no request is sent at all. The fail callback is optional and is
    // checked again when the request completes.
    if (this.callback != null) {
      Map<String, String> params = buildParams(query);
      HttpUtilityInstance.getUtility().doPost(getUrl(), params, new OnRequestCompleteListener() {
        @Override
        public void requestComplete(Boolean succeeded, String result) {
          if (succeeded) {
            BaseObjectParser parser = new BaseObjectParser(getClazz());
            // The page info given to getObjects is passed to the parser together with the raw
            // response text.
            List<T> objects = parser.parseBaseObjects(result, BaseObjectService.this.pageInfo);
            BaseObjectService.this.callback.objectsFetched(objects);
          } else {
            if (BaseObjectService.this.failCallback != null) {
              BaseObjectService.this.failCallback.fetchObjectsFailed();
            }
          }
        }
      });
    }
  }

  public abstract String getUrl();
}
