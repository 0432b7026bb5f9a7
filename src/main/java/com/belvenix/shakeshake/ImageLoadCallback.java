/*
 * Bitmap-load callback that sizes a comment image view to its loaded picture. It scales the
 * picture against the adapter's activity screen width less a 100-pixel margin. The given layout
 * params object is changed in place, then set back on the view with the bitmap.
 */
package com.belvenix.shakeshake;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;

class ImageLoadCallback extends BitmapLoadCallBack<View> {
    final MicrobarDetailFollowActivity.CommentAdapter adapter;
    final LinearLayout.LayoutParams layoutParams;

    final ImageView imageView;

    ImageLoadCallback(MicrobarDetailFollowActivity.CommentAdapter commentAdapter, LinearLayout.LayoutParams layoutParams, ImageView imageView) {
        this.adapter = commentAdapter;
        this.layoutParams = layoutParams;
        this.imageView = imageView;
    }

    @Override
    public void onLoadCompleted(View container, String uri, Bitmap bitmap, BitmapDisplayConfig config, BitmapLoadFrom from) {
        // show at double size unless that would exceed the available width
        float rate = ((float) (this.adapter.activity.screenWidth - 100)) / ((float) bitmap.getWidth());
        // A bitmap wider than 620 in that example gets a rate below 1 and is shrunk to the
        // available width.
        if (bitmap.getWidth() * 2 <= this.adapter.activity.screenWidth - 100) {
            rate = 2.0f;
        }
        this.layoutParams.width = (int) (((float) bitmap.getWidth()) * rate);
        this.layoutParams.height = (int) (((float) bitmap.getHeight()) * rate);
        this.imageView.setLayoutParams(this.layoutParams);
        this.imageView.setImageBitmap(bitmap);
    }

    /**
     * A failed load leaves the view and its layout params as they were.
     */
    @Override
    public void onLoadFailed(View container, String uri, Drawable drawable) {
    }
}
