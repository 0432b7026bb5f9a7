/*
 * Caches JSON records per session in SQLite and reads them back as upload batches. Every row is
 * keyed by NeuDispatcher's current indexID: session JSON goes to userInfo, operations to
 * recordInfo, errors to errorInfo, locations to locationInfo, and the account name to accountList.
 * getAllCache collects up to five sessions into one {"Data":[...]} object and records which IDs it
 * took in static fields. deleteOldCache or deleteAllCache then reads those fields to decide what
 * to remove. Each method creates its own DBHelper, stores its handles in the shared static fields
 * and closes them in finally, so a later call replaces an earlier call's handles.
 */
package com.neusoft.sdk;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;
import com.neusoft.sdk.util.DBHelper;
import com.neusoft.sdk.util.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@NBSInstrumented
public class DBOperate {
	/**
	 * Shared by every method: each public method reassigns the helper, database and cursors and
	 * closes the ones it ends up holding in its finally block.
	 */
	private static DBHelper dbHelper = null;
	private static SQLiteDatabase db = null;
	private static Cursor cur = null;
	private static Cursor cur2 = null;
	/**
	 * Number of userInfo rows that the last getAllCache put into its batch; the delete methods
	 * read this many entries of m_arrayList.
	 */
	private static int m_icount = 0;
	/**
	 * Batch limit: getAllCache stops after this many sessions.
	 */
	private static int max_icount = 5;
	/**
	 * IDs of the sessions in the last batch, as strings in query order; cleared at the start of
	 * each getAllCache.
	 */
	private static ArrayList<String> m_arrayList = new ArrayList<String>();
	/**
	 * Set to true only when getAllCache left its loop at a limit; the delete methods then remove
	 * only the batch IDs instead of clearing tables.
	 */
	private static boolean isMaxCount;
	
	/**
	 * Routes "S" to userInfo and "D" to recordInfo; any other type, including null, stores
	 * nothing.
	 */
	public static void saveJsonData(Context ctx, ArrayList<JSONObject> jsonData_list, String type) {
		if ("S".equals(type)) {
			saveStaticDate(ctx, jsonData_list);
		}
		if ("D".equals(type)) {
			saveDynamicDate(ctx, jsonData_list);
		}
	}

	/**
	 * Inserts one userInfo row (ID, msg) per object, keyed by the dispatcher's indexID.
	 */
	private static void saveStaticDate(Context ctx, ArrayList<JSONObject> jsonData_list) {
		dbHelper = new DBHelper(ctx);
		try {
			db = dbHelper.getWritableDatabase();
			for (int i = 0; i < jsonData_list.size(); i++) {
				JSONObject objData = jsonData_list.get(i);
				// When indexID equals 1, setIndexID() is called before the insert, so the row is
				// keyed by whatever indexID holds after that call.
				if (NeuDispatcher.getInstance().indexID == 1) {
					NeuDispatcher.getInstance().setIndexID();
				}
				Utils.logger("d", "DBOperate:saveStaticDate() indexID: "
						+ NeuDispatcher.getInstance().indexID);
				// No transaction wraps the loop, so if one insert throws, the rows already
				// inserted stay and the rest are skipped.
				db.execSQL("insert into userInfo values(?,?)",
						new String[] { NeuDispatcher.getInstance().indexID + "",
								Utils.nvl(!(objData instanceof JSONObject) ? objData.toString()
										: NBSJSONObjectInstrumentation.toString((JSONObject) objData)) });
			}
		} catch (Exception e) {
			Utils.logger("e", "save StaticDate error !", e);
		} finally {
			if (db != null) {
				db.close();
			}
			if (dbHelper != null) {
				dbHelper.close();
			}
		}
	}

	/**
	 * Inserts one recordInfo row per object, with PID set to the current indexID; getAllCache
	 * later collects these rows as that session's "Operate" array.
	 */
	private static void saveDynamicDate(Context ctx, ArrayList<JSONObject> jsonData_list) {
		dbHelper = new DBHelper(ctx);
		try {
			db = dbHelper.getWritableDatabase();
			for (int i = 0; i < jsonData_list.size(); i++) {
				JSONObject objData = jsonData_list.get(i);

				Utils.logger("d", "DBOperate:saveDynamicDate() indexID: "
						+ NeuDispatcher.getInstance().indexID);
				db.execSQL(
						"insert into recordInfo values(?,?)",
						new String[] {
								NeuDispatcher.getInstance().indexID + "",
								Utils.nvl(!(objData instanceof JSONObject) ? objData.toString()
										: NBSJSONObjectInstrumentation.toString((JSONObject) objData)) });
			}
		} catch (Exception e) {
			Utils.logger("e", "save DynamicDate error !", e);
		} finally {
			if (db != null) {
				db.close();
			}
			if (dbHelper != null) {
				dbHelper.close();
			}
		}
	}

