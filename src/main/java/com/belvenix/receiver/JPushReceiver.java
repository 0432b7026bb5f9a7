/*
 * Dispatches JPush broadcasts by action. Registration ids, custom messages, notification arrivals,
 * rich-push callbacks and connection changes are only logged. Opening a notification builds a
 * WebViewActivity launch from the notification's JSON extra, with the main activity as the
 * fallback. Before dispatching, every broadcast's extras are flattened into one log line, reading
 * each key with the getter that matches its expected type.
 */
package com.belvenix.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.belvenix.shakeshake.WebViewActivity;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
@NBSInstrumented
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // The extras are formatted for every action, before the action is even checked.
        Log.d("JPush", "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + bundleToString(bundle));

        // Actions are compared against the JPush constants in turn; the first match wins, and any
        // other action is logged as unhandled.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Log.d("JPush", "[MyReceiver] 接收Registration Id : " + regId);

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.d("JPush", "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Log.d("JPush", "[MyReceiver] 接收到推送下来的通知");
            // getInt yields 0 when the id extra is absent.
            int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            Log.d("JPush", "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.d("JPush", "[MyReceiver] 用户点击打开了通知");
            // This is the only branch that does more than log.
            handleNotificationOpened(context,bundle);

        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Log.d("JPush", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

        } else if(JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            // Defaults to false when the extra is absent.
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Log.w("JPush", "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
        } else {
            Log.d("JPush", "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    // 打印所有的 intent extra 数据
    private static String bundleToString(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // Each key becomes one line, except the JSON extra, which expands into one line per inner
        // key. Any key not listed is read with getString, which returns null for non-string
        // values.
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            }else if(key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)){
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if(key.equals(JPushInterface.EXTRA_EXTRA)){
                // An empty extra string is skipped with an info log and adds no line.
                if (bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
                    Log.i("JPush", "This message has no Extra data");
                    continue;
                }

                // For example, an extra of {"redirect_url":"u","k":"v"} adds two lines, each
                // pairing the outer key with one inner name and value.
                try {
                    JSONObject json = NBSJSONObjectInstrumentation.init(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it =  json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " +json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Parsing fails before the key loop starts, so a malformed extra adds no lines
                    // at all.
                    Log.e("JPush", "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    /**
     * Takes the URL from the JSON extra, but the title and description come from the
     * notification's own title and alert fields. An empty extra launches nothing.
     */
    private void handleNotificationOpened(Context context, Bundle bundle){
        String customContent = bundle.getString(JPushInterface.EXTRA_EXTRA);
        Log.e("JPush", "[MyReceiver] setIntent customContent - " + customContent);

        if (!TextUtils.isEmpty(customContent)) {
            Intent mIntent = new Intent(context, WebViewActivity.class);
            try {
                JSONObject obj = NBSJSONObjectInstrumentation.init(customContent);
                Log.d("JPush", "[MyReceiver] obj - "+ obj);
                Log.d("JPush", "[MyReceiver] obj isNull - "+ obj.isNull("redirect_url"));

                if(!obj.isNull("redirect_url")){
                    String url ;
                    url = obj.getString("redirect_url");
                    Log.d("JPush", "[MyReceiver] url - " + url);

                    // Applies the same query rule as the other receivers: no "?" appends
                    // "?isApp=true", a "?" without "?_" appends "&isApp=true", and "?_" appends
                    // "?isApp=true".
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
                    mIntent.putExtra("title", bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE));
                    mIntent.putExtra("description",bundle.getString(JPushInterface.EXTRA_ALERT) );
                    // ispush is 0 when the app already has a task and 1 when it does not.
                    if(AppRunningHelper.isAppRunning(context)){
                        mIntent.putExtra("ispush",0);
                    }else {
                        mIntent.putExtra("ispush",1);
                    }
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(mIntent);
                }else {
                    // Reached when redirect_url is missing or JSON null; the main activity starts
                    // only if the app isn't running.
                    AppRunningHelper.launchMainActivity(context);
                    System.out.println("JPush[MyReceiver] url is null ");
                }
            }catch (JSONException e){
                e.printStackTrace();
                // A JSON error takes the same fallback and prints the same message as a missing
                // URL.
                AppRunningHelper.launchMainActivity(context);
                System.out.println("JPush[MyReceiver] url is null ");
            }
        }
    }
}
