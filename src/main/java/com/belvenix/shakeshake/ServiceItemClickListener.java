/*
 * Routes a tap on a service tile. The view's id is the index into activity.serviceData.data, and
 * that entry's key picks the target. Key 17 opens GrouponActivity with type 2, 19 opens
 * AgainstSwindleActivity, 25 opens nothing, 23 and the default open a web view, and 29 opens
 * ViolationActivity or login. Every tap with data first calls activity.asyncHttp(id), and the
 * slide transition runs even when nothing opens.
 */
package com.belvenix.shakeshake;

import com.belvenix.user.activity.LoginActivity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.belvenix.util.UserPrefs;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 
 * 转乐服务项点击监听
 */
class ServiceItemClickListener implements View.OnClickListener
{
	/**
	 * 转乐服务页面
	 */
	final ServiceActivity activity;

	ServiceItemClickListener(ServiceActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// Taps made before serviceData has loaded do nothing, but still close the trace event
		// opened above.
		if(activity.serviceData==null){
			NBSEventTraceEngine.onClickEventExit();
			return;
		}
		// The id must be the tile's index in serviceData.data; an id outside the array throws.
		int id = v.getId();

		Log.i("ServiceActivity", "onClickListener == id ==" + id);
		String key = activity.serviceData.data[id].key;
		activity.asyncHttp(id);
		if ("17".equals(key))
		{
			Intent intent = new Intent(activity.activityContext, GrouponActivity.class);
			intent.putExtra("type", 2);
			activity.startActivity(intent);
		}
		else if ("19".equals(key))
		{
			Intent intent = new Intent(activity.activityContext, AgainstSwindleActivity.class);
			activity.startActivity(intent);

		}
		else if ("25".equals(key))
		{
			// 该项不跳转
		}
		else if ("23".equals(key))
		{
			Intent intent = new Intent(activity.activityContext, ServiceWebViewActivity.class);
			// A state below zero keeps the link as is. Otherwise the user id and the URL-encoded
			// name and mobile are appended as id, n and m, e.g. link + "&id=42&n=...&m=...", which
			// expects the link to already have a query string.
			if (UserPrefs.getLoginState(activity.activityContext) < 0)
			{
				intent.putExtra("url", activity.serviceData.data[id].link);
			}
			else
			{
				intent.putExtra("url", activity.serviceData.data[id].link + "&id=" + Integer.toString(UserPrefs.getLoginState(activity.activityContext)) + "&n="
						+ Uri.encode(UserPrefs.getUserName(activity.activityContext)) + "&m=" + Uri.encode(UserPrefs.getUserMobile(activity.activityContext)));
			}
			intent.putExtra("title", activity.serviceData.data[id].name);
			activity.startActivity(intent);
		}
		else if ("29".equals(key))
		{
			Intent intent ;
			// Only a state below zero goes to login, so a state of exactly 0 opens
			// ViolationActivity here.
			if (UserPrefs.getLoginState(activity.activityContext) <0){
				intent = new Intent(activity.activityContext, LoginActivity.class);
			}
			else{
				intent = new Intent(activity.activityContext, ViolationActivity.class);
			}
			activity.startActivity(intent);
		}

		else
		{
			Intent intent = new Intent(activity.activityContext, ServiceWebViewActivity.class);
			intent.putExtra("url", activity.serviceData.data[id].link);
			intent.putExtra("title", activity.serviceData.data[id].name);
			activity.startActivity(intent);
			// Only this default branch calls onServiceOpened with the entry's name.
			activity.onServiceOpened(activity.serviceData.data[id].name);
		}
		activity.activityContext.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
		NBSEventTraceEngine.onClickEventExit();
	}
}
