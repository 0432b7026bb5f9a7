/*
 * Opens the link of the tapped list row in the web view screen, with a fixed title and a slide
 * transition.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SpecialNewsItemClickListener implements AdapterView.OnItemClickListener {

	final SpecialNewsActivity activity;

	SpecialNewsItemClickListener(SpecialNewsActivity newsactivity) {
		activity = newsactivity;
	}

	public void onItemClick(AdapterView adapterview, View view, int i, long l) {
		NBSEventTraceEngine.onItemClickEnter(view, i, this);
		Intent intent = new Intent(activity, WebViewActivity.class);
		// List positions include header views, so the header count is subtracted to index
		// newsItemList. For example, with one header, position 3 maps to item 2.
		intent.putExtra("url", activity.newsItemList.get(i
				- activity.listView.getHeaderViewsCount()).link_content);
		intent.putExtra("title", "\u9EC4\u91D1\u5267\u573A\u7B80\u4ECB");
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.push_right_in,
				R.anim.push_left_out);
		NBSEventTraceEngine.onItemClickExit();
	}
}
