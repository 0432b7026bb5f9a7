/*
 * Process-wide singleton that fetches the SDK's remote config. init builds merchant, package and
 * timestamp parameters, signs them, removes the secret and posts them to DownloadConfig.apiUrl.
 * ConfigHandler later calls notifyResult, which passes success or failure to the stored
 * SdkCallback. The Context given at first creation is kept for good, and later getInstance calls
 * ignore their argument.
 */
package com.mj.sdk.playsdk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.jalvarix.sdk.util.StringUtils;
import com.mj.sdk.playsdk.config.DownloadConfig;

import java.util.HashMap;
import java.util.Map;

public class SdkClient {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile SdkClient instance = null;

    private SdkCallback callback;
    /**
     * Package-private so that ConfigHandler can open PermissionPrefs with it.
     */
    Context context;

    protected static SdkClient getInstance(Context context) {
        if (instance == null) {
            synchronized (SdkClient.class) {
                if (instance == null) {
                    instance = new SdkClient(context);
                }
            }
        }
        return instance;
    }

    private SdkClient(Context context) {
        this.context = context;
    }

    public void init(SdkCallback callback) {
        // Replaces any earlier callback; only the latest one receives results.
        this.callback = callback;

        Map<String, String> mapParams = new HashMap<String, String>();
        // In debug mode the credentials come from manifest meta-data. A missing entry only shows a
        // toast, and the request is still sent without that parameter.
        if(DownloadConfig.debug ){
            try {
                ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if(appInfo != null ){
                    if(appInfo.metaData != null && !StringUtils.isEmpty(appInfo.metaData.getString("DEVELOPER_MERCHANT_ID"))){
                        mapParams.put("merchant_id",appInfo.metaData.getString("DEVELOPER_MERCHANT_ID"));
                    }else {
                        Toast.makeText(context,"请配置DEVELOPER_MERCHANT_ID",Toast.LENGTH_SHORT).show();
                    }
                    if(appInfo.metaData != null && !StringUtils.isEmpty(appInfo.metaData.getString("DEVELOPER_APP_KEY"))){
                        mapParams.put("app_secret",appInfo.metaData.getString("DEVELOPER_APP_KEY"));
                        // SignUtils reads DownloadConfig.appSecret as its HMAC key, so it has to
                        // be set before sign is called below.
                        DownloadConfig.appSecret = appInfo.metaData.getString("DEVELOPER_APP_KEY");
                    }else {
                        Toast.makeText(context,"请配置DEVELOPER_APP_KEY",Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }else {
            mapParams.put("merchant_id","YOUR_MERCHANT_ID");
            mapParams.put("app_secret","YOUR_APP_SECRET");
            DownloadConfig.appSecret = "1";
        }

        // Both the package name and the millisecond timestamp are covered by the signature.
        mapParams.put("package_name", context.getPackageName());
        mapParams.put("sub_time", "" + System.currentTimeMillis());

        // The order matters: app_secret is joined and signed, e.g.
        // app_secret=..&merchant_id=..&package_name=..&sub_time=.., then removed, so the post
        // carries the sign but not the secret.
        final String sign = SignUtils.sign(ParamJoiner.join(mapParams));
        mapParams.put("sign", sign);
        mapParams.remove("app_secret");
        HttpClient.post(DownloadConfig.apiUrl, new ConfigHandler(this), mapParams);
    }

    void notifyResult(boolean success) {
        // Does nothing if init has never stored a callback.
        if (callback != null) callback.onResult(success);
    }


    public interface SdkCallback {
        public void onResult(boolean success);
    }

}
