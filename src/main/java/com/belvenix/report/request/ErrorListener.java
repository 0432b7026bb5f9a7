/*
 * Notified when an entity-list request fails; it carries no detail.
 */
package com.belvenix.report.request;

public interface ErrorListener {
    void onError();
}
