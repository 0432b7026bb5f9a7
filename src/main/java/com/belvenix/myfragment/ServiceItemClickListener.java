/*
 * Routes a tap on a service item. The tapped view's id indexes serviceData.data and the entry's
 * key chooses the target: keys 17, 19, 23 and 29 open dedicated screens, 25 does nothing, and any
 * other key opens the entry's link in ServiceWebViewActivity and reports it through
 * onServiceOpened. Each path past the null check ends with the slide transition.
 */
package com.belvenix.myfragment;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.belvenix.shakeshake.AgainstSwindleActivity_V1;
import com.belvenix.shakeshake.GrouponActivity;
import com.belvenix.user.activity.LoginActivity;
import com.belvenix.shakeshake.R;
import com.belvenix.shakeshake.ServiceWebViewActivity;
import com.belvenix.shakeshake.ViolationActivity;
import com.belvenix.util.UserPrefs;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ServiceItemClickListener implements View.OnClickListener
{
	final ServiceFragment	owner;

	ServiceItemClickListener(ServiceFragment fragment)
	{
		owner = fragment;
	}

	public void onClick(View v)
	{
		NBSEventTraceEngine.onClickEventEnter(v, this);

		// With no data loaded the click is ignored, and the trace exit still runs to pair with the
		// enter call.
		if(owner.serviceData == null)
		{
			NBSEventTraceEngine.onClickEventExit();
			return;
		}

		int id = v.getId();
		Log.i("ServiceFragment", "onClickListener == id ==" + id);

		// The view id doubles as the array index, so item views need ids 0 to length - 1; any
		// larger id throws ArrayIndexOutOfBoundsException.
		String act = owner.serviceData.data[id].key;

		// onItemClicked runs for every key, including 25, which otherwise does nothing.
		owner.onItemClicked(id);
		// 查看团购
		if("17".equals(act))
		{
			Intent intent = new Intent(owner.activity, GrouponActivity.class);
			intent.putExtra("type", 2);
			owner.startActivity(intent);
		}
		// 防骗攻略
		else if("19".equals(act))
		{
			Intent intent = new Intent(owner.activity, AgainstSwindleActivity_V1.class);
			owner.startActivity(intent);
		}
		else if("25".equals(act))
		{
			// 暂不处理
		}
		else if("23".equals(act))
		{
			Intent intent = new Intent(owner.activity, ServiceWebViewActivity.class);
			// A negative login state opens the bare link; otherwise id, encoded name and encoded
			// mobile are appended with &, so a link ending ?x=1 with state 42 becomes
			// ?x=1&id=42&n=...&m=....
			if(UserPrefs.getLoginState(owner.activity) < 0)
			{
				intent.putExtra("url", owner.serviceData.data[id].link);
			}
			else
			{
				intent.putExtra("url",
						owner.serviceData.data[id].link + "&id=" + Integer.toString(UserPrefs.getLoginState(owner.activity)) + "&n="
								+ Uri.encode(UserPrefs.getUserName(owner.activity)) + "&m=" + Uri.encode(UserPrefs.getUserMobile(owner.activity)));
			}
			intent.putExtra("title", owner.serviceData.data[id].name);
			owner.startActivity(intent);
		}
		// 交通违章查询
		else if("29".equals(act))
		{
			Intent intent;
			// Only a negative state redirects to login, so a state of 0 opens ViolationActivity
			// here.
			if(UserPrefs.getLoginState(owner.activity) < 0)
			{
				intent = new Intent(owner.activity, LoginActivity.class);

			}
			else
			{
				intent = new Intent(owner.activity, ViolationActivity.class);

			}
			owner.startActivity(intent);

		}
		else
		{
			Intent intent = new Intent(owner.activity, ServiceWebViewActivity.class);
			intent.putExtra("url", owner.serviceData.data[id].link);
			intent.putExtra("title", owner.serviceData.data[id].name);
			owner.startActivity(intent);
			owner.onServiceOpened(owner.serviceData.data[id].name);
		}
		// Runs after whichever branch ran, including key 25 where no activity was started.
		owner.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
		NBSEventTraceEngine.onClickEventExit();
	}
}
