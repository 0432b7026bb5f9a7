/*
 * Static helpers around the Universal Image Loader singleton, which init must configure with a
 * context before any display call. Both display methods use displayOptionsImage and store the URL
 * in the view's tag. displayImageIfChanged uses that tag to skip a URL already requested for the
 * view.
 */
package com.belvenix.report.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.belvenix.shakeshake.R;

public class ImageLoaderUtil {
	/**
	 * Thumbnail options: the loading_thumb placeholder while loading and on failure, memory and
	 * disk caching, exact scaling, RGB_565 bitmaps and corners rounded by 10 pixels.
	 */
	private static DisplayImageOptions displayOptionsThumb = new DisplayImageOptions.Builder()
		    .showImageOnLoading(R.drawable.loading_thumb).showImageOnFail(R.drawable.loading_thumb)
		    .showImageOnLoading(R.drawable.loading_thumb)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.imageScaleType(ImageScaleType.EXACTLY)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.displayer(new RoundedBitmapDisplayer(10))
			.build();
	
	/**
	 * The same as the thumbnail options, but with no failure image and no rounding.
	 */
	private static DisplayImageOptions displayOptionsImage = new DisplayImageOptions.Builder()
	    .showImageOnLoading(R.drawable.loading_thumb)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.imageScaleType(ImageScaleType.EXACTLY)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build();
	
	/**
	 * One shared loader instance serves every call in this class.
	 */
	public static ImageLoader imageLoader = ImageLoader.getInstance();
	
	public static void init(Context context) {
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
	}
	
	/**
	 * Null input does nothing. A view whose tag already equals the URL, such as a list row bound
	 * twice to the same image, is not loaded again.
	 */
	public static void displayImageIfChanged(String imageUrl, ImageView view) {
		if(view == null || imageUrl == null)
			return;
				
		// A tag that is not an equal String, including null, counts as changed.
		if(!imageUrl.equals(view.getTag())) {
			imageLoader.displayImage(imageUrl, view, displayOptionsImage);
			view.setTag(imageUrl);
		}
	}
	
	/**
	 * Loads even when the URL is unchanged; the view must be non-null.
	 */
	public static void displayImage(String imageUrl, ImageView view) {
		imageLoader.displayImage(imageUrl, view, displayOptionsImage);
		view.setTag(imageUrl);
	}
}
