/*
 * Receives bitmaps from BitmapCache and sets one on its ImageView only when the string in
 * params[0] equals the view's tag; mismatched or null results are only logged under the adapter's
 * log tag.
 */
package com.belvenix.util;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

class ImageLoadCallback implements BitmapCache.ImageCallback {

	final ImageGridAdapter adapter;

	ImageLoadCallback(ImageGridAdapter adapter) {

		this.adapter = adapter;
	}

	@Override
	public void imageLoad(ImageView imageView, Bitmap bmp, Object... params) {

		if (imageView != null && bmp != null) {
			String url = (String) params[0];
			if (url != null && url.equals((String) imageView.getTag()))
				imageView.setImageBitmap(bmp);
			else
				Log.e(adapter.logTag, "callback, bmp not match");
		} else
			Log.e(adapter.logTag, "callback, bmp null");
	}
}
