/*
 * Opens CouponDetailActivity for the tapped coupon row, passing that coupon's id with a slide
 * transition.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CouponListItemClickListener implements AdapterView.OnItemClickListener{
	private final CouponListActivity activity;
	
	CouponListItemClickListener(CouponListActivity activity){
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
	    Intent intent = new Intent(activity, CouponDetailActivity.class);
        // The position indexes couponList directly, so the list must not have header rows, or taps
        // would open the wrong coupon.
        intent.putExtra("id", activity.couponList.get(position).id);
		activity.startActivity(intent);
		// overridePendingTransition applies to the launch just made, so it has to follow
		// startActivity.
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
		NBSEventTraceEngine.onItemClickExit();
	}

}
