/*
 * Fetches recommendations over HTTP on whichever thread runs it and hands the raw response text to
 * a callback. It reads the service host and app id from the application's manifest metadata, takes
 * the user id from the stored username or falls back to the device UDID, and builds a GET URL from
 * the scenario and optional item id. The response body is read line by line and concatenated, so
 * line breaks are dropped.
 */
package com.neusoft.sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.neusoft.sdk.util.DeviceInfoUtil;
import com.neusoft.sdk.util.Utils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

@NBSInstrumented
public class QueryRecThread implements Runnable {
    /**
     * A weak reference, so the queued task does not by itself keep the context alive.
     */
    private WeakReference<Context> contextRef;
    private WeakReference<RecResultCallback> callbackRef;
    /**
     * The callback is also held strongly and this field is the one invoked, so the caller's
     * callback stays reachable until the task finishes.
     */
    private RecResultCallback callback;
    private String scenarioId;
    private String itemId;

    public QueryRecThread(Context context, String scenarioId, String itemId, RecResultCallback callback) {
        contextRef = new WeakReference<Context>(context);
        this.scenarioId = scenarioId;
        this.callbackRef = new WeakReference<RecResultCallback>(callback);
        this.callback = callback;
        this.itemId = itemId;
    }

    @Override
    public void run() {
        String jsonString = "";
        if (contextRef != null) {
            try {
                Context context = contextRef.get();
                // When Utils.isConnect reports no connection, no request is made and the callback
                // is not called.
                if (Utils.isConnect(context)) {

                    PackageManager packageManager = context.getApplicationContext().getPackageManager();
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getApplicationContext()
                            .getPackageName(), PackageManager.GET_META_DATA);

                    Bundle meta = applicationInfo.metaData;
                    String serviceUrl = meta != null ? meta.getString("NeuSoftSDK_SERVICE_URL") : null;
                    String appId = meta != null ? meta.getString("NeuSoftSDK_APP_ID") : null;
                    // A missing or empty host in the metadata falls back to the built-in default
                    // host.
                    if (serviceUrl == null || "".equals(serviceUrl))
                        serviceUrl = "rec-server.example";
                    String uid = DBOperate.getUsername(context);
                    if (TextUtils.isEmpty(uid)) {
                        DeviceInfoUtil deviceInfoUtil = new DeviceInfoUtil(context);
                        uid = deviceInfoUtil.getUdidNew();
                    }

                    String url = null;
                    if (itemId == null) {
                        url = "http://" + serviceUrl + "/prophet-rest/rest/scenario/" + appId + "/" + scenarioId + "?" + "userId=" + URLEncoder.encode(uid, "UTF-8");
                    } else {
                        url = "http://" + serviceUrl + "/prophet-rest/rest/scenario/" + appId + "/" + scenarioId + "?" + "userId=" + URLEncoder.encode(uid, "UTF-8") + "&itemId=" + URLEncoder.encode(itemId, "UTF-8");
                    }

                    Utils.logger("E", "queryREC url : " + url);
                    String AddNoticeMessage_String = "";
                    HttpClient httpclient = new DefaultHttpClient();
                    HttpGet httpget = new HttpGet(url);
                    // Any failure of the request or read is swallowed, leaving the response text
                    // empty, and the callback still receives that empty string; the connection
                    // manager is shut down in every case.
                    try {
                        HttpResponse httpResponse = NBSInstrumentation.execute(httpclient, httpget);
                        HttpEntity httpentity = httpResponse.getEntity();
                        if (httpentity != null) {
                            InputStream instream = httpentity.getContent();
                            BufferedReader reader = new BufferedReader(new InputStreamReader(instream));
                            StringBuffer buffer = new StringBuffer();
                            String line = null;
                            while ((line = reader.readLine()) != null) {
                                buffer.append(line);
                            }
                            reader.close();
                            AddNoticeMessage_String = buffer.toString();
                        }
                    } catch (Exception e) {
                    } finally {
                        httpclient.getConnectionManager().shutdown();
                    }
                    jsonString = AddNoticeMessage_String;
                    // The callback runs on the thread executing this task.
                    if (callbackRef != null) {
                        RecResultCallback callback = this.callback;
                        callback.resultHandle(jsonString);
                    }
                }
            } catch (Exception e) {
                Utils.logger("e", "QueryRecThread error", e);
            }
        } else {
            Utils.logger("e", "QueryRecThread context is null");
        }
    }
}
