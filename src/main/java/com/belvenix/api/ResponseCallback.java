/*
 * Typed callback that passes each raw response string and the stored Class to c_2.a and hands the
 * result to onSuccess; the other hooks do nothing.
 */
package com.belvenix.api;

import com.liuguangqiang.framework.a.c_2;

public class ResponseCallback<T> {

    private Class<T> clazz;

    public ResponseCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    public void onStart() {
    }

    public void onSuccess(T t) {
    }

    public void onFinish() {
    }

    // Parses the raw response into the target type.
    public void onResponse(String response) {
        onSuccess(c_2.a(response, clazz));
    }
}
