/*
 * Holds one quick-action entry's title and icon. The icon is loaded from a resource id, and
 * QuickActionBar fills anchorView when it builds the view.
 */
package com.belvenix.quickaction;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.lang.ref.WeakReference;

public class QuickActionItem {
	public CharSequence title;
	public Drawable icon;
	WeakReference<View> anchorView;
	
	public QuickActionItem(Context context, int iconId, CharSequence title) {
		this.icon = context.getResources().getDrawable(iconId);
		this.title = title;
	}
}
