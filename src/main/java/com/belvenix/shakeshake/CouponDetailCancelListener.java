/*
 * Closes the dialog it is attached to when its button is pressed, with no other effect.
 */
package com.belvenix.shakeshake;

import android.content.DialogInterface;

class CouponDetailCancelListener implements DialogInterface.OnClickListener{
	private final CouponDetailActivity activity;
	
	CouponDetailCancelListener(CouponDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
