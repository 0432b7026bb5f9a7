/*
 * Sends one batch of event data, chosen by the param string, to the real-time collector endpoint
 * in a single attempt. Unlike the batch uploader it takes no lock, has no loop and no default
 * host: with no connection, no service URL in meta-data, or no events, it returns without sending.
 * The response status is ignored and any exception is only logged.
 */
package com.neusoft.sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.neusoft.sdk.util.Const;
import com.neusoft.sdk.util.HttpsClient;
import com.neusoft.sdk.util.Utils;

import java.lang.ref.WeakReference;

import org.json.JSONArray;

/**
 * 发送实时数据的线程
 */
@NBSInstrumented
public class UploadDataThread2 implements Runnable {

    private WeakReference<Context> contextRef;
    /**
     * Passed unchanged to DataCore.getEventDate to choose which events are sent.
     */
    private String param = null;

    public UploadDataThread2(Context context, String param) {
        this.contextRef = new WeakReference<Context>(context);
        this.param = param;
    }

    @Override
    public void run() {

        if (contextRef != null) {
            try {
                Context context = contextRef.get();
                if (!Utils.isConnect(context)) {
                    return;
                }
                //基础服务地址
                Bundle serviceMeta = context.getApplicationContext().getPackageManager()
                        .getApplicationInfo(context.getApplicationContext().getPackageName(),
                                PackageManager.GET_META_DATA).metaData;
                String serviceUrl = serviceMeta != null
                        ? serviceMeta.getString("NeuSoftSDK_SERVICE_URL") : null;
                // An empty or absent NeuSoftSDK_SERVICE_URL disables real-time upload instead of
                // using a fallback host.
                if(serviceUrl==null || "".equals(serviceUrl))
                    return;
                context.getSharedPreferences(Const.SHARED_PREF, 0);
                // 获取事件数据
                JSONArray cache = DataCore.getInstance().getEventDate(context, param).getJSONArray("Data");
                String req;
                if(!(cache instanceof JSONArray)){
                    req = cache.toString();
                }else{
                    req = NBSJSONArrayInstrumentation.toString(cache);
                }
                // A cache that serializes to [] means nothing to send, so no request is made.
                if ("[]".equalsIgnoreCase(req)) {
                    return;
                } else {
                    ApplicationInfo appInfo = context.getPackageManager()
                            .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                    // 是否使用HTTPS上传
                    String scheme = appInfo != null && appInfo.metaData != null
                            && appInfo.metaData.containsKey("NeuSoftSDK_HTTPS_FLAG")
                            && appInfo.metaData.getBoolean("NeuSoftSDK_HTTPS_FLAG") ? "https://" : "http://";
                	String url = scheme + serviceUrl +"/ubm/ubm/mbrt_collect.action";
                    
                    HttpsClient client = new HttpsClient(url);
                    Utils.logger("d", "UploadDataThread2:HTTP data: " + req);
                    // The returned status is dropped, so a failed send is neither retried nor
                    // reported.
                    client.requestHttp(context, req, "POST");

                }
            } catch (Exception e) {
                Utils.logger("e", "UploadDataThread error", e);
            }

        } else {
            Utils.logger("e", "UploadDataThread context is null");
        }

    }
}
