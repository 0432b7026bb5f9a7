/*
 * Formats the current time as a 17-digit string running from year to milliseconds, the layout
 * RequestUrls' time_str docs describe.
 */
package com.belvenix.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimestampFormatter {
	
	static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS",Locale.CHINA);
	
	/***
	 * @Description 取得当前时间格式 YYYYMMDDHHMMSSsss
	 * @return String
	 */
    public static String currentTimestamp() {  
        return dateFormat.format(new Date());  
    }
}
