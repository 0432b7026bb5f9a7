/*
 * After registration, shows the channels from HttpApi.channelInfo as an expandable list of groups
 * and their child channels. If the channel info is not cached, it is fetched on a background
 * thread and the list is built on the UI thread afterwards. groupNames, childNames and
 * groupExpanded are filled by index from channelInfo.data, so a list position maps straight back
 * to data[group].child[child]. Tapping a child saves it as the current channel (and broadcasts
 * "reloadChannel") if it differs from the stored one. Either way it then opens
 * CheckSucceedActivity with the registration extras passed along.
 */
package com.belvenix.shakeshake;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvenix.response.ChannelInfoResponse;
import com.belvenix.theme.AppConfig;
import com.belvenix.util.AnalyticsUtil;
import com.belvenix.util.AppPrefs;
import com.belvenix.util.HttpApi;
import com.belvenix.util.ImageLoaders;
import com.belvenix.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 注册后 选频道 Activity
 */
public class SelectChannelAfterRegActivity extends Activity {
	
	TextView titleView;
	/** 要显示的所有频道选择列表 **/
	ExpandableListView listView;
	LayoutInflater inflater;

	/** 频道名称组名 **/
	List<String> groupNames;
	/** 频道名称子名 **/
	List<List<String>> childNames;
	
	/**
	 * One entry per group: 0 means collapsed and 1 means expanded. getGroupView reads it to pick
	 * the arrow image.
	 */
	int groupExpanded[];
	
