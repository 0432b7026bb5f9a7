package com.belvenix.util;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens and closes the account pages with the app's slide animation.
 */
public class EventReporter {
	public static void openPage(Activity activity, Class<?> page) {
		openActivity(activity, page);
	}

	public static void openActivity(Activity activity, Class<?> page) {
		activity.startActivity(new Intent(activity, page));
		activity.overridePendingTransition(com.belvenix.shakeshake.R.anim.push_left_in, com.belvenix.shakeshake.R.anim.push_right_out);
	}

	public static void closeActivity(Activity activity) {
		activity.finish();
		activity.overridePendingTransition(com.belvenix.shakeshake.R.anim.push_left_in, com.belvenix.shakeshake.R.anim.push_right_out);
	}
}
