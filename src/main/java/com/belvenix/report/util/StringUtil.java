/*
 * Returns true for a null string or one equal to "".
 */
package com.belvenix.report.util;

public class StringUtil {
	public static boolean isEmpty(String value) {
		if(value == null || value.equals(""))
			return true;
		else
			return false;
	}
}
