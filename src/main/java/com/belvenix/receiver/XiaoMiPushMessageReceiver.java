/*
 * Handles Xiaomi push callbacks. A clicked notification's JSON content becomes a WebViewActivity
 * launch, falling back to the main activity when redirect_url is absent or parsing fails.
 * Pass-through and arrived messages only record their topic or alias. Command and registration
 * results copy their arguments into instance fields when the result code is 0.
 */
package com.belvenix.receiver;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.belvenix.shakeshake.R;
import com.belvenix.shakeshake.WebViewActivity;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class XiaoMiPushMessageReceiver extends PushMessageReceiver {
	private String TAG = "xiaoMi Push";
	/**
	 * These fields hold the latest values seen by this instance. In message callbacks the topic
	 * wins over the alias, and command results overwrite them on success.
	 */
	private String mRegId;
    private String mAlias;
    private String mAccount;
    private String mStartTime;
    private String mEndTime;
    private String mTopic;
    @Override
	public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        Log.v(TAG, "onReceivePassThroughMessage is called. " +
        		message.toString());
        // The alias is recorded only when the topic is empty; a message carrying both updates only
        // mTopic.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }
    }

	@Override
	public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        Log.v(TAG, "onNotificationMessageClicked is called. " + message.toString());
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }


        // Unlike the other two receivers, there is no emptiness check on the content: it goes
        // straight to the parser, and content that isn't a JSON object is caught below.
        Intent mIntent = new Intent(context, WebViewActivity.class);
        Log.i(TAG,"=====xiaomi push message.getExtra():"+message.getContent());
        try {
            JSONObject obj = NBSJSONObjectInstrumentation.init(message.getContent());

            if(!obj.isNull("redirect_url")){
                String url ;
                url = obj.getString("redirect_url");

                // The same query rule applies: no "?" appends "?isApp=true", a "?" without "?_"
                // appends "&isApp=true", and "?_" appends "?isApp=true".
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
                // The title and description come from the push message itself, not from the JSON
                // content.
                mIntent.putExtra("title", message.getTitle());
                mIntent.putExtra("description",message.getDescription() );
                // ispush is 0 when the app already has a task and 1 when it does not.
                if(AppRunningHelper.isAppRunning(context)){
                    mIntent.putExtra("ispush",0);
                }else {
                    mIntent.putExtra("ispush",1);
                }
                // NEW_TASK is needed because this is a receiver context.
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(mIntent);
            }else {
                // Reached when redirect_url is missing or JSON null; the main activity starts only
                // if the app isn't running.
                AppRunningHelper.launchMainActivity(context);
                Log.e(TAG, "[XiaoMiPushMessageReceiver] url is null ");
            }
        }catch (JSONException e){
            e.printStackTrace();
            // A parse failure falls back to the main activity, the same as a missing URL.
            AppRunningHelper.launchMainActivity(context);

            Log.e(TAG, "[XiaoMiPushMessageReceiver] JSONException is exception "+e.getMessage());
        }
    }

	@Override
	public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        Log.v(TAG, "onNotificationMessageArrived is called. " +
        		message.toString());
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }
    }

	@Override
	public void onCommandResult(Context context, MiPushCommandMessage message) {
        Log.v(TAG, "onCommandResult is called. " + message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Each argument is null when the list is null or too short. For example, accept-time with
        // ["08:00","22:00"] yields cmdArg1 "08:00" and cmdArg2 "22:00".
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);

        if ("register".equals(command)) {
            // A result code of 0 counts as success; only then is the argument stored.
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                context.getString(R.string.register_success);

            } else {
                context.getString(R.string.register_fail);
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                // On success the alias comes from the command's first argument, not from any
                // message.
                mAlias = cmdArg1;
                context.getString(R.string.set_alias_success, mAlias);
            } else {
                context.getString(R.string.set_alias_fail, message.getReason());
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
                context.getString(R.string.unset_alias_success, mAlias);
            } else {
                context.getString(R.string.unset_alias_fail, message.getReason());
            }
        } else if ("set-account".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAccount = cmdArg1;
                context.getString(R.string.set_account_success, mAccount);
            } else {
                context.getString(R.string.set_account_fail, message.getReason());
            }
        } else if ("unset-account".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAccount = cmdArg1;
                context.getString(R.string.unset_account_success, mAccount);
            } else {
                context.getString(R.string.unset_account_fail, message.getReason());
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
                context.getString(R.string.subscribe_topic_success, mTopic);
            } else {
                context.getString(R.string.subscribe_topic_fail, message.getReason());
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
                context.getString(R.string.unsubscribe_topic_success, mTopic);
            } else {
                context.getString(R.string.unsubscribe_topic_fail, message.getReason());
            }
        } else if ("accept-time".equals(command)) {
            // Both ends of the window come from the first two arguments; either is null if fewer
            // arguments arrive.
            if (message.getResultCode() == 0L) {
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
                context.getString(R.string.set_accept_time_success, mStartTime, mEndTime);
            } else {
                context.getString(R.string.set_accept_time_fail, message.getReason());
            }
        } else {
            // Any other command falls through here, and nothing is stored for it.
            message.getReason();
        }
    }

	@Override
	public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        Log.v(TAG, "onReceiveRegisterResult is called. " + message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                context.getString(R.string.register_success);

            } else {
                context.getString(R.string.register_fail);
            }
        } else {
            message.getReason();
        }
    }

    @SuppressLint("SimpleDateFormat")
	private static String getSimpleDate() {
        return new SimpleDateFormat("MM-dd hh:mm:ss").format(new Date());
    }
}
