package com.melmera.android.sdk.b;

import android.content.Context;

import com.melmera.android.sdk.wrapper.SDKInterface;

import java.io.File;

/** 云上加速入口: 加载so后启动/停止加速 **/
public class a_2 {

	private static a_2 instance;
	private final Context ctx;
	private final SDKInterface sdk = new SDKInterface();
	private boolean started;

	private a_2(Context ctx) {
		this.ctx = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
	}

	public static synchronized a_2 a(Context ctx) {
		if (instance == null) {
			instance = new a_2(ctx);
		}
		return instance;
	}

	public boolean b() {
		return started;
	}

	public void a(int accessId) {
		if (started || !sdk.loadLibrary(new File(ctx.getFilesDir(), "libys-jni.so").getPath())) {
			return;
		}
		sdk.start(ctx, new File(ctx.getCacheDir(), "melmera").getPath(), accessId, 0, 0, 0);
		started = true;
	}

	public void a() {
		if (started) {
			sdk.destroy(ctx);
			started = false;
		}
	}
}
