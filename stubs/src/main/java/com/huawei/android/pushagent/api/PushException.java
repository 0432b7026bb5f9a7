// Stand-in for the Huawei push agent's exception.
package com.huawei.android.pushagent.api;

public class PushException extends Exception {
    public PushException(String message) {
        super(message);
    }
}
