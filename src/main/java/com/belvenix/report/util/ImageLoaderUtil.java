package com.belvenix.report.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.b.a.b.c_2;
import com.b.a.b.d_2;
import com.b.a.b.e_2;
import com.belvenix.shakeshake.R;

/**
 * Shared image display helpers. All callers go through the one static imageLoader, so whatever
 * init sets applies app-wide.
 */
public class ImageLoaderUtil {
	private static c_2 displayOptionsThumb = new c_2.a_2()
		    .a(R.drawable.loading_thumb).b(R.drawable.loading_thumb)
		    .a(R.drawable.loading_thumb)
			.a(true)
			.b(true)
			.a(com.b.a.b.a.d.EXACTLY)
			.a(Bitmap.Config.RGB_565)
			.a(new com.b.a.b.c.b_2(10))
			.a();
	
	/**
	 * Used by both display methods. Bitmap.Config.RGB_565 keeps 2 bytes per pixel and no alpha: a
	 * 100×100 image takes 20,000 bytes instead of 40,000 as ARGB_8888.
	 */
	private static c_2 displayOptionsImage = new c_2.a_2()
	    .a(R.drawable.loading_thumb)
		.a(true)
		.b(true)
		.a(com.b.a.b.a.d.EXACTLY)
		.a(Bitmap.Config.RGB_565)
		.a();
	
	public static d_2 imageLoader = d_2.a();
	
	public static void init(Context context) {
        imageLoader.a(e_2.a(context));
	}
	
	/**
	 * A null view or URL returns without any call. The view's tag remembers the last URL passed
	 * for it, so repeating the same URL, e.g. on every list rebind, issues no new call.
	 */
	public static void displayImageIfChanged(String imageUrl, ImageView view) {
		if(view == null || imageUrl == null)
			return;
				
		if(!imageUrl.equals(view.getTag())) {
			imageLoader.a(imageUrl, view, displayOptionsImage);
			// The tag is written after the call, so it always holds the URL last passed for this
			// view.
			view.setTag(imageUrl);
		}
	}
	
	/**
	 * Always issues the call, even when the tag already holds this URL. It then records the URL,
	 * so a later displayImageIfChanged with the same URL is skipped.
	 */
	public static void displayImage(String imageUrl, ImageView view) {
		imageLoader.a(imageUrl, view, displayOptionsImage);
		view.setTag(imageUrl);
	}
}
