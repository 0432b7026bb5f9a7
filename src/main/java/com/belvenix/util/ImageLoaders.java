/*
 * Lazily builds and caches two shared BitmapUtils loaders, one for general images and one for ad
 * images, each with its own disk cache folder under ToastUtil.storageRoot. setContext must be
 * called before getImageUtils, which returns null until a context is set. display2 loads a url
 * into a view through the general loader.
 */
package com.belvenix.util;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.belvenix.shakeshake.R;
import com.lidroid.xutils.BitmapUtils;

public class ImageLoaders {
		
	private static Context context ;
	private static BitmapUtils imageUtils;
	private static BitmapUtils adImageUtils;

	public static BitmapUtils getImageUtils() {
		if (context == null) {
			return null;
		}
		if(imageUtils == null){
			imageUtils = new BitmapUtils(context, ToastUtil.storageRoot+"/xcache/image");
			imageUtils.configDiskCacheEnabled(true);
			imageUtils.configMemoryCacheEnabled(true);
			imageUtils.configDefaultCacheExpiry(889032704L);
			imageUtils.configDefaultLoadFailedImage(R.drawable.loading_thumb);
			imageUtils.configDefaultLoadingImage(R.drawable.loading_thumb);
		}
		return imageUtils;
	}

	/**
	 * ctx and am are only used by the call that creates the ad loader. Later calls return the
	 * cached instance whatever arguments they pass, so a different animation given later has no
	 * effect.
	 */
	public static BitmapUtils getAdImageUtils(Context ctx,Animation am) {
		if (ctx == null) {
			return null;
		}
		if(adImageUtils == null){
			adImageUtils = new BitmapUtils(ctx, ToastUtil.storageRoot+"/xcache/imagead");
			adImageUtils.configDiskCacheEnabled(true);
			adImageUtils.configMemoryCacheEnabled(true);
			adImageUtils.configDefaultCacheExpiry(889032704L);
			adImageUtils.configDefaultLoadFailedImage(R.color.whitecolor);
			adImageUtils.configDefaultImageLoadAnimation(am);
		}
		return adImageUtils;
	}

	public static void setContext(Context context) {
		ImageLoaders.context = context;
	}

	public static void display2(String url, View view) {
		getImageUtils().display(view, url);
	}

}
