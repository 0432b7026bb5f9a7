/*
 * Wraps the shared ImageLoader singleton with two display presets: rounded images with a
 * placeholder on failure for heads, and plain cached images for large pictures. init_imageLoader
 * must run once before any load call, so that the loader has a configuration.
 */
package com.belvenix.report.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.belvenix.shakeshake.R;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class ImageLoadUtil {

	/**
	 * Corners are rounded with a radius of 10. RGB_565 uses half the memory per pixel of ARGB_8888
	 * but has no alpha.
	 */
	private static DisplayImageOptions options_head = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.loading_thumb)
			.showImageOnFail(R.drawable.loading_thumb).showImageOnLoading(R.drawable.loading_thumb).cacheInMemory(true)
			.cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565)
			.displayer(new RoundedBitmapDisplayer(10)).build();

	private static DisplayImageOptions options_big = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.loading_thumb)
			.cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).build();
	public static ImageLoader imageLoader = ImageLoader.getInstance();

	public static void init_imageLoader(Context context) {
		imageLoader.init(ImageLoaderConfiguration.createDefault(context));
	}

	public static void load_img(String url, ImageView iv) {
		imageLoader.displayImage(url, iv, options_big);
		// The URL is stored as the view's tag so that the guarded loaders below can skip a view
		// that already shows that URL.
		iv.setTag(url);
	}

	public static void load_img_big(String url, ImageView iv) {
		// A repeated call with the same URL for the same view does nothing, which avoids
		// restarting the load when a list rebinds the same row.
		if (iv != null && url != null && !url.equals(iv.getTag())) {
			imageLoader.displayImage(url, iv, options_big);
			iv.setTag(url);
		}
	}

	public static void load_img_head(String url, ImageView iv) {
		if (url != null && !url.equals(iv.getTag())) {
			imageLoader.displayImage(url, iv, options_head);
			iv.setTag(url);
		}
	}
}
