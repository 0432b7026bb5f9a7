/*
 * Delivers an entity-list response to the owning request's listeners, which it reads at response
 * time. On success it passes rows built as getEntityClass, or null when the body isn't valid JSON.
 * On failure only an error listener, if set, is told.
 */
package com.belvenix.report.request;

import com.belvenix.report.net.ResponseCallback;
import com.belvenix.report.request.parse.EntityParser;

import java.util.List;

class EntityResponseHandler implements ResponseCallback {

    final EntityRequest request;

    EntityResponseHandler(EntityRequest request) {
        this.request = request;
    }

    @Override
    public void onResult(Boolean success, String result) {
        if (success) {
            EntityParser parser = new EntityParser(request.getEntityClass());
            List list = parser.parseList(result, request.paging);
            request.listener.onLoaded(list);
        } else {
            if (request.errorListener != null) {
                request.errorListener.onError();
            }
        }
    }
}
