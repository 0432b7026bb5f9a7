/*
 * Handles connectivity-change broadcasts by scanning every network the ConnectivityManager reports
 * and noting whether any is connected.
 */
package com.neusoft.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

/**
 * 网络状态检测receiver
 *
 */
public class NetworkReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// Broadcasts with any other action are ignored.
		if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())){
			boolean success = false;
            //获得网络连接管理器
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            
            if (connectivityManager != null){
	            NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
	            
	            //检查网络连接
	            if (allNetworkInfo != null){
	                // Stops at the first network in the CONNECTED state; a null manager or list
	                // leaves success false.
	                for (int i = 0; i < allNetworkInfo.length; i++)
	                {
	                    if (allNetworkInfo[i].getState() == NetworkInfo.State.CONNECTED){
	                    	success = true;
	                        break;
	                    }
	                }
	            }
            }
            
	        if (success){
	        	// 网络已连接时仅创建 Handler，不做其他处理
	        	new Handler();
		    }
		}
	}
	
}
