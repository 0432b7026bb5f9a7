/*
 * Opens the order-action dialog for the row whose button was tapped. The row position is read from
 * the view's tag, and the order's state and number are taken from the activity's orders list.
 */
package com.belvenix.shakeshake;

import android.view.View;
import android.view.View.OnClickListener;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class GrouponMyOrderStateClickListener implements OnClickListener {
	final GrouponMyActivity.GrouponMyOrderAdapter	holder;

	GrouponMyOrderStateClickListener(GrouponMyActivity.GrouponMyOrderAdapter holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// The adapter must have stored an Integer position in the tag. Any other tag type fails
		// the cast.
		int position = (Integer) v.getTag();
		String orderstate = holder.activity.orders.get(position).orderstate;
		// Orders with no state get no dialog, since there is no action to offer.
		if (orderstate != null && !"".equals(orderstate)) {
			GrouponMyActivity.showOrderDialog(holder.activity, holder.activity.orders.get(position).order_no,
							orderstate);
		}
		NBSEventTraceEngine.onClickEventExit();
	}
}
