/*
 * Fetches key/value parameters from the server and stores each one as a string in PrefsStore.
 * fetchParameters builds the request body with buildParams. It posts the body to the /allParams
 * path of AgentConfig.baseUrl, but only when AgentUtils.canSendRequest allows it. It then reads
 * data.parameters from the text returned by result.getErrorMessage() and saves every entry that
 * has a non-empty key.
 */
package com.pelrelia.android.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
final class ParamsUpdater {

  private final Context appContext;
  private final DeviceInfoProvider deviceInfo;

  ParamsUpdater(Context context) {
    appContext = context.getApplicationContext();
    deviceInfo = DeviceInfoProvider.getInstance(context);
  }


  /**
   * customLatitude and customLongitude are read from HqyAgent's static fields at call time, so the
   * body carries whatever values were set before this call.
   */
  private JSONObject buildParams() throws JSONException {
    JSONObject jsonObject = new JSONObject();
    jsonObject.put("sessionId", AgentUtils.getSessionId(appContext));
    jsonObject.put("appKey", AppInfoUtil.getAppKey(appContext));
    jsonObject.put("userIdentifier", AgentUtils.getUserIdentifier(appContext));
    jsonObject.put("salt", AgentUtils.getSalt(appContext));
    jsonObject.put("wifiMAC", deviceInfo.getMacAddress());
    jsonObject.put("version",AppInfoUtil.getVersionName(appContext));
    jsonObject.put("libVersion", "1.04");
    jsonObject.put("customLatitude", HqyAgent.customLatitude);
    jsonObject.put("customLongitude", HqyAgent.customLongitude);
    return jsonObject;
  }

  void fetchParameters() {
    try {
      JSONObject jsonObject = buildParams();
      // When sending is not allowed, nothing is posted and the stored prefs stay unchanged.
      if (AgentUtils.canSendRequest(appContext)) {
        RequestResult result =
            HttpPoster.post(AgentConfig.baseUrl + "/allParams",
                NBSJSONObjectInstrumentation.toString(jsonObject));
        try {
          Logger2.debug("HQYAgent", ParamsUpdater.class,
              result.getErrorMessage());
          // optJSONObject returns null when data is missing or is not an object, and the method
          // then stores nothing.
          JSONObject dataJsonObject = NBSJSONObjectInstrumentation.init(result.getErrorMessage()).optJSONObject("data");
          if (dataJsonObject != null && dataJsonObject.has("parameters")) {
            JSONArray parametersArray = dataJsonObject.optJSONArray("parameters");
            if (parametersArray != null) {
              for (int i = 0;i < parametersArray.length();i ++){
                JSONObject parameter = parametersArray.optJSONObject(i);
                if (parameter != null){
                  PrefsStore prefs = PrefsStore.getInstance(appContext);
                  String key = parameter.optString("key");
                  String value = parameter.optString("value");
                  // Entries with an empty key are skipped. Entries are written in array order, so
                  // when a key repeats, the last entry is the final write for it.
                  if (!TextUtils.isEmpty(key)) {
                    if (TextUtils.isEmpty(value)) {
                      value = "";
                    }
                    prefs.putString(key, value);
                  }
                }

              }
            }
          }
        } catch (JSONException e) {
          // If the response text is not valid JSON, parsing fails before the loop, so no parameter
          // is stored.
          Logger2.logException("HQYAgent", e);
        }
      }
    }catch (JSONException e){
      // If buildParams fails, control lands here and no request is posted.
      Logger2.logException("HQYAgent",e);
    }
  }

}
