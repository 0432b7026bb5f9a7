package com.belvenix.report.utils;

import android.content.Context;

public class DensityUtil {
	public static int dip2px(Context context, int dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
