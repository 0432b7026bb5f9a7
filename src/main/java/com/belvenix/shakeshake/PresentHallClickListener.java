/*
 * Opens a gift's introduction page in WebViewActivity from a control inside a gift row.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class PresentHallClickListener implements View.OnClickListener {

	final PresentHallActivity activity;

	PresentHallClickListener(PresentHallActivity activity) {
		this.activity = activity;
	}

	// 控件的id即为礼品在列表中的位置
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		Intent intent = new Intent(activity, WebViewActivity.class);
		// The clicked view's id must have been set to the gift's list index; any other id reads
		// the wrong gift or throws IndexOutOfBoundsException.
		intent.putExtra("url",  activity.giftList
				.get(v.getId()).link_content);
		intent.putExtra("title", "礼品简介");
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.push_right_in,
				R.anim.push_left_out);
		NBSEventTraceEngine.onClickEventExit();
	}
}
