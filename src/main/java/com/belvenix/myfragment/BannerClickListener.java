/*
 * Opens WebViewActivity when a banner is tapped, but only after banner data has loaded with at
 * least one image URL.
 */
package com.belvenix.myfragment;

import android.content.Intent;
import android.view.View;

import com.belvenix.shakeshake.WebViewActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class BannerClickListener implements View.OnClickListener
{
	final HomeFragment2	owner;

	BannerClickListener(HomeFragment2 fragment)
	{
		owner = fragment;
	}

	public void onClick(View v)
	{
		NBSEventTraceEngine.onClickEventEnter(v, this);
		v.getId();

		// data is tested for null before imgUrl is read, so a missing payload skips the launch.
		if(owner.bannerData.data != null && owner.bannerData.data.imgUrl.length != 0)
		{
			Intent intent = new Intent(owner.activity, WebViewActivity.class);
			owner.startActivity(intent);

		}
		NBSEventTraceEngine.onClickEventExit();
	}
}
