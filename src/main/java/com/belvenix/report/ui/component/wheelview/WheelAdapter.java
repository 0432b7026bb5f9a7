package com.belvenix.report.ui.component.wheelview;

/**
 * 滚轮适配器。用于提供外部数据给滚轮控件显示。
 */
public interface WheelAdapter {
	
	/**
	 * 获取滚轮控件的项数。
	 * @return 滚轮控件的项数。
	 */
	public int getItemsCount();
	
	/**
	 * 获取滚轮控件某一项的显示文字。
	 * @param index 滚轮控件某一项的索引。
	 * @return 滚轮控件某一项的显示文字。
	 */
	public String getItem(int index);

	/**
	 * 获取滚轮控件的所有项中最长项的长度（最长项中字符的个数）。
	 * @return 滚轮控件的所有项中最长项的长度（最长项中字符的个数）。
	 */
	public int getMaximumLength();
}
