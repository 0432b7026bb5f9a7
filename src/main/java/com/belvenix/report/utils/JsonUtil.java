/*
 * Reads typed values from a JSONObject, turning absent or JSON-null fields into null instead of
 * default values.
 */
package com.belvenix.report.utils;

import java.util.Date;

import org.json.JSONObject;

public class JsonUtil {

	public static  String getString(JSONObject object,String name){
		if(object.isNull(name)){
			return null;
		}else{
			return object.optString(name);
		}
	}
	
	public static  Date getDate(JSONObject object,String name){
		// optLong gives 0 for a missing or non-numeric field, so zero and negative timestamps both
		// come back as null.
		long timeLong =  object.optLong(name);
		return timeLong > 0 ? new Date(timeLong) : null;
	}
	public static  String getDateString(JSONObject object,String name){
		Date date = getDate(object, name);
		if(date != null){
			return DateUtil.formatDate(date);
		}else{
			return null;
		}
	}
}
