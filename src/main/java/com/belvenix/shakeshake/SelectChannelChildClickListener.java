/*
 * Handles picking a local TV channel after registration. If the tapped channel's cflag equals the
 * stored one, it goes straight to CheckSucceedActivity. Otherwise it first stores the channel
 * name, the cflag and, if present, the group picture, and broadcasts "reloadChannel". Both paths
 * pass pwd, message, username and type, then finish the activity.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.belvenix.util.UserPrefs;
import com.belvenix.util.WapiUtil;

/**
 * 选择当地电视台，子列表点击监听器
 */
class SelectChannelChildClickListener implements ExpandableListView.OnChildClickListener
{
	final SelectChannelAfterRegActivity activity;

	SelectChannelChildClickListener(SelectChannelAfterRegActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id)
	{
		String cflag_local = UserPrefs.getCflag(activity);
		// 判断是否已选择电视台
			if (null != cflag_local && cflag_local.equals(WapiUtil.channelInfo.data[groupPosition].child[childPosition].cflag))
			{
				Intent intent = new Intent(activity, CheckSucceedActivity.class);
				intent.putExtra("pwd", activity.pwd);
				intent.putExtra("message", activity.message);
				intent.putExtra("username", activity.username);
				intent.putExtra("type", activity.type);
				activity.startActivity(intent);
				activity.finish();
				activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
			}
			else
			{
				UserPrefs.setChannel(activity, activity.channelNames.get(groupPosition).get(childPosition));
				UserPrefs.setCflag(activity, WapiUtil.channelInfo.data[groupPosition].child[childPosition].cflag);

				// A null or empty group picture leaves the stored picture unchanged, but the
				// broadcast below still carries the raw value.
				if (null != WapiUtil.channelInfo.data[groupPosition].pic && !"".equals(WapiUtil.channelInfo.data[groupPosition].pic))
				{
					UserPrefs.setPic(activity, WapiUtil.channelInfo.data[groupPosition].pic);
				}
				// The broadcast is sent after the preferences are written, so a receiver reading
				// them sees the new channel.
				Intent intentbroad = new Intent("reloadChannel");
				intentbroad.putExtra("channelname", activity.channelNames.get(groupPosition).get(childPosition));
				intentbroad.putExtra("channelpic", WapiUtil.channelInfo.data[groupPosition].pic);
				activity.sendBroadcast(intentbroad);
				Intent intent;
				intent = new Intent(activity, CheckSucceedActivity.class);
				intent.putExtra("pwd", activity.pwd);
				intent.putExtra("message", activity.message);
				intent.putExtra("username", activity.username);
				intent.putExtra("type", activity.type);
				activity.startActivity(intent);
				activity.finish();
				activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
			}
		// Returning false tells the ExpandableListView that the click was not consumed.
		return false;
	}
}
