package com.neusoft.sdk;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * One tracked call, routed by type to MainService: 1 activity, 2 fragment, 3 object, 4 page,
 * 5 timed event, 6 event, 7 account, 8 custom event.
 */
public class DispatcherThread extends Thread {
	private long startTime;
	private long endTime;
	private Context context;
	private Fragment fragment;
	private Object object;
	private int type;
	private boolean isStart;
	private String name;
	private int num;
	private String label;
	private String values;

	public DispatcherThread(long startTime, long endTime, Context context, Fragment fragment, Object object,
			int type, boolean isStart, String name, int num, String label) {
		this.startTime = startTime;
		this.endTime = endTime;
		this.context = context;
		this.fragment = fragment;
		this.object = object;
		this.type = type;
		this.isStart = isStart;
		this.name = name;
		this.num = num;
		this.label = label;
	}

	public DispatcherThread(long startTime, long endTime, Context context, int type, boolean isStart, int num,
			String category, String action, String label) {
		this(startTime, endTime, context, null, null, type, isStart, category, num, label);
		this.values = action;
	}

	@Override
	public void run() {
		MainService service = MainService.getInstance();
		long time = isStart ? startTime : endTime;
		switch (type) {
		case 1:
			if (isStart) service.onResume(context, time, name); else service.onPause(context, time, name);
			break;
		case 2:
			if (isStart) service.onResume(fragment, time, name); else service.onPause(fragment, time, name);
			break;
		case 3:
			if (isStart) service.onResume(object, time, name); else service.onPause(object, time, name);
			break;
		case 4:
			if (isStart) service.onPageStart(context, name, time); else service.onPageEnd(context, name, time);
			break;
		case 5:
			if (isStart) service.onEventStart(context, name, label, time); else service.onEventEnd(context, name, label, time);
			break;
		case 6:
			service.onEvent(context, name, label, time, num);
			break;
		case 7:
			service.setAccount(context, name);
			break;
		case 8:
			service.eventCustom(context, name, values, label, time);
			break;
		}
	}
}
