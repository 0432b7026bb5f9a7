/*
 * Dialog button handler that only dismisses the dialog it belongs to and leaves the shop exchange
 * screen unchanged.
 */
package com.belvenix.shakeshake;

import android.content.DialogInterface;

class ExchangeCancelListener implements DialogInterface.OnClickListener {
	final ShopExchangeActivity activity;

	ExchangeCancelListener(ShopExchangeActivity shopexchangeactivity) {
		activity = shopexchangeactivity;
	}

	public void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.dismiss();
	}
}
