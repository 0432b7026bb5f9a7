package com.belvenix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 操作对话框：可带一个输入框和若干按钮，点第 i 个按钮回调 i
 */
public class ActionDialog extends Dialog {
	public interface DialogCallback {
		default void onDialogClick(ActionDialog dialog, int which) {
		}

		default void onOptionSelected(ActionDialog dialog, int option) {
		}
	}

	private Object tag;
	private EditText input;
	private DialogCallback callback;

	public ActionDialog(Context context, boolean withInput, String[] buttons, DialogCallback callback) {
		super(context);
		this.callback = callback;
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		if (withInput) {
			input = new EditText(context);
			layout.addView(input);
		}
		for (int i = 0; i < buttons.length; i++) {
			final int which = i;
			Button button = new Button(context);
			button.setText(buttons[i]);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
					ActionDialog.this.callback.onDialogClick(ActionDialog.this, which);
					ActionDialog.this.callback.onOptionSelected(ActionDialog.this, which);
				}
			});
			layout.addView(button);
		}
		setContentView(layout);
	}

	protected void setCallback(DialogCallback callback) {
		this.callback = callback;
	}

	public Object getTag() {
		return tag;
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}

	public String getInput() {
		return input == null ? null : input.getText().toString();
	}
}
