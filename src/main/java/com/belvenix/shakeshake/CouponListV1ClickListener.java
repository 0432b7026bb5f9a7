/*
 * Opens CouponTypeListActivity for a tapped category view in CouponListActivity_V1, passing the
 * category's cid and a type of 0.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CouponListV1ClickListener implements View.OnClickListener{
	private final CouponListActivity_V1 activity;
	
	CouponListV1ClickListener(CouponListActivity_V1 activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		NBSEventTraceEngine.onClickEventEnter(view, this);

		// The tag holds two indices separated by '#'
		String tag = (String) view.getTag();
		// A tag without '#' yields a single part, so reading index[1] would throw. A null tag
		// fails on the split itself.
		String[] index = tag.split("#");
		int indexFather = Integer.valueOf(index[0]);
		// Example: the tag "2#5" gives 2 and 5, and the second number selects
		// categoryResponse.data[5].
		int indexChild = Integer.valueOf(index[1]);
		// The tag string is also used as the log tag.
		Log.i(tag, "onClickListener == tag ==" + tag + "--index[0] = "
				+ index[0] + "--index[1] = " + index[1]);

		Intent intent = new Intent(activity, CouponTypeListActivity.class);
		// categoryResponse must be loaded, and indexChild must lie within data, when the click
		// arrives.
		intent.putExtra("cid", activity.categoryResponse.data[indexChild].cid);
		intent.putExtra("type", 0);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.push_right_in,
				R.anim.push_left_out);
		NBSEventTraceEngine.onClickEventExit();

	}
}
