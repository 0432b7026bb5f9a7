/*
 * Requests the reporting policy from the server and applies it both to HqyAgent's runtime settings
 * and to PrefsStore. requestPolicy builds a request body with buildParams. It posts the body to
 * the /policyQuery path of AgentConfig.baseUrl when AgentUtils.canSendRequest allows it. It then
 * reads the data object from the text returned by result.getErrorMessage(). Each policy field has
 * a default that is used when the field is absent.
 */
package com.pelrelia.android.analytics;

import android.content.Context;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
final class PolicyUpdater {

  private final DeviceInfoProvider deviceInfo;
  private Context appContext;

  PolicyUpdater(Context context) {
    appContext = context.getApplicationContext();
    deviceInfo = DeviceInfoProvider.getInstance(context);
  }


  JSONObject buildParams() throws JSONException{
    JSONObject jsonObject = new JSONObject();
    jsonObject.put("appKey",AppInfoUtil.getAppKey(appContext));
    jsonObject.put("userIdentifier", AgentUtils.getUserIdentifier(appContext));
    jsonObject.put("salt", AgentUtils.getSalt(appContext));
    jsonObject.put("wifiMAC",deviceInfo.getMacAddress());
    jsonObject.put("version",AppInfoUtil.getVersionName(appContext));
    jsonObject.put("sessionId",AgentUtils.getSessionId(appContext));
    jsonObject.put("libVersion","1.04");
    jsonObject.put("customLatitude",HqyAgent.customLatitude);
    jsonObject.put("customLongitude",HqyAgent.customLongitude);
    return jsonObject;
  }

  void requestPolicy(){
    JSONObject jsonObject;
    try {
      jsonObject = buildParams();
    }catch (Exception e){
      // If the body cannot be built, the request is skipped silently, with nothing logged.
      return;
    }
    if (AgentUtils.canSendRequest(appContext)){
      RequestResult result = HttpPoster.post(AgentConfig.baseUrl + "/policyQuery",
          NBSJSONObjectInstrumentation.toString(jsonObject));
      try{
        // Unlike optJSONObject, getJSONObject throws when data is missing. Control then jumps to
        // the catch below before any setting has changed.
        jsonObject = NBSJSONObjectInstrumentation.init(result.getErrorMessage()).getJSONObject("data");
        PrefsStore prefs = PrefsStore.getInstance(appContext);
        // A missing autoGetLocation reads as 0, which turns automatic location off. Any nonzero
        // value turns it on, and the same choice is persisted as a boolean.
        int locationStatus = jsonObject.optInt("autoGetLocation");
        if (locationStatus == 0){
          HqyAgent.setAutoLocation(false);
        }else{
          HqyAgent.setAutoLocation(true);
        }
        prefs.putBoolean("locationStatus", locationStatus != 0);
        // This follows the same 0-versus-nonzero rule as autoGetLocation; a missing field means
        // the wifi-only setting is off.
        int onlyWifiStatus = jsonObject.optInt("updateOnlyWifi");
        if (onlyWifiStatus == 0){
          HqyAgent.setUpdateOnlyWifi(false);
        }else{
          HqyAgent.setUpdateOnlyWifi(true);
        }
        prefs.putBoolean("updateOnlyWifiStatus", onlyWifiStatus != 0);
        // reportPolicy defaults to 1 when the field is absent.
        int reportPolicy = jsonObject.optInt("reportPolicy",1);
        AgentUtils.setReportPolicy(appContext,reportPolicy);
        // The value is multiplied by 1000 before it is passed, so the default of 30 becomes 30000.
        int sessionTime = jsonObject.optInt("sessionMillis", 30);
        HqyAgent.setSessionContinueMillis(appContext, sessionTime * 1000);
        int intervalTime = jsonObject.optInt("intervalTime", 1);
        // intervalTime is passed without scaling and defaults to 1. Below it, fileSize defaults to
        // 5, which is stored as 5 * 1024 * 1024 = 5242880.
        HqyAgent.setPostIntervalMillis(appContext, intervalTime);
        // server sends the size in megabytes
        prefs.putInt("fileSize", jsonObject.optInt("fileSize", 5) * 1024 * 1024);
      }catch (JSONException e){
        // A response that is not valid JSON, or that has no data object, is logged here and leaves
        // every setting as it was.
        Logger2.logException("HQYAgent", e);
      }
    }

  }

}
