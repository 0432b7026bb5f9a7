/*
 * Sends a list request for one kind of named entity and delivers the parsed rows to a listener. A
 * subclass supplies only the path and the class to build per row. request keeps the paging and
 * listeners in fields that EntityResponseHandler reads when the response arrives, so a later call
 * on the same instance replaces what a pending one will use.
 */
package com.belvenix.report.request;

import com.belvenix.report.model.NamedEntity;
import com.belvenix.report.model.Paging;
import com.belvenix.report.model.brief.BriefReportItem;
import com.belvenix.report.net.HttpClient;
import com.belvenix.report.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public abstract class EntityRequest<T extends NamedEntity, Q extends BriefReportItem> {

    Paging paging;

    ListListener<T> listener;

    ErrorListener errorListener;

    public void request(Q query, Paging paging, ListListener<T> listener, ErrorListener errorListener) {
        this.paging = paging;
        this.listener = listener;
        this.errorListener = errorListener;
        if (this.listener != null) {
            HttpClient.getInstance().request(getPath(), buildParams(query), new EntityResponseHandler(this));
        }
    }

    /**
     * Only non-empty fields are sent: the id goes under entityQuery.name and the title under
     * entityQuery.id. A null query sends no filters.
     */
    protected Map<String, String> buildParams(Q query) {
        Map<String, String> map = new HashMap<>();
        if (query != null) {
            if (!StringUtil.isEmpty(query.getId())) {
                map.put("entityQuery.name", query.getId());
            }
            if (!StringUtil.isEmpty(query.getTitle())) {
                map.put("entityQuery.id", query.getTitle());
            }
        }
        return map;
    }

    public abstract String getPath();

    public abstract Class getEntityClass();
}