	String username;
	/** 注册登录需要获取的信息从上个Activity传过来 **/
	String message,extraData;
	/** 注册登录类型 **/
	int type;

	
	/** 
	 * @Description 初始化界面布局 视图 
	 * @return void
	 */
	public void initView()
	{
		Intent intent = getIntent();
		// When the caller omits "type", it defaults to 1. The value is passed unchanged to
		// CheckSucceedActivity.
		type = intent.getIntExtra("type", 1);
		username = intent.getStringExtra("username");
		extraData = intent.getStringExtra("");
		message = intent.getStringExtra("message");
		
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		titleView = (TextView) findViewById(R.id.textviewtitle);
		titleView.setText(R.string.title_activity_select_channel);
		
		findViewById(R.id.title).setBackgroundColor(Color.parseColor(AppConfig.themeColor));
		/** 准备频道名称组名 数组 **/
		groupNames = new ArrayList<String>();
		// Groups keep the order of channelInfo.data, so group position i is also index i into
		// data.
		for (int i = 0; i < HttpApi.channelInfo.data.length; i++)
		{
			groupNames.add(HttpApi.channelInfo.data[i].gname);
		}
		
		/** 准备频道名称子名 数组 **/
		childNames = new ArrayList<List<String>>();
		for (int i = 0; i < groupNames.size(); i++)
		{
			List<String> childNameTemplate = new ArrayList<String>();
			// childNames.get(i).get(j) mirrors data[i].child[j], and the click handler relies on
			// this pairing to read the matching cflag.
			for (int j = 0; j < HttpApi.channelInfo.data[i].child.length; j++)
			{
				childNameTemplate.add(HttpApi.channelInfo.data[i].child[j].cname);
			}
			childNames.add(childNameTemplate);
		}
		/** 准备 组名 前的 展开 或 闭合 状态 数组 **/
		groupExpanded = new int[groupNames.size()];
		// New int arrays already hold 0, so this loop only makes the collapsed starting state
		// explicit.
		for (int i = 0; i < groupExpanded.length; i++)
		{
			groupExpanded[i] = 0;
		}
		
		listView = (ExpandableListView) findViewById(R.id.expandableListView1);
		ChannelAdapter adapter = new ChannelAdapter();
		listView.setAdapter(adapter);
		listView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener()
		{
			@Override
			public void onGroupExpand(int groupPosition)
			{
				// The adapter does not hold this state itself. These listeners keep groupExpanded
				// in step with the list.
				groupExpanded[groupPosition] = 1;
			}
		});
		listView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener()
		{
			@Override
			public void onGroupCollapse(int groupPosition)
			{
				groupExpanded[groupPosition] = 0;
			}
		});
		/** 选频道了 --> 开始进入其它界面 **/
		listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener()
		{
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id)
			{
				String channelFlag = AppPrefs.getCflag(SelectChannelAfterRegActivity.this);
				// Choosing the channel already stored only moves on to CheckSucceedActivity.
				// Nothing is saved and no broadcast is sent.
				if(channelFlag!=null && channelFlag.equals(HttpApi.channelInfo.data[groupPosition].child[childPosition].cflag)){
					Intent intent = new Intent(SelectChannelAfterRegActivity.this, CheckSucceedActivity.class);
					intent.putExtra("", extraData);
					intent.putExtra("message", message);
					intent.putExtra("username", username);
					intent.putExtra("type", type);
					SelectChannelAfterRegActivity.this.startActivity(intent);
					SelectChannelAfterRegActivity.this.finish();
					overridePendingTransition(R.anim.push_right_in,	R.anim.push_left_out);
				}else{
					// The channel name, flag and, if non-empty, the group's picture are saved
					// before the broadcast, so receivers read the new values.
					AppPrefs.setChannel(SelectChannelAfterRegActivity.this,childNames.get(groupPosition).get(childPosition));
					AppPrefs.setCflag(SelectChannelAfterRegActivity.this,HttpApi.channelInfo.data[groupPosition].child[childPosition].cflag);
					if(HttpApi.channelInfo.data[groupPosition].pic!=null && !"".equals(HttpApi.channelInfo.data[groupPosition].pic)){
						AppPrefs.setPic(SelectChannelAfterRegActivity.this, HttpApi.channelInfo.data[groupPosition].pic);
					}
					// The broadcast sends the channel name and the group's picture, which may be
					// null, to any receiver registered for "reloadChannel".
					Intent intent = new Intent("reloadChannel");
					intent.putExtra("channelname",childNames.get(groupPosition).get(childPosition));
					intent.putExtra("channelpic", HttpApi.channelInfo.data[groupPosition].pic);
					SelectChannelAfterRegActivity.this.sendBroadcast(intent);
					
					Intent intent1 = new Intent(SelectChannelAfterRegActivity.this, CheckSucceedActivity.class);
					intent1.putExtra("", extraData);
					intent1.putExtra("message", message);
					intent1.putExtra("username", username);
					intent1.putExtra("type", type);
					SelectChannelAfterRegActivity.this.startActivity(intent1);
					SelectChannelAfterRegActivity.this.finish();
					overridePendingTransition(R.anim.push_right_in,	R.anim.push_left_out);
				}
				
				// Returning false reports the click as unhandled.
				return false;
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_channel);
		// A cached channelInfo is reused, so the network fetch happens only on the first visit.
		if (HttpApi.channelInfo != null) {
			initView();
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				// This blocking fetch runs off the UI thread and writes the result to the shared
				// static field. If the result is null, initView is never called and the list stays
				// empty.
				HttpApi.channelInfo = (ChannelInfoResponse) HttpApi.parseJson(HttpApi.postEmptyWithRetry(HttpApi.channelUrl), ChannelInfoResponse.class);
				// initView touches views, so it must run on the UI thread.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (HttpApi.channelInfo != null) {
							initView();
						}
					}
				});
			}
		}).start();
	}
	
	/** 
	 * @Description 频道列表适配器
	 */
	public class ChannelAdapter extends BaseExpandableListAdapter
	{

		@Override
		public Object getChild(int groupPosition, int childPosition)
		{
			return childNames.get(groupPosition).get(childPosition);
		}

		@Override
		public long getChildId(int groupPosition, int childPosition)
		{
			// Every child reports id 0, which matches hasStableIds returning false.
			return 0;
		}

		@Override
		public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
		{
			ChildViewHolder holder;
			if (convertView == null)
			{
				// The layout is inflated without a parent, and the holder is stored in the view's
				// tag for recycled rows.
				convertView = inflater.inflate(R.layout.select_channel_list_child_item, null);
				holder = new ChildViewHolder();
				holder.label = (TextView) convertView.findViewById(R.id.textViewChannel);
				convertView.setTag(holder);
			}
			else
			{
				holder = (ChildViewHolder) convertView.getTag();
			}
			holder.label.setText(childNames.get(groupPosition).get(childPosition));
			return convertView;
		}

		@Override
		public int getChildrenCount(int groupPosition)
		{
			return childNames.get(groupPosition).size();
		}

		@Override
		public Object getGroup(int groupPosition)
		{
			return groupNames.get(groupPosition);
		}

		@Override
		public int getGroupCount()
		{
			return groupNames.size();
		}

		@Override
		public long getGroupId(int groupPosition)
		{
			return groupPosition;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
		{
			GroupViewHolder holder;
			if (convertView == null)
			{
				convertView = inflater.inflate(R.layout.select_channel_list_parent_item, null);
				
				holder = new GroupViewHolder();
				holder.stationName = (TextView) convertView.findViewById(R.id.textViewStation);
				holder.iconView = (ImageView) convertView.findViewById(R.id.imageViewIcon);
				holder.tagView = (ImageView) convertView.findViewById(R.id.imageViewTag);
				convertView.setTag(holder);
			}
			else
			{
				holder = (GroupViewHolder) convertView.getTag();
			}
			
			// Views are recycled, so visibility is set in both branches. INVISIBLE keeps the
			// icon's space, so group names stay aligned.
			if(HttpApi.channelInfo.data[groupPosition].pic!=null && !"".equals(HttpApi.channelInfo.data[groupPosition].pic)){
				ImageLoaders.display2(HttpApi.channelInfo.data[groupPosition].pic, holder.iconView);
				holder.iconView.setVisibility(View.VISIBLE);
			}else{
				holder.iconView.setVisibility(View.INVISIBLE);
			}
			
			holder.stationName.setText(groupNames.get(groupPosition));
			// The arrow follows groupExpanded, as updated by the expand and collapse listeners,
			// rather than the isExpanded argument.
			if (groupExpanded[groupPosition] == 0) {
				holder.tagView.setImageResource(R.drawable.list_indecator_right);
			} else {
				holder.tagView.setImageResource(R.drawable.list_indecator_down);
			}
			return convertView;
		}

		@Override
		public boolean hasStableIds()
		{
			return false;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition)
		{
			return true;
		}
		
		/** 
		 * @Description  缓存子项视图控件
		 */
		class ChildViewHolder
		{
			TextView label;
		}

		/** 
		 * @Description  缓存组项视图控件
		 */
		class GroupViewHolder
		{
			TextView stationName;
			ImageView iconView,tagView;
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		ToastUtil.cancelToast();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		AnalyticsUtil.pauseAnalytics(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		AnalyticsUtil.resumeAnalytics(this);
	}

}
