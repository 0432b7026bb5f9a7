/*
 * Uploads every cached record to the collector in a loop, deleting the old cache after each
 * accepted batch, until the cache is empty, the network drops, or a request fails. The whole run
 * holds the class lock and sets the static isLoading flag, so runs from different instances
 * execute one after another. Each pass reads the encryption and WiFi-only flags from the
 * SHARED_PREF preferences, and the collector host and HTTPS choice from the application's manifest
 * meta-data.
 */
package com.neusoft.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Base64;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.neusoft.sdk.util.Const;
import com.neusoft.sdk.util.HttpsClient;
import com.neusoft.sdk.util.Utils;

import java.lang.ref.WeakReference;

import org.json.JSONArray;

@NBSInstrumented
public class UploadDataThread implements Runnable {
	/**
	 * Shared by all instances; every exit path clears it before the class lock is released.
	 */
	static boolean isLoading = false;
	/**
	 * Per-instance loop guard, set false to end the loop after a failed upload or an error and
	 * restored to true when run ends.
	 */
	boolean isNetOk = true;
	boolean isback = false;
	private WeakReference<Context> contextRef;

	public UploadDataThread(Context context, boolean isBackground) {
		this.contextRef = new WeakReference<Context>(context);
		this.isback = isBackground;
	}

	@Override
	public void run() {
		synchronized (UploadDataThread.class) {
			if (isLoading) {
				return;
			}
			isLoading = true;
			// Each pass sends the whole current cache; on ok the old cache is deleted and the next
			// pass reads the cache again, stopping once it serializes to an empty array.
			while (isNetOk) {

				if (contextRef != null) {
					try {
						Context context = contextRef.get();
						if (!Utils.isConnect(context)) {
							break;
						}
						SharedPreferences sharedPre = context.getSharedPreferences(
								Const.SHARED_PREF, 0);
						// 判断是否仅在WIFI网络下发送数据
						if (sharedPre.getBoolean(Const.ONLY_WIFI, false)
								&& !Utils.isWifiActive(context)) {
							Utils.logger("e", "ONLY_WIFI\u03aatrue WIFI activity ");
							isLoading = false;
							isNetOk = true;
							return;
						}
						JSONArray cache = DataCore.getInstance()
								.getAllCache(context).getJSONArray("Data");
						String req;
						if(!(cache instanceof JSONArray)){
							req = cache.toString();
						}else{
							req = NBSJSONArrayInstrumentation.toString(cache);
						}
						if ("[]".equalsIgnoreCase(req)) {
							isLoading = false;
							isNetOk = true;
							return;
						} else {
							String url = null;
							Bundle serviceMeta = context.getApplicationContext().getPackageManager()
									.getApplicationInfo(context.getApplicationContext().getPackageName(),
											PackageManager.GET_META_DATA).metaData;
							String serviceUrl = serviceMeta != null
									? serviceMeta.getString("NeuSoftSDK_SERVICE_URL") : null;
							// Falls back to a fixed host when the meta-data key is absent or
							// empty.
							if(serviceUrl==null || "".equals(serviceUrl))
								serviceUrl = "collector.example";
							ApplicationInfo appInfo = context.getPackageManager()
									.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
							// 是否使用HTTPS上传
							String scheme;
							if (appInfo != null && appInfo.metaData != null
									&& appInfo.metaData.containsKey("NeuSoftSDK_HTTPS_FLAG")
									? appInfo.metaData.getBoolean("NeuSoftSDK_HTTPS_FLAG") : false) {
								scheme = "https://";
							} else {
								scheme = "http://";
							}
							url = scheme + serviceUrl +"/ubm/ubm/mbcollect.action";
							// 判断是否加密发送数据
							if (sharedPre.getBoolean(Const.ENCRYPT_FLAG, false)) {
								// Encrypted mode switches endpoint and sends the UTF-8 JSON text
								// Base64-encoded with DEFAULT flags, which breaks long output into
								// lines.
								url = scheme + serviceUrl +"/ubm/ubm/mbandroid2collect.action";
								byte[] encode = Base64.encode(req.getBytes("UTF-8"),
										Base64.DEFAULT);
								req = new String(encode);
							}
							Utils.logger("d", "UploadDataThread:HTTP url: " + url);
							HttpsClient client = new HttpsClient(url);
							Utils.logger("d", "UploadDataThread:HTTP data: " + req);
							String status = client.requestHttp(context, req, "POST");
							if ("ok".equals(status)) {
								// Only a reply of exactly ok counts as success.
								DataCore.getInstance().deleteOldCache(context);
							} else {
								Utils.logger("e", "Upload data fail.");
								isNetOk = false;
								break;
							}
						}
					} catch (Exception e) {
						Utils.logger("e", "UploadDataThread error", e);
						isLoading = false;
						isNetOk = false;
						break;
					}

				} else {
					Utils.logger("e", "UploadDataThread context is null");
					isNetOk = false;
					break;
				}
			}
			isLoading = false;
			isNetOk = true;
		}
	}
}
