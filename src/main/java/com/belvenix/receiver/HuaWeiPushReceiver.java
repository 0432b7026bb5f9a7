/*
 * Handles Huawei push agent events. When a notification is opened or its button is clicked, it
 * cancels the shown notification and turns the JSON in "pushMsg" into a WebViewActivity launch. It
 * falls back to the main activity when redirect_url is absent or the JSON is malformed. Plugin
 * report results, raw push messages and token delivery are only logged, and every event is still
 * passed to the superclass handler.
 */
package com.belvenix.receiver;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.belvenix.shakeshake.WebViewActivity;
import com.huawei.android.pushagent.PushReceiver;
import com.huawei.android.pushagent.api.PushEventReceiver;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class HuaWeiPushReceiver extends PushEventReceiver {

    private final String tag = "HuaWei_PUSH";

    @Override
    public void onEvent(Context context, PushReceiver.Event event,Bundle extras) {
        if (PushReceiver.Event.NOTIFICATION_OPENED.equals(event) || PushReceiver.Event.NOTIFICATION_CLICK_BTN.equals(event)) {
            // 删除通知上的Notification
            int notifyId = extras.getInt("pushNotifyId", 0);
            // The extra defaults to 0 when absent, so cancel runs only for a real notification id.
            if (0 != notifyId) {
                NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                mNotificationManager.cancel(notifyId);
            }
            String content = "收到通知附加消息： " + extras.getString("pushMsg");
            Log.d(tag, content);
            logEvent(0x102, content);
            handleCustomContent(context,extras);
        } else if (PushReceiver.Event.PLUGINRSP.equals(event)) {
            // A type of 1 gives the LBS prefix, 2 gives the TAG prefix, and anything else gives an
            // empty one. For example, type 2 with success logs "TAG report result :true".
            int type = extras.getInt("reportType", -1);
            boolean result = extras.getBoolean("isReportSuccess", false);
            String reportType = "";
            if (1 == type) {
                reportType = "LBS report result :";
            } else if (2 == type) {
                reportType = "TAG report result :";
            }
            Log.d(tag, reportType + result);
            logEvent(0x103, reportType + result);
        }
        // Runs for every event type, after this class's own handling.
        super.onEvent(context, event, extras);
    }

    /**
     * A null or empty pushMsg does nothing here: no activity is launched and no fallback runs.
     */
    private void handleCustomContent(Context context, Bundle extras){
        String customContent = extras.getString("pushMsg");
        Log.e(tag, "[HuaWeiPushReceiver] setIntent customContent - " + customContent);
        if (!TextUtils.isEmpty(customContent)) {

            Intent mIntent = new Intent(context, WebViewActivity.class);
            try {
                // Malformed JSON throws JSONException, which the catch below turns into a
                // main-activity launch.
                JSONObject obj = NBSJSONObjectInstrumentation.init(customContent);

                if(!obj.isNull("redirect_url")){
                    String url ;
                    url = obj.getString("redirect_url");

                    if (url.contains("?")) {
                        if (url.contains("?_")) {
                            url = url + "?isApp=true";
                        }else {
                            url = url + "&isApp=true";
                        }
                    }else {
                        url = url + "?isApp=true";
                    }
                    mIntent.putExtra("image", "");
                    mIntent.putExtra("url", url);
                    // optString yields "" when title or description is missing from the JSON.
                    mIntent.putExtra("title", obj.optString("title"));
                    mIntent.putExtra("description", obj.optString("description"));
                    // ispush is 0 when the app already has a task and 1 when it does not.
                    if(AppRunningHelper.isAppRunning(context)){
                        mIntent.putExtra("ispush",0);
                    }else {
                        mIntent.putExtra("ispush",1);
                    }
                    // NEW_TASK is needed to start an activity from a receiver context.
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(mIntent);
                }else {
                    // Reached when redirect_url is missing or JSON null; the main activity is
                    // started only if the app isn't already running.
                    AppRunningHelper.launchMainActivity(context);
                    Log.e(tag, "[HuaWeiPushReceiver] url is null ");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                AppRunningHelper.launchMainActivity(context);
                Log.e(tag, "[HuaWeiPushReceiver] JSONException is exception ");
            }
        }
    }

    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        try {
            // A decoding failure is caught and printed. The method returns false on every path.
            String content = "收到一条Push消息： " + new String(msg, "UTF-8");
            Log.d(tag, content);
            logEvent(0x100, content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        String belongId = extras.getString("belongId");
        String content = "获取token和belongId成功，token = " + token + ",belongId = " + belongId;
        logEvent(0x101, content);
    }

    /**
     * The what code is ignored; only tips is written, at info level.
     */
    public void logEvent(int what, String tips) {
        Log.i("HwPush", tips);
    }
}
