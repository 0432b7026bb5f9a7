/*
 * Bitmap-load callback that sizes an image view to a loaded picture. It scales the picture against
 * the screen width of the helper's activity less a 30-pixel margin. The layout params object
 * passed in is changed in place, then set back on the view along with the bitmap.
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

class AvatarLoadCallback extends BitmapLoadCallBack<View> {
    final MicrobarDetailFollowActivity.DetailFollowHelper helper;
    final LinearLayout.LayoutParams layoutParams;

    final ImageView imageView;

    AvatarLoadCallback(MicrobarDetailFollowActivity.DetailFollowHelper detailFollowHelper, LinearLayout.LayoutParams layoutParams, ImageView imageView) {
        this.helper = detailFollowHelper;
        this.layoutParams = layoutParams;
        this.imageView = imageView;
    }

    @Override
    public void onLoadCompleted(View container, String uri, Bitmap bitmap, BitmapDisplayConfig config, BitmapLoadFrom from) {
        // show at double size unless that would exceed the available width
        float rate = ((float) (this.helper.activity.screenWidth - 30)) / ((float) bitmap.getWidth());
        // A bitmap wider than the available width gets a rate below 1, so it is shrunk to that
        // width.
        if (bitmap.getWidth() * 2 <= this.helper.activity.screenWidth - 30) {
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
