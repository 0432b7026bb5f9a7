/*
 * Opens the coupon detail screen when a map info window is tapped, passing the id of the coupon at
 * the position captured when this listener was built.
 */
package com.belvenix.shakeshake;

import android.content.Intent;

import com.baidu.mapapi.map.InfoWindow;

class CouponDetailClickListener implements InfoWindow.OnInfoWindowClickListener {
	final LocationMarkerClickListener owner;
	final int position;

	CouponDetailClickListener(LocationMarkerClickListener owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onInfoWindowClick() {
		Intent intent = new Intent(owner.activity, CouponDetailActivity.class);
		// position is used to index couponData.data at click time, so the array must still hold
		// that index then; EnableGesture is always sent as false.
		intent.putExtra("id", owner.activity.couponData.data[position].id);
		intent.putExtra("EnableGesture", false);
		owner.activity.startActivity(intent);
		owner.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
	}
}
