/*
 * Shows the loaded bitmap in the target view and keeps no copy of it, unlike the adapters' caching
 * callbacks.
 */
package com.belvenix.report.ui.component.imagechooser;

import android.graphics.Bitmap;
import android.widget.ImageView;

class PlainImageCallback implements BitmapLoadCallback {
	final ImgsActivity owner;

	PlainImageCallback(ImgsActivity this$0) {
		owner = this$0;
	}

	public void onImageLoaded(ImageView image, Bitmap bitmap) {
		image.setImageBitmap(bitmap);
	}

}
