package com.belvenix.data;

/**
 * Cache-parse callback for AsyncRunner, under the name the reporter list uses.
 */
public class ResponseCallback<T> extends com.belvenix.api.ResponseCallback<T> {
    public ResponseCallback(Class<T> clazz) {
        super(clazz);
    }
}
