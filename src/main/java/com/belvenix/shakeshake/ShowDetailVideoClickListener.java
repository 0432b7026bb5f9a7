/*
 * Opens MyShowVideoPlayActivity with the clicked view's String tag parsed into the intent's data
 * Uri.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ShowDetailVideoClickListener implements View.OnClickListener {
	final MyShowDetailActivity activity;
	ShowDetailVideoClickListener(MyShowDetailActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View arg0) {
		NBSEventTraceEngine.onClickEventEnter(arg0, this);

		Log.i("MyShowDetailActivity","视频地址 = "+arg0.getTag());		
		 Intent intent = new Intent(activity, MyShowVideoPlayActivity.class);
		 // The parsed Uri is set as is, with no scheme check, so a bare path tag reaches the
		 // player as a Uri without a scheme.
		 intent.setData(Uri.parse((String) arg0.getTag()));
		 activity.startActivity(intent);
		NBSEventTraceEngine.onClickEventExit();
	}

}
