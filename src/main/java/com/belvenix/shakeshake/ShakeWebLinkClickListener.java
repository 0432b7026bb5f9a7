/*
 * Opens the shake page's text link in WebViewActivity when clicked, with the usual slide
 * transition.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * ShakeActivity页面的文字链点击监听
 */
class ShakeWebLinkClickListener implements View.OnClickListener {

	final ShakeActivity activity;

	ShakeWebLinkClickListener(ShakeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		NBSEventTraceEngine.onClickEventEnter(view, this);
		// The link opens only after textLinkData has loaded with status "ok" and non-null data;
		// otherwise the click does nothing beyond the trace calls.
		if (null != activity.textLinkData && "ok".equals(activity.textLinkData.status)
				&& activity.textLinkData.data != null) {
			Intent intent = new Intent(activity, WebViewActivity.class);
			intent.putExtra("url", activity.textLinkData.data.link);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.push_right_in,
					R.anim.push_left_out);
		}
		NBSEventTraceEngine.onClickEventExit();
	}
}
