package com.jalvarix.sdk.listener;

import com.jalvarix.viewcore.view.TextureBaseView;

/**
 * 包含所有视图回调的接口。
 */
public interface ViewEventListener {
	
	
	/**
	 * 点击回调
	 */
	void onViewClick(TextureBaseView baseView);

	
	
	/**
	 * 选中状态回调
	 * 
	 * @param position
	 *            列表中条目的位置
	 */
	void onViewSelected(TextureBaseView baseView, int position);

	
	
	/**
	 * 文本改变回调
	 */
	void onViewTextChanged(TextureBaseView baseView, String text);

	
	/**
	 * 触摸点击回调
	 * 
	 * @param touchX
	 *            x轴坐标
	 * @param touchY
	 *            y轴坐标
	 */
	boolean onViewTouch(TextureBaseView baseView, int touchX, int touchY);


	/**
	 * 任务传递回调
	 */
	boolean onViewAction(TextureBaseView baseView, int actionId, Object obj);
	
	/**
	 * 焦点载入
	 */
	void onViewFocus(TextureBaseView baseView);
	
	/**
	 * 滚屏x轴位置，y轴位置
	 */
	void onViewScroll(TextureBaseView baseView, int left, int top);


	/**
	 * 资源已被释放回调
	 */
	void onViewRelease(TextureBaseView baseView);

}
