package com.neusoft.sdk;

import android.content.Context;

import com.neusoft.sdk.util.Const;
import com.neusoft.sdk.util.Utils;

import java.util.ArrayList;

import org.json.JSONObject;

/** Keeps an uncaught exception as the current session's errorInfo row, then passes it on. */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
	private static CrashHandler instance = new CrashHandler();
	private Thread.UncaughtExceptionHandler defaultHandler;
	private Context context;

	public static CrashHandler getInstance() {
		return instance;
	}

	public void init(Context context) {
		this.context = context;
		if (Thread.getDefaultUncaughtExceptionHandler() != this) {
			defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
			Thread.setDefaultUncaughtExceptionHandler(this);
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		try {
			if (context.getSharedPreferences(Const.SHARED_PREF, Context.MODE_PRIVATE)
					.getBoolean(Const.EXCEPTION_LOG, true)) {
				ArrayList<JSONObject> list = new ArrayList<JSONObject>();
				list.add(new JSONObject().put("name", ex.getClass().getName()).put("reason", String.valueOf(ex.getMessage())));
				DBOperate.saveErrorInfo(context, list);
			}
		} catch (Exception e) {
			Utils.logger("e", "CrashHandler error", e);
		}
		if (defaultHandler != null) {
			defaultHandler.uncaughtException(thread, ex);
		}
	}
}
