package com.mj.sdk.playsdk.util;

import android.os.AsyncTask;

import b.ao;
import b.j;
import b.k;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

import java.io.IOException;
import java.util.concurrent.Executor;

/**
 * Failures are posted to client.handler as a FailureTask. Responses are processed by a RequestTask
 * on client.executor.
 */
class HttpCallback implements k {

    final HttpClient client;
    final HttpClient.ResponseHandler callback;

    HttpCallback(HttpClient client, HttpClient.ResponseHandler callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void a(j call, IOException exception) {
        client.handler.post(new FailureTask(this, call, exception));
    }

    @Override
    public void a(j call, ao response) throws IOException {
        HttpClient.RequestTask task = client.new RequestTask(this.callback);
        Executor executor = client.executor;
        ao[] params = new ao[] {response};
        // The instrumentation wrapper is used whenever the task is an AsyncTask.
        if (task instanceof AsyncTask) {
            NBSAsyncTaskInstrumentation.executeOnExecutor((AsyncTask)task,executor,params);
        } else {
            task.executeOnExecutor(executor,params);
        }
    }
}
