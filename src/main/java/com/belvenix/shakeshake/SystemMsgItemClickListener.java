/*
 * Opens the link of the tapped message row in the web view screen, with a fixed title and a
 * slide-in transition.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SystemMsgItemClickListener implements AdapterView.OnItemClickListener {

	final SystemMSGActivity activity;

	SystemMsgItemClickListener(SystemMSGActivity systemmsgactivity) {
		activity = systemmsgactivity;
	}

	public void onItemClick(AdapterView adapterview, View view, int i, long l) {
		NBSEventTraceEngine.onItemClickEnter(view, i, this);
		Intent intent = new Intent(activity, WebViewActivity.class);
		intent.putExtra("url",
				activity.newsItemList.get(i).link_content);
		intent.putExtra("title",
				"\u516C\u544A\u5185\u5BB9");
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.push_right_in,
				R.anim.push_left_out);
		NBSEventTraceEngine.onItemClickExit();
	}
}
