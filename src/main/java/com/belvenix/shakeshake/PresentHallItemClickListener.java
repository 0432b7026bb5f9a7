/*
 * Opens the tapped gift row in WebViewActivity, passing its link, title and image, with the title
 * also sent as the description extra.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class PresentHallItemClickListener implements AdapterView.OnItemClickListener{

	final PresentHallActivity activity;

	PresentHallItemClickListener(PresentHallActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		Intent intent = new Intent(activity, WebViewActivity.class);
		// position indexes giftList as it stands, so list rows must line up one-to-one with
		// giftList entries.
		intent.putExtra("url", activity.giftList.get(position).link_content);
		intent.putExtra("title", activity.giftList.get(position).title);
		intent.putExtra("imgUrl", activity.giftList.get(position).img);
		intent.putExtra("description", activity.giftList.get(position).title);
		activity.startActivity(intent);
		// Called right after startActivity so the slide transition applies to this launch.
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
		NBSEventTraceEngine.onItemClickExit();
	}
}
