/*
 * Sends the user to the payment web page for an order whose payment code is "yeepay". The order is
 * found by the Integer position stored in the tapped view's tag. Orders with any other payment
 * code are ignored.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class GrouponMyPayClickListener implements OnClickListener {
	final GrouponMyActivity.GrouponMyOrderAdapter	holder;

	GrouponMyPayClickListener(GrouponMyActivity.GrouponMyOrderAdapter holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		int position = (Integer) v.getTag();
		String paycode = holder.activity.orders.get(position).payment_code;
		// The equals check alone already excludes empty strings. Only this exact code opens the
		// page, and it passes the order's payment_url.
		if (paycode != null && !"".equals(paycode) && paycode.equals("yeepay")) {
			Intent intent = new Intent(holder.activity, YeePayWebViewActivity.class);
			intent.putExtra("payment_url", holder.activity.orders.get(position).payment_url);
			holder.activity.startActivity(intent);
			holder.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
		}
		NBSEventTraceEngine.onClickEventExit();
	}
}
