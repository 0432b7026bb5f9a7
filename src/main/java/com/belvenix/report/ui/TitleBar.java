/*
 * Wraps a title bar view. It looks up the return button, icon, title text, user button and
 * right-hand text by id, and wires the return button to finish the enclosing activity. The hide
 * and show methods only switch visibility, and the getters expose the user button and right-hand
 * text.
 */
package com.belvenix.report.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvenix.shakeshake.R;

public class TitleBar {
	/**
	 * Package-private so ReturnClickListener can reach the view's context.
	 */
	View view;
	
	private Button returnButton;
	private ImageView titleIcon;
	private TextView titleText;
	private ImageButton userButton;
	private TextView rightText;
	
	public TitleBar(View v)
	{
		view = v;
		initViews();
	}
	
	private void initViews()
	{
		// With a null view every field stays null, so the hide, show and getter methods need a
		// non-null view.
		if(view != null) {
			returnButton = (Button) view.findViewById(R.id.rpt_btn_return);
			titleIcon = (ImageView) view.findViewById(R.id.rpt_iv_title);
			titleText = (TextView) view.findViewById(R.id.rpt_tv_title);
			userButton = (ImageButton) view.findViewById(R.id.rpt_ib_user);
			rightText = (TextView) view.findViewById(R.id.rpt_tv_right);
			
			returnButton.setOnClickListener(new ReturnClickListener(this));
		}			

	}
	
	public void hideReturnButton()
	{
		// GONE also removes the button from the layout, so the neighbouring views take its space.
		returnButton.setVisibility(View.GONE);
	}
	
	public void hideTitleText()
	{
		titleText.setVisibility(View.GONE);
	}
	
	public void hideUserButton()
	{
		userButton.setVisibility(View.GONE);
	}
	
	public void showRightText()
	{
		rightText.setVisibility(View.VISIBLE);
	}
	
	public ImageButton getUserButton()
	{
		return userButton;
	}
	
	public TextView getRightText()
	{
		return rightText;
	}
}
