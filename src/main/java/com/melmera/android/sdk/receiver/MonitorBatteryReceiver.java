package com.melmera.android.sdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

/** 电量变化广播接收器 **/
public class MonitorBatteryReceiver extends BroadcastReceiver {

	public interface BatteryListener {
		void onBatteryChanged(int remaining);
	}

	private final BatteryListener listener;

	public MonitorBatteryReceiver(BatteryListener listener) {
		this.listener = listener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
		int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
		listener.onBatteryChanged(scale > 0 ? level * 100 / scale : level);
	}
}
