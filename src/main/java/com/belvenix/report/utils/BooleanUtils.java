/*
 * Converts between int flags and Boolean; null becomes 0, and any non-zero int becomes true.
 */
package com.belvenix.report.utils;

public class BooleanUtils {

	public static Boolean fromInt(int value){
		return value != 0;
	}
	public static int toInt(Boolean value) {
		return value != null && value ? 1 : 0;
	}
}
