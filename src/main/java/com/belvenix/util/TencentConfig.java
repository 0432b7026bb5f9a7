package com.belvenix.util;

public class TencentConfig {
	
	/**
	 * Static fields are shared process-wide; tencentAuth starts null.
	 */
	public static com.tencent.tauth.c_2 tencentAuth = null;
	
	public static String appId = "YOUR_QQ_APP_ID";

}
