/*
 * Builds the glasses selection panel. It inflates a layout looked up by name at runtime and fills
 * its list with the glasses list from GlassesKeyGenerator, shown through a GlassListAdapter. Both
 * constructors run the same steps. Item clicks go to a GlassChooseItemListener that is given this
 * view.
 */
package com.mj.sdk.playsdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.jalvarix.sdk.device.GlassesKeyGenerator;
import com.jalvarix.sdk.glasses.GlassesItem;
import com.mj.sdk.playsdk.adapter.GlassListAdapter;
import com.mj.sdk.playsdk.util.ResourceIds;

import java.util.List;

/**
 * 
 * 【类名】			:GlassChooseView<br>
 * 【功能描述】		:VR眼镜选择页面view<br>
 */
public class GlassChooseView extends RelativeLayout{

	private View chooseView;	//父视图
	private ListView listView;	//列表
	
	Context context;			
	GlassListAdapter adapter;	//列表适配器
	List<GlassesItem> glasses;	//眼镜列表数据集合
	
	public GlassChooseView(Context context) {
		super(context);
		this.context = context;
		// The layout is inflated with a null parent, so its root is attached only by the addView
		// call. initView must run before that call because it searches chooseView for the list.
		chooseView = LayoutInflater.from(context).inflate(ResourceIds.getLayoutId(this.context,"view_mjsdk_chooseglasses"), null);
		initView();
		addView(chooseView);
	}
	
	public GlassChooseView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		chooseView = LayoutInflater.from(context).inflate(ResourceIds.getLayoutId(this.context,"view_mjsdk_chooseglasses"), null);
		initView();
		addView(chooseView);
	}
	
	private void initView(){
		listView = (ListView)chooseView.findViewById(ResourceIds.getViewId(context, "glasses_listview"));
		adapter = new GlassListAdapter(this.getContext());
		// This same list instance is handed to the adapter, so the glasses field holds exactly
		// what the list displays.
		glasses = GlassesKeyGenerator.getInstance(getContext()).getGlassesList();
		adapter.setItems(glasses);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new GlassChooseItemListener(this));
	}
}
