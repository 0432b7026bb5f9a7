package com.belvenix.util;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import dalvik.system.DexFile;

/**
 * 列出应用安装包 dex 中的全部类名
 */
public class MultiDexHelper {

	public List<String> findLoadedClasses(Context context) throws IOException {
		List<String> classNames = new ArrayList<String>();
		DexFile dexFile = new DexFile(context.getApplicationInfo().sourceDir);
		try {
			for (Enumeration<String> entries = dexFile.entries(); entries.hasMoreElements(); ) {
				classNames.add(entries.nextElement());
			}
		} finally {
			dexFile.close();
		}
		return classNames;
	}
}
