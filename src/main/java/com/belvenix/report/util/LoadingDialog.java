/*
 * A progress dialog with custom layouts, a transparent window and no back-key cancel. The static
 * show creates and shows it, optionally reveals a cancel button wired to a callback, and records
 * it in a static list that dismissAll empties. The cancel button only exists after onCreate, which
 * runs during show, so setCancelCallback must come after show.
 */
package com.belvenix.report.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.belvenix.shakeshake.R;

import java.util.ArrayList;
import java.util.List;

public class LoadingDialog extends ProgressDialog {
    
    /**
     * Defaults to false, which selects dialog_loading in onCreate.
     */
    private boolean isProgressStyle;
    private Button cancelButton;   
    private static ColorDrawable transparentBackground = new ColorDrawable(Color.parseColor("#00000000")); 
    /**
     * Created on first use. It holds each dialog made by show until dismissAll, across every
     * context.
     */
    static private List<LoadingDialog> activeDialogs;
    
    public LoadingDialog(Context context) {
		super(context, android.R.style.Theme_Holo_Dialog);
	}
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
    	super.onCreate(savedInstanceState);
		if (isProgressStyle) {
			setContentView(R.layout.dialog_progress);
		} else {
			setContentView(R.layout.dialog_loading);			
		}
		
		// Null until onCreate, which runs during the first show() call.
		cancelButton = (Button)findViewById(R.id.rpt_dlg_cancel);
    }
    
    /**
     * Package-private so CancelClickListener can read it; it stays null unless set.
     */
    CancelCallback cancelCallback;
    public void setCancelCallback(CancelCallback callback)
    {
    	cancelButton.setVisibility(View.VISIBLE);
    	cancelCallback = callback;
    	
    	cancelButton.setOnClickListener(new CancelClickListener(this));
    }
    
    public static LoadingDialog show(Context context,
			boolean canCancel,
			CancelCallback callback) {
		LoadingDialog dialog;
		if(context != null) {
			dialog = new LoadingDialog(context);
			Window window = dialog.getWindow();
			window.setBackgroundDrawable(transparentBackground);
			window.setAttributes(window.getAttributes());
			// Back-key and outside-touch cancelling are off, so only the cancel button's callback
			// can react to the user.
			dialog.setCancelable(false);
			dialog.show();
			
			if(canCancel) {
				// A null callback still reveals the button, but clicking it then does nothing.
				dialog.setCancelCallback(callback);
			}
			
			trackDialog(dialog);
		} else {
			// A null context gives a null dialog, so callers must check the result.
			dialog = null;
		}
		
		return dialog;
	}
		
     
	@Override
	public void setProgress(int value) {
		super.setProgress(value);    			
	}
	
	private static void trackDialog(LoadingDialog dlg) {
		if(activeDialogs == null) {
			activeDialogs = new ArrayList<LoadingDialog>();
		}
		
		activeDialogs.add(dlg);
	}
	
	public static void dismissAll() {
		if(activeDialogs != null) {
			LoadingDialog dlg;
			int count = activeDialogs.size();
			// Always takes index 0, so count passes empty the list even when a dismiss throws. The
			// exception is ignored.
			for(int i = 0; i < count; ++i) {
				try {
					dlg = activeDialogs.get(0);
					activeDialogs.remove(0);
					dlg.dismiss();
				} catch(Exception e) {
				}
			}
		}
	}
	
	public interface CancelCallback {
		void onCancel();
	}
}
