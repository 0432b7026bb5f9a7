/*
 * Opens the picture viewer for a tapped UGC image. It passes "ugc" as the type and the view's tag
 * string as the picture.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class UGCPicClickListener implements View.OnClickListener {
	
	final UGCActivity activity;
	
	UGCPicClickListener(UGCActivity ugcactivity) {
		activity = ugcactivity;
	}

	public void onClick(View view) {
		NBSEventTraceEngine.onClickEventEnter(view, this);
		Intent intent = new Intent(activity, ShopDetailPicActivity.class);
		intent.putExtra("type", "ugc");
		intent.putExtra("pic", (String) view.getTag());
		activity.startActivity(intent);
		NBSEventTraceEngine.onClickEventExit();
	}
}
