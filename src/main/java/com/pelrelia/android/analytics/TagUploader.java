/*
 * Sends one device tag record to the server, or stores it in the "tags" cache when it cannot.
 * buildPayload gathers the tag with the app key, session, user identifier, salt, Wi-Fi MAC
 * address, version and custom location into one JSON object. upload wraps that object in a "data"
 * array. It posts immediately only under the POST_NOW send policy with a network available.
 */
package com.pelrelia.android.analytics;

import android.content.Context;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
final class TagUploader {

    private Context appContext;
    private DeviceInfoProvider wifiInfo;
    private String tag;

    TagUploader(Context context, String tag) {
        this.appContext = context.getApplicationContext();
        this.tag = tag;
        this.wifiInfo = DeviceInfoProvider.getInstance(context);
    }

    private JSONObject buildPayload() throws JSONException {
        JSONObject object = new JSONObject();

        object.put("tag", tag);
        object.put("salt", AgentUtils.getSalt(appContext));
        object.put("wifiMAC", wifiInfo.getMacAddress());
        object.put("appKey", AppInfoUtil.getAppKey(appContext));
        object.put("sessionId", AgentUtils.getSessionId(appContext));
        object.put("userIdentifier", AgentUtils.getUserIdentifier(appContext));
        object.put("libVersion", "1.04");
        object.put("version", AppInfoUtil.getVersionName(appContext));
        object.put("customLatitude", HqyAgent.customLatitude);
        object.put("customLongitude", HqyAgent.customLongitude);

        return object;
    }

    void upload() {
        JSONObject packet;

        try {
            packet = buildPayload();
        } catch (Exception e) {
            Logger2.logException("HQYAgent", e);
            // If the payload cannot be built, nothing is sent or cached.
            return;
        }

        JSONObject data = new JSONObject();

        try {
            // The request body is {"data":[packet]}, while the cache below stores the bare packet.
            data.put("data", new JSONArray().put(packet));
        } catch (JSONException e) {
            Logger2.logException("HQYAgent", e);
        }

        if (AgentUtils.getSendPolicy(appContext) == HqyAgent.SendPolicy.POST_NOW && AgentUtils.isNetworkAvailable(appContext)) {
            String url = AgentConfig.baseUrl + "/tag";
            RequestResult requestResult = HttpPoster.post(url, data instanceof JSONObject? NBSJSONObjectInstrumentation.toString((JSONObject)data): data.toString());

            if (!requestResult.isSuccess()) {
                Logger2.error("HQYAgent", TagUploader.class, "Message=" + requestResult.getErrorMessage());
                // A failed post, including any non-200 status, keeps the packet in the cache
                // instead of dropping it.
                AgentUtils.saveToCache("tags", packet, appContext);
                return;
            }

            return;
        }

        // Any other send policy, or no network, caches the packet without making a request.
        AgentUtils.saveToCache("tags", packet, appContext);
    }

}
