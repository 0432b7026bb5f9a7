package com.belvenix.report.ui.component.wheelview.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * 滚轮控件新增的组件Item适配器接口 
 *
 */
public interface WheelViewAdapter {
	
	/**
	 * 获取数据适配项数
	 * @return
	 */
	public int getItemsCount();
	
	/**
	 * 获取指定坐标适配的项目的视图
	 * @param index 项坐标
	 * @param convertView 重用视图-创建优化
	 * @param parent
	 * @return View - 项目视图
	 */
	public View getItem(int index, View convertView, ViewGroup parent);
	
	/**
	 * 获取空项Item显示的视图
	 * @param convertView 重用视图-创建优化
	 * @param parent
	 * @return
	 */
	public View getEmptyItem(View convertView, ViewGroup parent);
	
	/**
	 * 注册项目更新Listener
	 * @param observer
	 */
	public void registerDataSetObserver(DataSetObserver observer);
	
	/**
	 * 注销项目更新Listener
	 * @param observer
	 */
	public void unregisterDataSetObserver(DataSetObserver observer);
}
