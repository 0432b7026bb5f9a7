/*
 * Static helpers for device info, storage paths and manifest meta-data. getStoragePath picks a
 * base folder once and caches it in cachePath. getFilePath builds on that folder and creates
 * subfolders as needed, while getMetaDataValue supplies manifest values to other classes.
 */
package com.jalvarix.sdk.device;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.jalvarix.sdk.common.App;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;

public class SdkUtils {

	public static String cachePath = "";

	/**
	 * Copies each field declared by android.os.Build into a map by name via reflection, skipping
	 * null values. An exception stops the loop and returns whatever was collected so far.
	 */
	public static HashMap<String, String> getBuildInfo() {
		HashMap<String, String> inner_info = new HashMap<>();
		try {
			Field[] fields = Build.class.getDeclaredFields();

			for (Field field : fields) {
				field.setAccessible(true);
				String key = field.getName();
				Object value = field.get(null);
				if (key == null || value == null)
					continue;

				inner_info.put(key, value.toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return inner_info;
	}

	/**
	 * demo存放相关文件的默认目录sdcard/sdkdemo目录
	 */
	public static String getStoragePath() {
		String path;

		// Order of choice: the cached path, then a saved "savepath" preference if that folder
		// exists, then a folder on mounted external storage, else one under the data directory.
		// The result is cached, so later changes to the preference are not seen.
		if (!TextUtils.isEmpty(cachePath)) {
			path = cachePath;
		} else {
			if (App.getInstance() != null) {
				PreferenceStore sharedPrefs = new PreferenceStore(App.getInstance());
				// 如果用户自定义过该数据的存储路径，则读取用户选择的路径
				path = sharedPrefs.getString("savepath", "");
				if (!TextUtils.isEmpty(path) && new File(path).exists()) {
					cachePath = path;
					return path;
				}
			}
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sdkdemo/";
			} else {
				path = Environment.getDataDirectory().getAbsolutePath() + "/data/cn.mojing.playsdk/";
			}

			File filepath = new File(path);
			if (!filepath.exists()) {
				filepath.mkdirs();
			}

			cachePath = path;
		}
		return path;
	}

	/**
	 * 获取资源filename的存放路径
	 * 
	 * @param filename
	 *            :文件名
	 * @param dir
	 *            :父文件夹名
	 */
	public static String getFilePath(String filename, String dir) {
		String path = getStoragePath();
		// dir and filename are appended without checks; for example, dir "img" and filename
		// "a.png" give the base path plus "img/a.png".
		path += dir + "/";

		File filepath = new File(path);
		if (!filepath.exists()) {
			filepath.mkdirs();
		}

		path += filename;
		return path;
	}

	/**
	 * 获取开发者在清单文件中申明的meta-data信息
	 */
	public static String getMetaDataValue(Context ctx, String key) {
		Object value = null;
		try {
			PackageManager packageManager = ctx.getPackageManager();
			ApplicationInfo applicationInfo = packageManager.getApplicationInfo(ctx.getPackageName(),
					PackageManager.GET_META_DATA);
			value = applicationInfo.metaData.get(key);
			if (value != null) {
				return value.toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
}
