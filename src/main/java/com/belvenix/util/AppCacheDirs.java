package com.belvenix.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.belvenix.shakeshake.R;

import java.io.File;

/**
 * 分享时没有图片地址，就用保存在缓存目录的应用图标
 */
public class AppCacheDirs {
	private static final String logoPath = ToastUtil.rootDir + "/logo.png";

	public static String getLogoPath() {
		return logoPath;
	}

	public static void saveLogoIfMissing(Context context) {
		if (!new File(logoPath).exists()) {
			Bitmap logo = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_head);
			if (logo != null) {
				ToastUtil.saveBitmap(logo, logoPath);
			}
		}
	}
}
