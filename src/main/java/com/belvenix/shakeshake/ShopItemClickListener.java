/*
 * Opens ShopDetailActivity_V1 for a tapped row of the discount list, passing that row's tid.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 转乐服务--优惠子Tab列表点击监听
 */
class ShopItemClickListener implements AdapterView.OnItemClickListener
{
	final ShopActivity_V1 activity;

	ShopItemClickListener(ShopActivity_V1 activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		// 跳转详细页面
		Intent intent = new Intent(activity, ShopDetailActivity_V1.class);
		// The position indexes dataList directly, so dataList must hold the adapter's rows in the
		// same order.
		intent.putExtra("tid", activity.dataList.get(position).tid);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
		NBSEventTraceEngine.onItemClickExit();
	}
}
