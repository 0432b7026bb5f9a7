/*
 * Copies SDK settings from the app's manifest metadata into a private SharedPreferences file,
 * applying defaults for absent keys and clamping the session timeout. It also sets the
 * Utils.LOG_FLAG field from the debug flag before logging the values read. As a Runnable it works
 * on whichever thread executes it.
 */
package com.neusoft.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.neusoft.sdk.util.Utils;

import java.lang.ref.WeakReference;

public class SaveConfigThread implements Runnable {
	private WeakReference<Context> re;

	public SaveConfigThread(Context context) {
		re = new WeakReference<Context>(context);
	}

	@Override
	public void run() {
		if (re != null) {
			try {
				Context context = re.get();
				// getApplicationInfo throws NameNotFoundException if the package is not found; the
				// outer catch logs it and nothing is saved.
				ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
				if (appInfo == null) {
					return;
				}
				String channel = "";
				// Each key is read only when present, otherwise the default set just above it is
				// kept; channel and app id default to empty strings and are logged when absent.
				if (appInfo.metaData.containsKey("NeuSoftSDK_CHANNEL")) {
					channel = appInfo.metaData.getString("NeuSoftSDK_CHANNEL");
				} else {
					Utils.logger("E", "channel is null");
				}
				String appID = "";
				if (appInfo.metaData.containsKey("NeuSoftSDK_APP_ID")) {
					appID = appInfo.metaData.getString("NeuSoftSDK_APP_ID");
				} else{
					Utils.logger("E", "app id is null");
				}
				String sendStrategy = "SESSIONID_CHANG";
				if (appInfo.metaData.containsKey("NeuSoftSDK_SEND_STRATEGY")) {
					sendStrategy = appInfo.metaData.getString("NeuSoftSDK_SEND_STRATEGY");
				}
				boolean exceptionLog = false;
				if (appInfo.metaData.containsKey("NeuSoftSDK_EXCEPTION_LOG")) {
					exceptionLog = appInfo.metaData.getBoolean("NeuSoftSDK_EXCEPTION_LOG");
				}
				boolean onlyWIFI = false;
				if (appInfo.metaData.containsKey("NeuSoftSDK_ONLY_WIFI")) {
					onlyWIFI = appInfo.metaData.getBoolean("NeuSoftSDK_ONLY_WIFI");
				}
				int sessionTimeout = 30;
				if (appInfo.metaData.containsKey("NeuSoftSDK_SESSION_TIMEOUT")) {
					sessionTimeout = appInfo.metaData.getInt("NeuSoftSDK_SESSION_TIMEOUT");
				}
				boolean debugFlag = false;
        if (appInfo.metaData.containsKey("NeuSoftSDK_DEBUG_FLAG")) {
          debugFlag = appInfo.metaData.getBoolean("NeuSoftSDK_DEBUG_FLAG");
        }
        boolean encryptFlag = false;
        if (appInfo.metaData.containsKey("NeuSoftSDK_ENCIPHERMENT_FLAG")) {
          encryptFlag = appInfo.metaData.getBoolean("NeuSoftSDK_ENCIPHERMENT_FLAG");
        }

        // The timeout is clamped to the range 1 to 600: a manifest value of 900 is stored as 600,
        // and 0 or any negative value is stored as 1.
        if (sessionTimeout > 600) {
					sessionTimeout = 600;
          Utils.logger("E", "SESSION 600");
				} else if (sessionTimeout < 1) {
					sessionTimeout = 1;
          Utils.logger("E", "SESSION 1");
				}
				SharedPreferences localPre = context.getSharedPreferences("Neusoft_Stat_SDK_SendRem", Context.MODE_PRIVATE);
				SharedPreferences.Editor localEdit = localPre.edit();
				localEdit.putString("channel", channel);
				localEdit.putString("appId", appID);
				localEdit.putString("sendStrategy", sendStrategy);
				localEdit.putInt("sessionTimeout", sessionTimeout);
				localEdit.putBoolean("onlyWIFI", onlyWIFI);
				localEdit.putBoolean("exceptionLog", exceptionLog);
				localEdit.putBoolean("debugFlag", debugFlag);
        localEdit.putBoolean("encryptFlag", encryptFlag);
        // The in-memory Utils.LOG_FLAG is updated from the debug flag as well as being saved.
        Utils.LOG_FLAG = debugFlag;
				Utils.logger("d",
						"metaData: " + "channel -> " + channel + ", " + "appID -> " + appID + ", "
								+ "sendStrategy -> " + sendStrategy + ", "
								+ "sessionTimeout -> " + sessionTimeout + ", "
								+ "onlyWIFI -> " + onlyWIFI + ", " + "exceptionLog -> "
								+ exceptionLog);
				// commit() writes the preferences to storage synchronously; if an exception occurs
				// before this line, none of the values are saved.
				localEdit.commit();
			} catch (Exception e) {
				Utils.logger("e", "SaveConfigThread error", e);
			}
		} else {
			Utils.logger("e", "SaveConfigThread context is null");
		}
	}
}
