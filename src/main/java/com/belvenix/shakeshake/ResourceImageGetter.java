/*
 * Image getter for Html parsing that reads each image source as a numeric drawable resource id. It
 * returns that drawable with bounds set to its intrinsic width and height.
 */
package com.belvenix.shakeshake;

import android.graphics.drawable.Drawable;
import android.text.Html;

class ResourceImageGetter implements Html.ImageGetter {
	final MicroBarCommentDetailActivity.SubCommentViewHolder holder;
	ResourceImageGetter(MicroBarCommentDetailActivity.SubCommentViewHolder holder){
		this.holder = holder;
	}
	@Override
    public Drawable getDrawable(String source) {
        // A source that isn't a number throws NumberFormatException.
        int id=Integer.parseInt(source);

        Drawable drawable=holder.context.getApplicationContext().getResources().getDrawable(id);

        drawable.setState(new int[]{id});
        drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());

        return drawable;
    }
}
