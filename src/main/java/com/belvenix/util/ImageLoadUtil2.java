package com.belvenix.util;

import android.content.Context;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;

/**
 * 网络图片显示到 ImageView，可先显示占位图
 */
public class ImageLoadUtil2 {

	public static void loadImage(Context context, String url, ImageView imageView) {
		if (ImageLoaders.getImageUtils() == null) {
			ImageLoaders.setContext(context.getApplicationContext());
		}
		BitmapUtils utils = ImageLoaders.getImageUtils();
		utils.display(imageView, url);
	}

	public static void loadImageWithHolder(Context context, String url, ImageView imageView, int holderRes) {
		imageView.setImageResource(holderRes);
		loadImage(context, url, imageView);
	}
}
