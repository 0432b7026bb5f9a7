package com.belvenix.util;

import android.text.TextUtils;

import java.io.File;

public class FileUtil {

	public static boolean deleteFile(String path) {
		if (TextUtils.isEmpty(path)) return false;
		File file = new File(path);
		return file.isFile() && file.delete();
	}
}
