/*
 * Static helpers that find a child view by id and set its text or visibility, doing nothing when
 * the child isn't found.
 */
package com.belvenix.report.util;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

public class ViewUtil {
	public static void setTextById(View view, int id, String text) {
		if(view == null)
			return;
		
		TextView textView = (TextView) view.findViewById(id);
		if(textView != null) {
			textView.setText(text);
		}
	}
	
	/**
	 * A null activity does nothing. A found view is set to GONE, so it leaves the layout too.
	 */
	public static void hideViewById(Activity activity, int id) {
		if(activity == null)
			return;
		
		View view = (View) activity.findViewById(id);
		if(view != null) {
			view.setVisibility(View.GONE);
		}		
	}
	
	/**
	 * Unlike the other two helpers, this one needs a non-null parent view.
	 */
	public static void setVisibleById(View view, int id, boolean value) {
		View child = view.findViewById(id);
		if(child != null) {
			if(value)
				child.setVisibility(View.VISIBLE);
			else
				child.setVisibility(View.GONE);
		}
	}
}
