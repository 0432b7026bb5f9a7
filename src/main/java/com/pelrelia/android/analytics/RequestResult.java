/*
 * Holds the outcome of one HTTP post: a success flag, false until set, and an error message, null
 * until set.
 */
package com.pelrelia.android.analytics;

final class RequestResult {

    private boolean success;
    private String errorMessage;

    void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    void setSuccess(boolean success) {
        this.success = success;
    }

    boolean isSuccess() {
        return success;
    }

    String getErrorMessage() {
        return errorMessage;
    }
}
