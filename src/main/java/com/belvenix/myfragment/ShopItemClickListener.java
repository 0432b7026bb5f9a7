/*
 * Opens ShopDetailActivity_V1 for a tapped row of the home fragment's shop list, passing that
 * row's tid and applying the slide transition.
 */
package com.belvenix.myfragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belvenix.response.ShopListData_V1;
import com.belvenix.shakeshake.R;
import com.belvenix.shakeshake.ShopDetailActivity_V1;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ShopItemClickListener implements AdapterView.OnItemClickListener
{
	final HomeFragment2	owner;

	ShopItemClickListener(HomeFragment2 fragment)
	{
		owner = fragment;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		Intent intent = new Intent(owner.activity, ShopDetailActivity_V1.class);
		// position indexes shopList directly, so the list view must have no header rows ahead of
		// it; each element must be a ShopListData_V1 or the cast throws.
		intent.putExtra("tid", ((ShopListData_V1) owner.shopList.get(position)).tid);
		owner.startActivity(intent);
		owner.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
		NBSEventTraceEngine.onItemClickExit();
	}
}
