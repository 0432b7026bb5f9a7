/*
 * Called by the image loader with the target view and the loaded bitmap.
 */
package com.belvenix.report.ui.component.imagechooser;

import android.graphics.Bitmap;
import android.widget.ImageView;

public  interface BitmapLoadCallback {
	public void onImageLoaded(ImageView image, Bitmap bitmap);
}
