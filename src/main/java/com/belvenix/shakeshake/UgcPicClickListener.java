/*
 * Opens ShopDetailPicActivity from the publish fragment, passing type ugc and the clicked view's
 * String tag as the pic extra; a tag of another type fails the cast.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class UgcPicClickListener implements View.OnClickListener {

	final PublishFragment activity;

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		String pic = (String) v.getTag();
		Intent intent = new Intent(activity.getActivity(),
				ShopDetailPicActivity.class);
		intent.putExtra("type", "ugc");
		intent.putExtra("pic", pic);
		activity.startActivity(intent);
		NBSEventTraceEngine.onClickEventExit();
	}

	UgcPicClickListener(PublishFragment activity) {
		this.activity = activity;
	}
}
