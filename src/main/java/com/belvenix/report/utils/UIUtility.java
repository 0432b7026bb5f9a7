/*
 * Static helpers that find a view by resource ID under an Activity, Dialog or View, cast it to the
 * expected widget type, and then read or change its text, selection, image, style or visibility.
 * Most helpers do nothing, or return a fallback, when the container is null or no view has the ID.
 * A view of a different type makes the cast throw ClassCastException. Each method touches views or
 * shows a toast, which Android requires on the main thread.
 */
package com.belvenix.report.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

public class UIUtility {
	/**
	 * Returns -1 when the activity is null or no view has this ID. Spinner also reports -1
	 * (AdapterView.INVALID_POSITION) when nothing is selected, so callers cannot tell these cases
	 * apart.
	 */
	public static int getSpinnerSelectIndex(Activity activity, int resId)
    {
		if (activity != null)
        {
        	Spinner spinner = (Spinner)activity.findViewById(resId);
			if (spinner != null)
        	{
				return  spinner.getSelectedItemPosition();
        	}
        }
		return -1;
    }
	
	/**
	 * The index goes to Spinner.setSelection unchecked. A null activity or a missing view makes
	 * the call a no-op.
	 */
	public static void setSpinnerSelectIndex(Activity activity, int resId, int index)
	{
		if (activity != null)
        {
        	Spinner spinner = (Spinner)activity.findViewById(resId);
			if (spinner != null)
        	{
				spinner.setSelection(index);
        	}
        }
	}
	
	/**
	 * Only a missing child is skipped. pView itself is not null-checked, so a null view throws
	 * NullPointerException.
	 */
	public static void setImageResource(View pView,int pId,int pResource)
	{
		ImageView target = (ImageView) pView.findViewById(pId);
		if(target != null)
		{
			target.setImageResource(pResource);
		}
	}
	
	/**
	 * Writes the text only when the activity is non-null and the ID resolves to a view; otherwise
	 * nothing happens.
	 */
	public static void setEditTextValue(Activity activity, int resId, String text)
    {
		if (activity != null)
        {
	        EditText cetText = (EditText)activity.findViewById(resId);
        	if (cetText != null)
        	{
	        	cetText.setText(text);
        	}
        }
    }
	
	/**
	 * Searches the dialog's window instead of an activity, with the same null and missing-view
	 * handling.
	 */
	public static void setEditTextValue(Dialog dialog, int resId, String text)
    {
		if (dialog != null)
        {
	        EditText cetText = (EditText)dialog.findViewById(resId);
        	if (cetText != null)
        	{
	        	cetText.setText(text);
        	}
        }
    }
	
	/**
	 * Returns an empty string for a null activity or a missing view, so an empty field and a
	 * failed lookup look the same to the caller.
	 */
	public static String getEditTextValue(Activity activity, int resId)
    {
		if (activity != null)
        {
	        EditText cetText = (EditText)activity.findViewById(resId);
        	if (cetText != null)
        	{
	        	return cetText.getText().toString();
        	}
        }
		return "";
    }
	
	/**
	 * Dialog version of the reader, with the same empty-string fallback.
	 */
	public static String getEditTextValue(Dialog dialog, int resId)
    {
		if (dialog != null)
        {
	        EditText cetText = (EditText)dialog.findViewById(resId);
        	if (cetText != null)
        	{
	        	return cetText.getText().toString();
        	}
        }
		return "";
    }

	/**
	 * context is cast to Activity, so any Context that is not an Activity throws
	 * ClassCastException. The style is applied through the two-argument setTextAppearance
	 * overload, which takes a Context.
	 */
	public static void setTextViewStyle(Context context, int resId, int styleId)
    {
		if (context != null)
        {
			TextView textview= (TextView)((Activity)context).findViewById(resId);
			if(textview != null)
			{
				textview.setTextAppearance(context, styleId);
			}
        }
    }
	
	/**
	 * Also casts context to Activity. The visibility value should be View.VISIBLE, INVISIBLE or
	 * GONE.
	 */
	public static void setTextViewVisibility(Context context, int resId, int visibility)
	{
		if (context != null)
        {
			TextView textview= (TextView)((Activity)context).findViewById(resId);
			if(textview != null)
			{
				// 设置可见性
				textview.setVisibility(visibility);
			}
        }
	}
	
	/**
	 * The three overloads search an Activity, a View subtree or a Dialog. Each skips a null
	 * container and a missing view.
	 */
	public static void setTextViewText(Activity activity, int resId, String text) {
		if(activity != null)
		{
			TextView textview= (TextView)activity.findViewById(resId);
			if(textview != null)
			{
				textview.setText(text);
			}
		}

	}
	
	/**
	 * Searches only this view and its descendants, so IDs outside the subtree are not found.
	 */
	public static void setTextViewText(View view, int resId, String text) {
		if(view != null)
		{
			TextView textview= (TextView)view.findViewById(resId);
			if(textview != null)
			{
				textview.setText(text);
			}
		}

	}
	
	public static void setTextViewText(Dialog dialog, int resId, String text) {
		if(dialog != null)
		{
			TextView textview= (TextView)dialog.findViewById(resId);
			if(textview != null)
			{
				textview.setText(text);
			}
		}

	}
	
	/**
	 * Uses Toast.LENGTH_LONG as the default duration.
	 */
	public static void showToast(Context aContext,String Tips)
	{
		showToast(aContext,Tips,Toast.LENGTH_LONG);
	}
	
	/**
	 * aContext is not null-checked, and eDuration is passed straight to Toast.makeText.
	 */
	public static void showToast(Context aContext,String Tips,int eDuration)
	{
		Toast.makeText(aContext,Tips, eDuration).show();
	}
	
	/**
	 * true maps to VISIBLE and false to GONE, never INVISIBLE, so a hidden view gives up its
	 * layout space. rootView is not null-checked.
	 */
	public static void setViewVisibility(View rootView ,int resId,boolean isVisibility)
	{
		View targetView = rootView.findViewById(resId);
		if(targetView != null)
		{
			if(isVisibility)
				targetView.setVisibility(View.VISIBLE);
			else
				targetView.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Applies the same true/false mapping to rootView itself and skips a null view.
	 */
	public static void setViewVisibility(View rootView ,boolean isVisibility)
	{
		if(rootView != null)
		{
			if(isVisibility)
				rootView.setVisibility(View.VISIBLE);
			else
				rootView.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Works on any View because only setVisibility is used, whereas hideProgressBar casts to
	 * ProgressBar first.
	 */
	public static void hideView(Activity activity, int resId)
    {
		if (activity != null)
        {
	        View progressBar = (View)activity.findViewById(resId);
        	if (progressBar != null)
        	{
	        	progressBar.setVisibility(View.GONE);
        	}
        }
    }
	
	/**
	 * The ID must name a ProgressBar, or the cast throws.
	 */
	public static void showProgressBar(Activity activity, int resId)
    {
		if (activity != null)
        {
	        ProgressBar progressBar = (ProgressBar)activity.findViewById(resId);
        	if (progressBar != null)
        	{
	        	progressBar.setVisibility(View.VISIBLE);
        	}
        }
    }
	
	/**
	 * Sets GONE, so the bar's layout space is released while it is hidden.
	 */
	public static void hideProgressBar(Activity activity, int resId)
    {
		if (activity != null)
        {
	        ProgressBar progressBar = (ProgressBar)activity.findViewById(resId);
        	if (progressBar != null)
        	{
	        	progressBar.setVisibility(View.GONE);
        	}
        }
    }
}
