/*
 * Formats a Date into fixed text patterns through Android's DateFormat. Every method returns an
 * empty string for a null date rather than throwing.
 */
package com.belvenix.report.utils;

import android.text.format.DateFormat;

import java.util.Date;

public class DateUtil {

	private static String format = "yyyy-MM-dd";
	private static String formatMonth = "yyyy-MM";
	/**
	 * Digits only with no separators, so the result fits in a file name and sorts in time order.
	 */
	private static String timeFormatFile = "yyyyMMddHHmmss";
	private static String timeFormat = "yyyy-MM-dd HH:mm:ss";
	private static String chineseMinuteFormat = "yyyy年MM月dd日 HH:mm";
	
	public static String formatDate(Date date){
		if(date != null){
			return (String) DateFormat.format(format, date);
		}else{
			return "";
		}
	}
	public static String formatDateMonth(Date date){
		if(date != null){
			return (String) DateFormat.format(formatMonth, date);
		}else{
			return "";
		}
	}
	public static String formatTime(Date date){
		if(date != null){
			return (String) DateFormat.format(timeFormat, date);
		}else{
			return "";
		}
	}
	public static String formatTimeFileName(Date date){
		if(date != null){
			return (String) DateFormat.format(timeFormatFile, date);
		}else{
			return "";
		}
	}
}
