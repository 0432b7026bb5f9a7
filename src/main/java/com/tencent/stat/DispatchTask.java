/*
 * Runnable that carries one batch of event payloads and its callback onto the dispatcher's handler
 * thread, where it calls doPost and logs any throwable instead of letting it escape.
 */
package com.tencent.stat;

import java.util.List;

class DispatchTask implements Runnable {
    final SendCallback callback;
    final List list;
    final StatDispatcher dispatcher;

    DispatchTask(StatDispatcher statDispatcher, List list, SendCallback sendCallback) {
        this.dispatcher = statDispatcher;
        this.list = list;
        this.callback = sendCallback;
    }

    @Override
    public void run() {
        try {
            this.dispatcher.doPost(this.list, this.callback);
        } catch (Throwable t) {
            StatDispatcher.log.severe(t);
        }
    }
}
