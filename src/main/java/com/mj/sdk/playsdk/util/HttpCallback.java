/*
 * Adapts OkHttp's callback to HttpClient. Failures are posted to client.handler as a FailureTask.
 * A response is given to a new HttpClient.RequestTask, which runs on client.executor with the
 * Response as its only parameter.
 */
package com.mj.sdk.playsdk.util;

import android.os.AsyncTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

import java.io.IOException;
import java.util.concurrent.Executor;

class HttpCallback implements Callback {

    final HttpClient client;
    final HttpClient.ResponseHandler callback;

    HttpCallback(HttpClient client, HttpClient.ResponseHandler callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException exception) {
        client.handler.post(new FailureTask(this, call, exception));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // A fresh inner task of this client is created for each response, because an AsyncTask
        // instance can be executed only once.
        HttpClient.RequestTask task = client.new RequestTask(this.callback);
        Executor executor = client.executor;
        Response[] params = new Response[] {response};
        // AsyncTasks go through the instrumentation wrapper; the else branch calls
        // executeOnExecutor directly with the same executor and parameters.
        if (task instanceof AsyncTask) {
            NBSAsyncTaskInstrumentation.executeOnExecutor((AsyncTask)task,executor,params);
        } else {
            task.executeOnExecutor(executor,params);
        }
    }
}