	/**
	 * Walks userInfo in query order and builds one JSON object per session: the parsed msg, then
	 * either error name and reason or an Operate array, then location fields. Appends a single
	 * {"Data":[...]} object to jsonData_list and returns the same list. If anything throws, "Data"
	 * is never set and an empty object is appended.
	 */
	public static ArrayList<JSONObject> getAllCache(Context ctx,
			ArrayList<JSONObject> jsonData_list) {
		JSONObject resultData = new JSONObject();
		JSONArray dataArray = new JSONArray();
		JSONArray oper_Date_Array = new JSONArray();
		dbHelper = new DBHelper(ctx);
		Cursor cur_location = null;
		String loc = "";
		String country = "";
		String province = "";
		String city = "";
		try {
			// Reuses the shared handle only if it is still open; otherwise it opens a readable
			// one.
			if (db == null || db.isOpen() == false) {
				db = dbHelper.getReadableDatabase();
			}
			// Batch bookkeeping is reset here, so the delete methods only ever act on this call's
			// IDs.
			m_icount = 0;
			m_arrayList.clear();
			if (cur != null)
				cur.close();
			String sql1 = "select * from userInfo ";
			cur = !(db instanceof SQLiteDatabase) ? db.rawQuery(sql1, new String[0])
					: NBSSQLiteInstrumentation.rawQuery(
					(SQLiteDatabase) db, sql1, new String[0]);
			while (cur.moveToNext()) {
				int ID = cur.getInt(0);
				oper_Date_Array = new JSONArray();
				String sql2 = "select * from recordInfo where PID=?";
				String[] selectionArgs2 = new String[] { ID + "" };
				cur2 = !(db instanceof SQLiteDatabase) ? db.rawQuery(sql2,
						selectionArgs2) : NBSSQLiteInstrumentation
						.rawQuery((SQLiteDatabase) db, sql2, selectionArgs2);
				int recordCount = cur2.getCount();

				// The current session is skipped while it has no operations. It is then not
				// counted in m_icount, so a batch delete leaves it in place.
				if (ID == NeuDispatcher.getInstance().indexID
						&& recordCount == 0) {
					cur2.close();
					continue;
				}
				// A msg that is not valid JSON throws, which ends the whole loop and leaves the
				// result without "Data".
				JSONObject jsonData = NBSJSONObjectInstrumentation.init(cur.getString(cur
						.getColumnIndex("msg")));
				if (null != cur2) {
					cur2.close();
				}
				boolean isError = false;
				String sql3 = "select name,reason from errorInfo where ID=?";
				String[] selectionArgs3 = new String[] { ID + "" };
				cur2 = !(db instanceof SQLiteDatabase) ? db.rawQuery(sql3,
						selectionArgs3) : NBSSQLiteInstrumentation
						.rawQuery((SQLiteDatabase) db, sql3, selectionArgs3);
				// Only the first errorInfo row is used. A session with an error gets
				// exception_name and exception_reason and no Operate array.
				if (cur2.moveToNext()) {
					jsonData.put("exception_name",
							cur2.getString(cur2.getColumnIndex("name")));
					jsonData.put("exception_reason",
							cur2.getString(cur2.getColumnIndex("reason")));
					isError = true;
				}
				if (!isError) {
					cur2.close();
					String sql4 = "select * from recordInfo where PID=?";
					String[] selectionArgs4 = new String[] { ID + "" };
					cur2 = !(db instanceof SQLiteDatabase) ? db.rawQuery(sql4,
							selectionArgs4) : NBSSQLiteInstrumentation
							.rawQuery((SQLiteDatabase) db, sql4,
									selectionArgs4);
					while (cur2.moveToNext()) {
						JSONObject oper_Date_Json = NBSJSONObjectInstrumentation.init(
								cur2.getString(cur2.getColumnIndex("msg")));
						oper_Date_Array.put(oper_Date_Json);
					}
					jsonData.put("Operate", oper_Date_Array);
				}
				// ----------读取obj用户地址数据------------//
				if (cur_location != null) {
					cur_location.close();
				}
				// loc, country, province and city are declared outside the loop and assigned only
				// when a row exists. A session with no locationInfo row therefore carries the
				// previous session's values, or "" for the first session. With several rows, the
				// last one wins.
				String sql5 = "select Loc,Country,Province,City from locationInfo where ID=?";
				String[] selectionArgs5 = new String[] { ID + "" };
				cur_location = !(db instanceof SQLiteDatabase) ? db.rawQuery(
						sql5, selectionArgs5) : NBSSQLiteInstrumentation
						.rawQuery((SQLiteDatabase) db, sql5, selectionArgs5);
				while (cur_location.moveToNext()) {
					loc = cur_location.getString(cur_location
							.getColumnIndex("Loc"));
					country = cur_location.getString(cur_location
							.getColumnIndex("Country"));
					province = cur_location.getString(cur_location
							.getColumnIndex("Province"));
					city = cur_location.getString(cur_location
							.getColumnIndex("City"));
				}
				jsonData.put("Loc", loc);
				jsonData.put("Country", country);
				jsonData.put("Province", province);
				jsonData.put("City", city);
				// ----------读取obj用户地址数据------------//
				dataArray.put(jsonData);

				m_icount++;
				m_arrayList.add(ID + "");

				// The whole array is serialized after each session to measure its size. Example:
				// the fifth added session makes m_icount 5 ≥ 5, so isMaxCount becomes true and the
				// loop breaks. A string of 1,000,000 or more characters also breaks early.
				String mString = !(dataArray instanceof JSONArray) ? dataArray.toString()
						: NBSJSONArrayInstrumentation.toString((JSONArray) dataArray);
				int length = mString.length();
				// Reset on every processed session, so a loop that ends without a break leaves it
				// false. If no session reaches this line, it keeps the previous call's value while
				// m_icount is 0.
				isMaxCount = false;
				// stop once enough records or enough data has been collected for one upload
				if (m_icount >= max_icount
						|| length >= 1000000) {
					isMaxCount = true;
					break;
				}
			}
			resultData.put("Data", dataArray);
		} catch (Exception e) {
			Utils.logger("e", "save getAllCache error !", e);
		} finally {
			if (cur_location != null) {
				cur_location.close();
			}
			if (cur2 != null) {
				cur2.close();
			}
			if (cur != null) {
				cur.close();
			}
			if (db != null) {
				db.close();
			}
			if (dbHelper != null) {
				dbHelper.close();
			}
		}
		// Runs after finally, so a result object is appended on failure too.
		jsonData_list.add(resultData);
		return jsonData_list;
	}

