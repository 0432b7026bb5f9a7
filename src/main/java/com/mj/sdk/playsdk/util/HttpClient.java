package com.mj.sdk.playsdk.util;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Form posts through OkHttp; the handler hears the answer or the failure on the main thread. */
public class HttpClient {
    private static HttpClient instance;
    private final OkHttpClient client = new OkHttpClient();
    final Handler handler = new Handler(Looper.getMainLooper());
    final Executor executor = Executors.newSingleThreadExecutor();

    public abstract static class ResponseHandler {
        public abstract void onSuccess(Object body, String result);

        public abstract void onFailure(Request request, Exception e);
    }

    public static synchronized void post(String url, ResponseHandler responseHandler, Map<String, String> form) {
        if (instance == null) {
            instance = new HttpClient();
        }
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> e : form.entrySet()) {
            body.add(e.getKey(), e.getValue());
        }
        instance.client.newCall(new Request.Builder().url(url).post(body.build()).build())
                .enqueue(new HttpCallback(instance, responseHandler));
    }

    void notifyFailure(Request request, IOException e, ResponseHandler responseHandler) {
        responseHandler.onFailure(request, e);
    }

    /** Reads the answer off the main thread; a non-2xx answer or a read error is a failure. */
    class RequestTask extends AsyncTask<Response, Void, Object> {
        private final ResponseHandler responseHandler;
        private Request request;

        RequestTask(ResponseHandler responseHandler) {
            this.responseHandler = responseHandler;
        }

        @Override
        protected Object doInBackground(Response... responses) {
            request = responses[0].request();
            try (Response response = responses[0]) {
                if (!response.isSuccessful()) {
                    return new IOException("HTTP " + response.code());
                }
                return response.body().string();
            } catch (IOException e) {
                return e;
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            if (result instanceof IOException) {
                notifyFailure(request, (IOException) result, responseHandler);
            } else {
                responseHandler.onSuccess(result, (String) result);
            }
        }
    }
}
