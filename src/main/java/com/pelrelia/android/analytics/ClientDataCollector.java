package com.pelrelia.android.analytics;

import android.content.Context;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the full device and app record and posts it to /clientData, caching it when it cannot be
 * sent.
 */
@NBSInstrumented
final class ClientDataCollector {
    private final Context context;
    private final String platform = "android";
    private final DeviceInfoProvider phoneInfo;
    private final DeviceBuildInfo buildInfo;
    private final PackageHelper appInfo;

    /**
     * Build info is captured here, so screen values reflect the moment of construction, not of
     * upload.
     */
    ClientDataCollector(Context context) {
        this.context = context;
        phoneInfo = DeviceInfoProvider.getInstance(context);
        buildInfo = new DeviceBuildInfo(context);
        appInfo = PackageHelper.getInstance(context);
    }

    /**
     * A single JSONException drops the whole record, and upload then sends nothing.
     */
    JSONObject toJson() throws JSONException {
        JSONObject clientInfo = new JSONObject();
        clientInfo.put("buildInfo", buildInfo.toJson());
        clientInfo.put("deviceId", phoneInfo.getUniqueId());
        clientInfo.put("androidId", phoneInfo.getAndroidId());
        clientInfo.put("osVersion", phoneInfo.getOsVersion2());
        clientInfo.put("platform", platform);
        clientInfo.put("language", phoneInfo.getLanguage2());
        clientInfo.put("appKey", AppInfoUtil.getAppKey(context));
        clientInfo.put("mobileDevice", true);
        clientInfo.put("phoneType", phoneInfo.getPhoneType2());
        clientInfo.put("imei", phoneInfo.getImei());
        clientInfo.put("imsi", phoneInfo.getImsi());
        clientInfo.put("mccmnc", phoneInfo.getNetworkOperator2());
        clientInfo.put("cellId", phoneInfo.getCellId());
        clientInfo.put("lac", phoneInfo.getLocationAreaCode());
        clientInfo.put("network", phoneInfo.getNetworkType());
        clientInfo.put("time", phoneInfo.getCurrentTime());
        clientInfo.put("version", AppInfoUtil.getVersionName(context));
        clientInfo.put("userIdentifier", AgentUtils.getUserIdentifier(context));
        clientInfo.put("deviceName", phoneInfo.getDeviceModel());
        clientInfo.put("wifiMAC", phoneInfo.getMacAddress());
        clientInfo.put("havebt", phoneInfo.isBluetoothAvailable());
        clientInfo.put("btInfo", phoneInfo.getBluetoothInfo());
        clientInfo.put("havewifi", phoneInfo.isWifiConnected());
        clientInfo.put("havegravity", phoneInfo.isGravityAvailable());
        clientInfo.put("sessionId", AgentUtils.getSessionId(context));
        clientInfo.put("salt", AgentUtils.getSalt(context));
        clientInfo.put("libVersion", "1.04");
        // Location is refreshed before haveGPS is read, so the flag reflects this refresh.
        phoneInfo.updateLocation();
        clientInfo.put("haveGPS", phoneInfo.hasLocation());
        // Coordinates are sent only when location is enabled. haveGPS is sent either way.
        if (AgentUtils.isLocationEnabled(context)) {
            clientInfo.put("latitude", phoneInfo.getLatitude());
            clientInfo.put("longitude", phoneInfo.getLongitude());
        }
        clientInfo.put("customLatitude", HqyAgent.customLatitude);
        clientInfo.put("customLongitude", HqyAgent.customLongitude);
        AppInfo appInfo1 = appInfo.loadAppPackageInfo();
        // The "apkIno" key is left out when package info cannot be loaded.
        if (appInfo1 != null) {
            clientInfo.put("apkIno", appInfo1.toJson());
        }
        clientInfo.put("channelId", appInfo.getMetaData("HQY_CHANNEL"));
        clientInfo.put("emulator", EmulatorDetector.getInstance().isEmulator());
        return clientInfo;
    }


    /**
     * A new session id is only logged here. The record reads the id through getSessionId.
     */
    void judgeSession(Context context) {
        Logger2.info("HQYAgent", SessionTracker.class, "judgeSession on clientData");
        try {
            if (AgentUtils.isNewSessionNeeded(context)) {
                Logger2.info("HQYAgent", SessionTracker.class, "New SessionId is " + AgentUtils.newSessionId(context));
            }
        } catch (Exception e) {
            Logger2.logException("HQYAgent", e);
        }
    }

    void upload() {
        // The session check runs before toJson reads the session id.
        judgeSession(context);

        JSONObject root = new JSONObject();
        JSONObject clientData;

        try {
            clientData = toJson();
        } catch (Exception e) {
            Logger2.logException("HQYAgent", e);
            return;
        }
        try {
            // The body is {"data": [clientData]}, the same shape the cache uploader sends.
            root.put("data", new JSONArray().put(clientData));
        } catch (JSONException e) {
            Logger2.logException("HQYAgent", e);
        }

        // On failure or with no network, the one record is saved under clientData, the name
        // CacheUploader sends to /clientData.
        if (AgentUtils.isNetworkOk(context)) {
            final RequestResult result = HttpPoster.post(AgentConfig.baseUrl + "/clientData",
                    NBSJSONObjectInstrumentation.toString(root));
            if (!result.isSuccess()) {
                Logger2.error("HQYAgent", ClientDataCollector.class, "Error Code=" + result.getErrorMessage());
                AgentUtils.saveRecord("clientData", clientData, context);
            }
        } else {
            AgentUtils.saveRecord("clientData", clientData, context);
        }
    }


}