	/**
	 * Builds the same {"Data":[...]} envelope for the current indexID only. Each session object's
	 * Operate array is replaced by a one-element array holding the operate argument, and location
	 * fields are added as in getAllCache.
	 */
	public static ArrayList<JSONObject> getEventDate(Context ctx,
			ArrayList<JSONObject> jsonData_list, String operate) {
		JSONObject resultData = new JSONObject();
		JSONArray dataArray = new JSONArray();
		JSONArray oper_Date_Array = new JSONArray();
		dbHelper = new DBHelper(ctx);
		Cursor cur_location = null;
		Cursor cur_username = null;
		String loc = "";
		String country = "";
		String province = "";
		String city = "";
		try {
			db = dbHelper.getReadableDatabase();
			// Read once, so every query in this call uses the same session ID even if the
			// dispatcher changes it meanwhile.
			int indexID = NeuDispatcher.getInstance().indexID;
			String sql1 = "select * from userInfo where ID=?";
			String[] selectionArgs1 = new String[] { indexID + "" };
			cur = !(db instanceof SQLiteDatabase) ? db.rawQuery(sql1,
					selectionArgs1) : NBSSQLiteInstrumentation.rawQuery(
					(SQLiteDatabase) db, sql1, selectionArgs1);
			// Normally one row matches the ID, but every matching row is turned into an entry.
			while (cur.moveToNext()) {
				oper_Date_Array = new JSONArray();
				JSONObject jsonData = NBSJSONObjectInstrumentation.init(cur.getString(cur
						.getColumnIndex("msg")));
				JSONArray operArray = new JSONArray();
				operArray.put(operate);
				jsonData.put("Operate", operArray);
				if (cur_location != null) {
					cur_location.close();
				}
				// ----------读取obj用户名------------//
				cur_username = !(db instanceof SQLiteDatabase) ? db.rawQuery(
						"select name from accountList", null)
						: NBSSQLiteInstrumentation.rawQuery(
						(SQLiteDatabase) db,
						"select name from accountList", null);
				// ----------读取obj用户地址数据------------//
				if (cur_username != null) {
					cur_username.close();
				}
				String sql2 = "select Loc,Country,Province,City from locationInfo where ID=?";
				String[] selectionArgs2 = new String[] { indexID + "" };
				cur_location = !(db instanceof SQLiteDatabase) ? db.rawQuery(
						sql2, selectionArgs2) : NBSSQLiteInstrumentation
						.rawQuery((SQLiteDatabase) db, sql2, selectionArgs2);
				// As in getAllCache, the last locationInfo row for the ID supplies the four
				// fields; with none, they stay "".
				while (cur_location.moveToNext()) {
					loc = cur_location.getString(cur_location
							.getColumnIndex("Loc"));
					country = cur_location.getString(cur_location
							.getColumnIndex("Country"));
					province = cur_location.getString(cur_location
							.getColumnIndex("Province"));
					city = cur_location.getString(cur_location
							.getColumnIndex("City"));
				}
				jsonData.put("Loc", loc);
				jsonData.put("Country", country);
				jsonData.put("Province", province);
				jsonData.put("City", city);
				// ----------读取obj用户地址数据------------//
				dataArray.put(jsonData);
			}
			resultData.put("Data", dataArray);
		} catch (Exception e) {
			Utils.logger("e", "save getEventDate error !", e);
		} finally {
			if (cur_location != null) {
				cur_location.close();
			}
			if (cur2 != null) {
				cur2.close();
			}
			if (cur != null) {
				cur.close();
			}
			if (db != null) {
				db.close();
			}
			if (dbHelper != null) {
				dbHelper.close();
			}
		}
		jsonData_list.add(resultData);
		return jsonData_list;
	}

