/*
 * Receives a submit outcome: the success flag and the raw response body.
 */
package com.belvenix.report.request;

public interface ResultListener {
    void onResult(Boolean success, String result);
}
