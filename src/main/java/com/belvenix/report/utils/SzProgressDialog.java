/*
 * A modal loading dialog with a transparent window. Dialogs are created through the static show
 * methods, which record each one in a shared static list so that hideCurrent can dismiss every
 * open one at once. onCreate picks the layout from isProgressBar and finds the cancel button. For
 * that reason initCancelButton works only after the dialog has been shown.
 */
package com.belvenix.report.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.belvenix.shakeshake.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog控件
 */
public class SzProgressDialog extends ProgressDialog {

	/**
	 * dialog list
	 */
	private static List<SzProgressDialog> dialogs;
	/**
	 * Dialog 背景色
	 */
	private static ColorDrawable backgroundDrawable = new ColorDrawable(
			Color.parseColor("#00000000"));
	/**
	 * Assigned in onCreate and null until the dialog has been shown once.
	 */
	private Button cancelButton;
	private cancelLinstener cancelLinstener;
	private boolean isProgressBar;

	public SzProgressDialog(Context context) {
		super(context, android.R.style.Theme_Holo_Dialog);
	}

	public SzProgressDialog(Context context, int theme) {
		super(context, theme);
	}

	public interface cancelLinstener {
		void dlgCanceled();
	}

	private static void addDialog(SzProgressDialog dialog) {
		if (dialogs == null) {
			dialogs = new ArrayList<SzProgressDialog>();
		}
		dialogs.add(dialog);
	}

	public static void hideCurrent() {
		if (dialogs != null) {
			int count = dialogs.size();
			// count is captured up front and index 0 is removed on each pass, so the loop drains
			// exactly the entries present at the start. Removing an entry before dismissing it
			// keeps it out of the list even if dismiss throws.
			for (int i = 0; i < count; i++) {
				try {
					SzProgressDialog dlg = dialogs.get(0);
					// 先从列表移除，再dismiss
					dialogs.remove(0);
					dlg.dismiss();
				} catch (Exception e) {
					// Ignore
				}
			}
		}
	}

	/**
	 * 创建默认样式的dialog
	 * 
	 * @param context
	 *            上下文
	 * @return dialog 返回创建的dialog
	 */
	public static SzProgressDialog show(Context context) {
		return show(context, false, null);
	}

	public static SzProgressDialog show(Context context,
			boolean hasCancleButton, cancelLinstener cancelLinstener) {
		SzProgressDialog dialog = null;
		if (context != null) {
			dialog = new SzProgressDialog(context);
			Window dialogWindow = dialog.getWindow();
			dialogWindow.setBackgroundDrawable(backgroundDrawable);
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			dialogWindow.setAttributes(lp);

			// Back key and outside touches do not close it, so it stays up until hideCurrent or
			// dismiss is called.
			dialog.setCancelable(false);
			dialog.show();
			// The button setup follows show() because onCreate, which runs during the first show,
			// is what assigns cancelButton.
			if (hasCancleButton) {
				dialog.initCancelButton(cancelLinstener);

			}
			addDialog(dialog);
		}

		return dialog;
	}

	/**
	 * 初始化取消按钮
	 * 
	 * @param listener
	 */
	public void initCancelButton(cancelLinstener listener) {
		this.cancelButton.setVisibility(View.VISIBLE);
		this.cancelLinstener = listener;
		this.cancelButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				if(cancelLinstener!=null){
					cancelLinstener.dlgCanceled();					
				}
				NBSEventTraceEngine.onClickEventExit();
			}
		});
	}

	public boolean isProgressBar() {
		return isProgressBar;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setProgressBar must be called before show for the progress layout to be used, because
		// this choice is made once, at creation.
		if (isProgressBar) {
			setContentView(R.layout.dialog_progress);
		} else {
			// 定义布局
			setContentView(R.layout.dialog_loading);
		}
		cancelButton = (Button) findViewById(R.id.rpt_dlg_cancel);

	}

	@Override
	public void setProgress(int value) {
		super.setProgress(value);

	}

	public void setProgressBar(boolean isProgressBar) {
		this.isProgressBar = isProgressBar;
	}

}
