package com.belvenix.report.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.belvenix.shakeshake.R;
import com.e.a.b.a.d;
import com.e.a.b.c.b_2;
import com.e.a.b.c_2;
import com.e.a.b.d_2;
import com.e.a.b.e_2;

public class ImageLoadUtil {

	private static c_2 options_head = new c_2.a_2().a(R.drawable.loading_thumb)
			.b(R.drawable.loading_thumb).a(R.drawable.loading_thumb).a(true)
			.b(true).a(d.EXACTLY).a(Bitmap.Config.RGB_565)
			.a(new b_2(10)).a();

	private static c_2 options_big = new c_2.a_2().a(R.drawable.loading_thumb)
			.a(true).b(true).a(d.EXACTLY).a(Bitmap.Config.RGB_565).a();
	public static d_2 imageLoader = d_2.a();

	public static void init_imageLoader(Context context) {
		imageLoader.a(e_2.a(context));
	}

	/**
	 * Always starts a load, even when the view already shows this url.
	 */
	public static void load_img(String url, ImageView iv) {
		imageLoader.a(url, iv, options_big);
		iv.setTag(url);
	}

	/**
	 * Skips the load when the view's tag already holds this url, which avoids reloading the same
	 * image on rebind.
	 */
	public static void load_img_big(String url, ImageView iv) {
		if (iv != null && url != null && !url.equals(iv.getTag())) {
			imageLoader.a(url, iv, options_big);
			iv.setTag(url);
		}
	}

	/**
	 * Unlike load_img_big, iv must not be null here.
	 */
	public static void load_img_head(String url, ImageView iv) {
		if (url != null && !url.equals(iv.getTag())) {
			imageLoader.a(url, iv, options_head);
			iv.setTag(url);
		}
	}
}
