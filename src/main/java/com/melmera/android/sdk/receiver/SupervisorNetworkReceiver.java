package com.melmera.android.sdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melmera.android.sdk.util.NetworkUtils;

/** 网络变化广播接收器 **/
public class SupervisorNetworkReceiver extends BroadcastReceiver {

	public interface NetworkListener {
		void onNetworkChanged(int state);
	}

	private final NetworkListener listener;

	public SupervisorNetworkReceiver(NetworkListener listener) {
		this.listener = listener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		listener.onNetworkChanged(NetworkUtils.getNetworkType(context));
	}
}
