package com.neusoft.sdk;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Single entry to the SDK database: wraps the list-based DBOperate calls, one JSONObject at a time.
 */
public class DataCore {
	private static DataCore instance = new DataCore();

	public static DataCore getInstance() {
		return instance;
	}

	private static ArrayList<JSONObject> listOf(JSONObject obj) {
		ArrayList<JSONObject> list = new ArrayList<JSONObject>();
		list.add(obj);
		return list;
	}

	private static JSONObject first(ArrayList<JSONObject> list) throws Exception {
		return list.isEmpty() ? new JSONObject().put("Data", new JSONArray()) : list.get(0);
	}

	public synchronized void putRecordInfo(Context ctx, JSONObject record) {
		DBOperate.saveJsonData(ctx, listOf(record), "D");
	}

	public synchronized String getUsername(Context ctx) {
		return DBOperate.getUsername(ctx);
	}

	public synchronized void saveUsername(Context ctx, String username) {
		DBOperate.saveUsername(ctx, username);
	}

	public synchronized void saveLocationInfo(Context ctx, JSONObject location) {
		DBOperate.saveLocationInfo(ctx, listOf(location));
	}

	public synchronized JSONObject getAllCache(Context ctx) throws Exception {
		return first(DBOperate.getAllCache(ctx, new ArrayList<JSONObject>()));
	}

	public synchronized void deleteOldCache(Context ctx) {
		DBOperate.deleteOldCache(ctx, new ArrayList<JSONObject>());
	}

	public synchronized JSONObject getEventDate(Context ctx, String operate) throws Exception {
		return first(DBOperate.getEventDate(ctx, new ArrayList<JSONObject>(), operate));
	}
}
