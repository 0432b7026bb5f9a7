/*
 * Lays out visible children in fixed 160 by 65 cells with 20-pixel gaps, filling rows left to
 * right and wrapping when a cell would pass the group's width. onMeasure applies the same wrap
 * rule to count rows and report the height, while onLayout places each child. Both methods use the
 * fixed cell size and ignore the children's own measured sizes, so the two must stay in step.
 */
package com.belvenix.report.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * RadioGroup that lays out its children left to right in fixed-size cells,
 * wrapping onto a new row when the width is exhausted.
 */
public class FlowRadioGroup extends RadioGroup {
	// 每个子view的宽度和高度
	private int childWidth = 160;
	private int childHeight = 65;
 
	// 在这里定义margin
	private int margin = 20;
 
	public FlowRadioGroup(Context context) {
		super(context);
	}
	
	public FlowRadioGroup (Context context,AttributeSet attrs) {
		 super(context, attrs);
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int x = 0;// 从左开始，顺序布局控件
		// Each cell spans x - childWidth to x, so the margin falls to its left: with width 500,
		// cells end at 180 and 360, and the third (540) wraps to x 180 and y 150.
		int y = childHeight; // bottom edge of the current row
		
		int count = getChildCount();
	
		int flowWidth = r - l;
	
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
	
			if (child.getVisibility() != View.GONE) {				
				x += childWidth + margin;
	
				if (x > flowWidth) {
					x = childWidth + margin;
					y += childHeight + margin;
				}
	
				child.layout(x - childWidth, y - childHeight, x, y);
				
				// Every visible child must be a RadioButton, or this cast throws.
				RadioButton rb = (RadioButton) child;
				rb.setGravity(Gravity.CENTER);
				rb.setPadding(10, 10, 10, 10);
			}
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int Width = MeasureSpec.getSize(widthMeasureSpec);
	
		int count = getChildCount();
		int row = 0;
		int tempY = 0;
		
		int tempx = 0;
		for (int i = 0; i < count; i++) {
			// 确定子view的宽高
			View child = getChildAt(i);
	
			if (child.getVisibility() != View.GONE) {
				child.measure(MeasureSpec.UNSPECIFIED,
						MeasureSpec.UNSPECIFIED);
				int measureX = margin + childWidth;
				int measureY = margin + childHeight;
	
				tempx += measureX;
				// Height counts the margin under every row, so one row gives 85 and two give 170;
				// with no visible child it stays 0.
				tempY = row * measureY + measureY;
	
				if (tempx > Width) {
					row++;
					tempY = row * measureY + measureY;
					tempx = measureX;
				}
				
			}
		}
		setMeasuredDimension(Width, tempY);
	}
}
