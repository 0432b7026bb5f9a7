/*
 * Opens ShopDetailPicActivity for a tapped picture on the UGC detail screen, passing the type
 * "shop" and the picture address.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class MyUGCDetailPicClickListener implements View.OnClickListener{

	final MyUGCDetailActivity activity;
	
	MyUGCDetailPicClickListener(MyUGCDetailActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// 点击图片，图片地址存放在tag中
		Intent intent = new Intent(activity,ShopDetailPicActivity.class);
		intent.putExtra("type", "shop");
		// The view's tag must hold a String; any other type throws ClassCastException, and a null
		// tag is sent as null.
		intent.putExtra("pic", (String)v.getTag());
		activity.startActivity(intent);
		NBSEventTraceEngine.onClickEventExit();
	}

}
