/*
 * Opens a news item's link in the web view screen when a view is tapped. The view's id is used as
 * the index into the activity's news array.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SpecialNewsClickListener implements View.OnClickListener {

	final SpecialNewsActivity activity;

	SpecialNewsClickListener(SpecialNewsActivity newsactivity) {
		activity = newsactivity;
	}

	public void onClick(View view) {
		NBSEventTraceEngine.onClickEventEnter(view, this);
		int id = view.getId();
		// Nothing opens while the array is null or empty. The view id must be a valid array index,
		// so the first item's view has id 0. The title is a fixed string, and the slide animation
		// is applied right after startActivity.
		if (activity.newsItems != null && activity.newsItems.length > 0) {
			android.content.Intent intent = new Intent(activity,
					WebViewActivity.class);
			intent.putExtra("url", activity.newsItems[id].link_content);
			intent.putExtra("title", "\u65B0\u95FB");
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.push_right_in,
					R.anim.push_left_out);
		}
		NBSEventTraceEngine.onClickEventExit();
	}
}
