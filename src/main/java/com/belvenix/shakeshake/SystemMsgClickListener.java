/*
 * Opens a system message's link in the web view screen when a view is tapped. The view's id is
 * used as the index into newsItemList.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SystemMsgClickListener implements View.OnClickListener {

	final SystemMSGActivity activity;

	SystemMsgClickListener(SystemMSGActivity systemmsgactivity) {
		activity = systemmsgactivity;
	}

	public void onClick(View view) {
		NBSEventTraceEngine.onClickEventEnter(view, this);
		int id = view.getId();
		Intent intent = new Intent(activity, WebViewActivity.class);
		// The view id must be a valid list position, and no header offset is subtracted from it. A
		// fixed title and a slide transition go along with the page.
		intent.putExtra("url",
				activity.newsItemList.get(id).link_content);
		intent.putExtra("title",
				"\u516C\u544A\u5185\u5BB9");
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.push_right_in,
				R.anim.push_left_out);
		NBSEventTraceEngine.onClickEventExit();
	}
}
