/*
 * Shows a full-width, focusable popup holding a non-cyclic wheel of named items and a save button.
 * Scrolling runs TagScrollListener, which stores the item under the wheel in pending and moves the
 * adapter's current index. Clicking save runs SaveClickListener, which copies pending into
 * selected (or uses the first item) and dismisses the popup. Callers read the result with
 * getSelected after the popup closes. Both listeners write the package-private fields directly, so
 * those fields must stay visible within the package.
 */
package com.belvenix.report.ui.component;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import com.belvenix.report.model.NamedEntity;
import com.belvenix.report.ui.adapter.ListWheelAdapter;
import com.belvenix.report.ui.component.wheelview.WheelScrollListener;
import com.belvenix.report.ui.component.wheelview.WheelView;
import com.belvenix.shakeshake.R;

import java.util.List;

/**
 * 标签选择弹出窗体
 */
public class TagSelectPopup<T extends NamedEntity> extends PopupWindow {

	private LayoutInflater inflater;
	private Context context;

	WheelView wheelView;
	/**
	 * Committed choice; null until save is clicked, and still null then if items is null or empty.
	 */
	T selected;
	private Button saveButton;
	View.OnClickListener saveListener = new SaveClickListener(this);
	/**
	 * Item under the wheel after the last finished scroll; null before any scroll.
	 */
	T pending;
	/**
	 * 滚动监听
	 */
	WheelScrollListener scrollListener = new TagScrollListener(this);
	ListWheelAdapter<T> adapter;
	List<T> items;
	private View contentView;

	/**
	 * 构造函数
	 */
	public TagSelectPopup(Context context, List<T> items) {
		this.context = context;
		this.items = items;
		if (items != null && items.size() > 0) {
		}
		// items must be assigned before init, because the adapter is filled from it there.
		this.init();
	}

	/**
	 * 初始化
	 */
	private void init() {
		inflater = LayoutInflater.from(context);
		contentView = inflater.inflate(R.layout.rpt_select_tag_pop, null);

		wheelView = (WheelView) contentView.findViewById(R.id.rpt_st_tag);
		wheelView.setCyclic(false);
		// 设置adapter
		adapter = new ListWheelAdapter<T>(context);
		adapter.setItems(this.items);

		wheelView.setViewAdapter(adapter);

		// 添加监听
		wheelView.addScrollingListener(scrollListener);

		// 设置弹出窗体的View
		this.setContentView(contentView);
		// 设置弹出窗体的宽
		this.setWidth(LayoutParams.MATCH_PARENT);
		// 设置弹出窗体的高
		this.setHeight(LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体可点击
		this.setFocusable(true);
		// 实例化一个白色的ColorDrawable
		ColorDrawable dw = new ColorDrawable(0xffffffff);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);

		saveButton = (Button) contentView.findViewById(R.id.rpt_btn_save);
		saveButton.setOnClickListener(saveListener);
	}

	/**
	 * 获取选择的标签
	 */
	public T getSelected() {
		return selected;
	}
}
