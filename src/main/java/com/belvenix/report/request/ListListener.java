/*
 * Receives parsed entity rows; the list may be null or may hold nulls.
 */
package com.belvenix.report.request;

import com.belvenix.report.model.NamedEntity;

import java.util.List;

public interface ListListener<T extends NamedEntity> {

    void onLoaded(List<T> list);

}