	/**
	 * If the last getAllCache stopped at a limit, deletes only that batch's IDs from userInfo,
	 * recordInfo and errorInfo and returns; locationInfo is left alone on that path. Otherwise it
	 * first removes every session except the current one. If the current session then has any
	 * recordInfo rows, it empties all four tables. Example: indexID 7 with three records leaves
	 * nothing; with zero records, session 7's userInfo and errorInfo rows survive.
	 */
	public static void deleteOldCache(Context ctx,
			ArrayList<JSONObject> jsonData_list) {

		dbHelper = new DBHelper(ctx);

		try {
			db = dbHelper.getReadableDatabase();
			String sql1 = "select * from userInfo ";
			cur = !(db instanceof SQLiteDatabase) ? db.rawQuery(sql1, new String[0])
					: NBSSQLiteInstrumentation.rawQuery(
					(SQLiteDatabase) db, sql1, new String[0]);
			int row_size = cur.getCount();
			if (isMaxCount) {
				// Relies on m_icount matching m_arrayList's size, which getAllCache keeps by
				// adding one ID per count.
				for (int i = 0; i < m_icount; i++) {
					String msg_id = m_arrayList.get(i);
					db.execSQL("delete from userInfo where ID ==?",
							new String[] { msg_id });
					db.execSQL("delete from recordInfo where PID ==?",
							new String[] { msg_id });
					db.execSQL("delete from errorInfo where ID ==?",
							new String[] { msg_id });
				}
				return;
			}
			db = dbHelper.getWritableDatabase();
			db.execSQL("delete from userInfo where ID !=?",
					new String[] { NeuDispatcher.getInstance().indexID + "" });
			db.execSQL("delete from recordInfo where PID !=?",
					new String[] { NeuDispatcher.getInstance().indexID + "" });
			db.execSQL("delete from errorInfo where ID !=?",
					new String[] { NeuDispatcher.getInstance().indexID + "" });
			String sql2 = "select * from recordInfo where PID=?";
			String[] selectionArgs2 = new String[] { NeuDispatcher
					.getInstance().indexID + "" };
			cur2 = !(db instanceof SQLiteDatabase) ? db.rawQuery(sql2,
					selectionArgs2) : NBSSQLiteInstrumentation.rawQuery(
					(SQLiteDatabase) db, sql2, selectionArgs2);
			// Keeps the current session's static row when it has not produced any operations yet.
			if (cur2.getCount() == 0) {
				return;
			}
			if (!(db instanceof SQLiteDatabase)) {
				db.execSQL("delete from userInfo");
			} else {
				NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, "delete from userInfo");
			}
			if (!(db instanceof SQLiteDatabase)) {
				db.execSQL("delete from recordInfo");
			} else {
				NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, "delete from recordInfo");
			}
			if (!(db instanceof SQLiteDatabase)) {
				db.execSQL("delete from errorInfo");
			} else {
				NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, "delete from errorInfo");
			}
			if (!(db instanceof SQLiteDatabase)) {
				db.execSQL("delete from locationInfo");
			} else {
				NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, "delete from locationInfo");
			}
		} catch (Exception e) {
			Utils.logger("e", "save deleteOldCache error !", e);
		} finally {
			if (cur != null) {
				cur.close();
			}
			if (cur2 != null) {
				cur2.close();
			}
			if (db != null) {
				db.close();
			}
			if (dbHelper != null) {
				dbHelper.close();
			}
		}
	}

	/**
	 * Same batch branch as deleteOldCache. Without a batch limit, it empties userInfo, recordInfo,
	 * errorInfo and locationInfo, including the current session.
	 */
	public static void deleteAllCache(Context ctx,
			ArrayList<JSONObject> jsonData_list) {

		dbHelper = new DBHelper(ctx);

		try {
			db = dbHelper.getReadableDatabase();
			String sql1 = "select * from userInfo ";
			cur = !(db instanceof SQLiteDatabase) ? db.rawQuery(sql1, new String[0])
					: NBSSQLiteInstrumentation.rawQuery(
					(SQLiteDatabase) db, sql1, new String[0]);
			int row_size = cur.getCount();
			if (isMaxCount) {
				for (int i = 0; i < m_icount; i++) {
					String msg_id = m_arrayList.get(i);
					db.execSQL("delete from userInfo where ID ==?",
							new String[] { msg_id });
					db.execSQL("delete from recordInfo where PID ==?",
							new String[] { msg_id });
					db.execSQL("delete from errorInfo where ID ==?",
							new String[] { msg_id });
				}
				return;
			} else {
				db = dbHelper.getWritableDatabase();
				if (!(db instanceof SQLiteDatabase)) {
					db.execSQL("delete from userInfo");
				} else {
					NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, "delete from userInfo");
				}
				if (!(db instanceof SQLiteDatabase)) {
					db.execSQL("delete from recordInfo");
				} else {
					NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, "delete from recordInfo");
				}
				if (!(db instanceof SQLiteDatabase)) {
					db.execSQL("delete from errorInfo");
				} else {
					NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, "delete from errorInfo");
				}
				if (!(db instanceof SQLiteDatabase)) {
					db.execSQL("delete from locationInfo");
				} else {
					NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, "delete from locationInfo");
				}
			}
		} catch (Exception e) {
			Utils.logger("e", "save deleteOldCache error !", e);
		} finally {
			if (db != null) {
				db.close();
			}
			if (dbHelper != null) {
				dbHelper.close();
			}
		}
	}

	/**
	 * Inserts one errorInfo row (ID, name, reason) per object under the current indexID. getString
	 * throws if "name" or "reason" is missing, which stops the loop and keeps the earlier rows.
	 * getAllCache reads only the first row per ID.
	 */
	public static void saveErrorInfo(Context ctx,
			ArrayList<JSONObject> jsonData_list) {
		dbHelper = new DBHelper(ctx);
		try {
			db = dbHelper.getWritableDatabase();
			for (int i = 0; i < jsonData_list.size(); i++) {
				JSONObject objData = jsonData_list.get(i);

				Utils.logger(
						"d",
						"DBOperate:saveErrorInfo indexID: "
								+ NeuDispatcher.getInstance().indexID + "\n"
								+ " name:" + objData.getString("name") + "\n"
								+ " reason:" + objData.getString("reason"));
				db.execSQL(
						"insert into errorInfo values(?,?,?)",
						new String[] {
								NeuDispatcher.getInstance().indexID + "",
								Utils.nvl(objData.getString("name")),
								Utils.nvl(objData.getString("reason")) });
			}
		} catch (Exception e) {
			Utils.logger("e", "save ErrorInfo error !", e);
		} finally {
			if (db != null) {
				db.close();
			}
			if (dbHelper != null) {
				dbHelper.close();
			}
		}
	}

	// 保存地址信息
	public static void saveLocationInfo(Context ctx,
			ArrayList<JSONObject> jsonData_list) {
		// Inserts one locationInfo row per object from its Loc, Country, Province and City keys.
		// All four keys must be present, or getString throws and the remaining objects are
		// skipped.
		dbHelper = new DBHelper(ctx);
		try {
			db = dbHelper.getWritableDatabase();
			for (int i = 0; i < jsonData_list.size(); i++) {
				JSONObject objData = jsonData_list.get(i);

				Utils.logger(
						"d",
						"DBOperate:saveLocationInfo indexID: "
								+ NeuDispatcher.getInstance().indexID);
				db.execSQL("insert into locationInfo values(?,?,?,?,?)",
						new String[] {
								NeuDispatcher.getInstance().indexID + "",
								Utils.nvl(objData.getString("Loc")),
								Utils.nvl(objData.getString("Country")),
								Utils.nvl(objData.getString("Province")),
								Utils.nvl(objData.getString("City")) });
			}
		} catch (Exception e) {
			Utils.logger("e", "save saveLocationInfo error !", e);
		} finally {
			if (db != null) {
				db.close();
			}
			if (dbHelper != null) {
				dbHelper.close();
			}
		}
	}

	// ----------locationInfo 操作------------//

	// ----------accountList 操作------------//
	public static void saveUsername(Context ctx, String acc_Name) {
		// Clears accountList first so it holds a single row (indexID, name). If the current
		// session already has a userInfo row, the last such row's msg is parsed, given a
		// "username" key and written back. The update matches by ID, so every userInfo row with
		// that ID gets this msg.
		dbHelper = new DBHelper(ctx);
		try {
			db = dbHelper.getWritableDatabase();
			if (!(db instanceof SQLiteDatabase)) {
				db.execSQL("delete from accountList");
			} else {
				NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, "delete from accountList");
			}
			db.execSQL("insert into accountList values(?,?)", new String[] {
					NeuDispatcher.getInstance().indexID + "", acc_Name });
			if (db != null) {
				db.close();
			}
			// The database is reopened for reading after the insert; if no userInfo row exists
			// yet, the name is stored only in accountList.
			db = dbHelper.getReadableDatabase();
			String sql = "select * from userInfo where ID=?";
			String[] selectionArgs = new String[] { NeuDispatcher.getInstance().indexID + "" };
			cur = !(db instanceof SQLiteDatabase) ? db.rawQuery(sql,
					selectionArgs) : NBSSQLiteInstrumentation.rawQuery(
					(SQLiteDatabase) db, sql, selectionArgs);
			if (cur.getCount() > 0) {
				cur.moveToLast();
				JSONObject objData = NBSJSONObjectInstrumentation.init(cur.getString(cur
						.getColumnIndex("msg")));
				objData.put("username", acc_Name);
				if (db != null) {
					db.close();
				}
				db = dbHelper.getWritableDatabase();

				Utils.logger("d", "DBOperate:saveStaticDate() indexID: "
						+ NeuDispatcher.getInstance().indexID);
				db.execSQL(
						"update userInfo set msg = ? where ID = ?",
						new String[] { Utils.nvl(!(objData instanceof JSONObject) ? objData.toString()
								: NBSJSONObjectInstrumentation.toString((JSONObject) objData)),
								NeuDispatcher.getInstance().indexID + "" });
			}
		} catch (Exception e) {
			Utils.logger("e", "saveUsername error !", e);
		} finally {
			if (cur != null) {
				cur.close();
			}
			if (db != null) {
				db.close();
			}
			if (dbHelper != null) {
				dbHelper.close();
			}
		}
	}

	/**
	 * Returns the name in accountList's last row, or "" when the table is empty or any step
	 * throws.
	 */
	public static String getUsername(Context ctx) {
		dbHelper = new DBHelper(ctx);
		String acc_Name = "";
		Cursor cursor = null;
		try {
			db = dbHelper.getWritableDatabase();
			cursor = !(db instanceof SQLiteDatabase) ? db.rawQuery(
					"select name from accountList", null)
					: NBSSQLiteInstrumentation.rawQuery(
					(SQLiteDatabase) db,
					"select name from accountList", null);
			if (cursor.getCount() > 0) {
				cursor.moveToLast();
				acc_Name = cursor.getString(cursor.getColumnIndex("name"));
			}
		} catch (Exception e) {
			Utils.logger("e", "saveUsername error !", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (db != null) {
				db.close();
			}
			if (dbHelper != null) {
				dbHelper.close();
			}
		}
		return acc_Name;
	}

	// ----------accountList 操作------------//
}
