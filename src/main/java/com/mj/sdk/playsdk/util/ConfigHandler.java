/*
 * Turns the config endpoint's reply into stored flags. HttpClient calls onSuccess or onFailure,
 * and handleResponse parses the body as JSON, writes seven flags into PermissionPrefs, then
 * reports to the owning SdkClient. A transport failure, a non-zero status and a JSONException each
 * report false. True is sent only after the last flag has been committed.
 */
package com.mj.sdk.playsdk.util;

import okhttp3.Request;

import com.jalvarix.sdk.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

class ConfigHandler extends HttpClient.ResponseHandler {

    final SdkClient sdkClient;

    ConfigHandler(SdkClient sdkClient) {
        this.sdkClient = sdkClient;
    }

    @Override
    public void onSuccess(Object obj, String result) {
        // The response body arrives as obj and is cast to String; handleResponse takes the result
        // string but does not read it.
        handleResponse((String) obj, result);
    }

    @Override
    public void onFailure(Request request, Exception e) {
        // The request and exception are dropped here; the SdkClient callback only learns that the
        // call failed.
        sdkClient.notifyResult(false);
    }

    public void handleResponse(String obj, String result) {
        try {
            JSONObject response = NBSJSONObjectInstrumentation.init(obj);
            if (response != null) {
                // Only status 0 counts as success; any other value reports false without touching
                // stored flags. getInt throws JSONException when status is absent, which ends in
                // the catch below.
                if(response.getInt("status") == 0){
                    JSONObject object = response.getJSONObject("data");
                    if (object != null){
                        PermissionPrefs prefs = PermissionPrefs.getInstance(sdkClient.context);
                        // The first four keys are required: getString throws JSONException on a
                        // missing key, which aborts with false while flags written earlier stay
                        // committed. An empty value falls back to 1, e.g. status_sdk "" stores 1
                        // and "0" stores 0.
                        if(!StringUtils.isEmpty(object.getString("status_sdk"))){
                            prefs.setSdkPermission(Integer.parseInt(object.getString("status_sdk")));
                        }else {
                            prefs.setSdkPermission(1);
                        }

                        if(!StringUtils.isEmpty(object.getString("status_banner"))){
                            prefs.setShowBanner(Integer.parseInt(object.getString("status_banner")));
                        }else {
                            prefs.setShowBanner(1);
                        }

                        if(!StringUtils.isEmpty(object.getString("status_buy"))){
                            prefs.setShowPayButton(Integer.parseInt(object.getString("status_buy")));
                        }else {
                            prefs.setShowPayButton(1);
                        }

                        if(!StringUtils.isEmpty(object.getString("status_dbscreen"))){
                            prefs.setSupportDoublePlay(Integer.parseInt(object.getString("status_dbscreen")));
                        }else {
                            prefs.setSupportDoublePlay(1);
                        }

                        // The three wm keys are optional: has() guards getString, so an absent or
                        // empty value stores 0 instead of failing.
                        if(object.has("status_wm_version") && !StringUtils.isEmpty(object.getString("status_wm_version"))){
                            prefs.setWmVersion(Integer.parseInt(object.getString("status_wm_version")));
                        }else {
                            prefs.setWmVersion(0);
                        }

                        if(object.has("status_wm_logo") && !StringUtils.isEmpty(object.getString("status_wm_logo"))){
                            prefs.setWmLogo(Integer.parseInt(object.getString("status_wm_logo")));
                        }else {
                            prefs.setWmLogo(0);
                        }

                        if(object.has("status_loading") && !StringUtils.isEmpty(object.getString("status_loading"))){
                            prefs.setWmLoading(Integer.parseInt(object.getString("status_loading")));
                        }else {
                            prefs.setWmLoading(0);
                        }

                        // Reached only after every setter above has committed, so a callback that
                        // reads PermissionPrefs sees the new values.
                        sdkClient.notifyResult(true);
                    }else{
                        sdkClient.notifyResult(false);
                    }
                }else {
                    sdkClient.notifyResult(false);
                }
            }else{
                sdkClient.notifyResult(false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            sdkClient.notifyResult(false);
        }

    }
}
