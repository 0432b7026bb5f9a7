/*
 * Shows a non-cyclic wheel of values in a full-width white popup. A finished scroll records the
 * wheel's item as currentValue and marks it in the adapter. The save button copies that into
 * selectedValue, or takes the first value if the wheel was never scrolled, then dismisses. Callers
 * read the choice through getSelectedValue after dismissal. It stays null until save is pressed,
 * or when the list is empty.
 */
package com.belvenix.report.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.belvenix.report.models.BaseObject;
import com.belvenix.report.ui.adapter.TagWheelAdapter;
import com.belvenix.report.ui.component.wheelview.OnWheelScrollListener;
import com.belvenix.report.ui.component.wheelview.WheelView;
import com.belvenix.shakeshake.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class SelectTagPopWindow<T extends BaseObject>  extends PopupWindow {
	
	private Context context;
	private LayoutInflater mInflater;
	private View rootView;
	private WheelView stTagView;
	private List<T> values;
	private TagWheelAdapter<T> adapter;
	private Button btnSave;
	private T selectedValue;
	private T currentValue;
	
	public SelectTagPopWindow(Context context, List<T> values) {
		// The fields must be set before initWindow, because it hands values to the adapter.
		this.context = context;
		this.values = values;
		if (values != null && values.size() > 0) {
		}
		initWindow();
	}
	
	private void initWindow() {
		mInflater = LayoutInflater.from(context);
		rootView = mInflater.inflate(R.layout.rpt_select_tag_pop, null);
		
		stTagView = (WheelView) rootView.findViewById(R.id.rpt_st_tag);
		stTagView.setCyclic(false);
		adapter = new TagWheelAdapter<T>(context);
		adapter.setValues(values);
		stTagView.setViewAdapter(adapter);
		stTagView.addScrollingListener(scrollListener);
		
		this.setContentView(rootView);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		// Focusable lets the popup take touches and the back key.
		this.setFocusable(true);
		btnSave = (Button) rootView.findViewById(R.id.rpt_btn_save);
		btnSave.setOnClickListener(onClickListener);
	}
	
	View.OnClickListener onClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// The trace engine enter and exit calls bracket the click handling.
			NBSEventTraceEngine.onClickEventEnter(v, this);
			selectedValue = currentValue;
			if (selectedValue == null) {
				if (values != null && values.size() > 0) {
					selectedValue = values.get(0);
				}
			}
			dismiss();
			NBSEventTraceEngine.onClickEventExit();
		}
	};
	
	OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
		
		@Override
		public void onScrollingStarted(WheelView wheel) {
			
		}
		
		@Override
		public void onScrollingFinished(WheelView wheel) {
			 
			int n_wheel_stage = stTagView.getCurrentItem();
			// The wheel's item index is used directly as the position in values.
			currentValue = values.get(n_wheel_stage);
			
			adapter.setCurrentItem(n_wheel_stage);          
			// Redraws the wheel so the adapter's new current item shows.
			stTagView.invalidateWheel(false);
			 
		}
	};
	
	public T getSelectedValue() {
		return this.selectedValue;
	}
}
