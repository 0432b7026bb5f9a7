/*
 * Stores each bitmap the loader delivers in ImageFileAdapter's bitmaps slot for its row and shows
 * it, so a later bind of that row skips the loader.
 */
package com.belvenix.report.ui.component.imagechooser;

import android.graphics.Bitmap;
import android.widget.ImageView;

class AdapterImageCallback implements BitmapLoadCallback {

	final ImageFileAdapter adapter;
	final int position;

	AdapterImageCallback(ImageFileAdapter this$0, int position) {
		this.adapter = this$0;
		this.position = position;
	}

	public void onImageLoaded(ImageView image, Bitmap bitmap) {
		this.adapter.bitmaps[this.position] = bitmap;
		image.setImageBitmap(bitmap);
	}
}
