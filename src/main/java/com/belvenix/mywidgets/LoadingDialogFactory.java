package com.belvenix.mywidgets;

import android.app.Activity;
import android.app.Dialog;

public class LoadingDialogFactory {

	public static Dialog create(Activity activity) {
		return LoadingDialogs.create(activity);
	}
}
