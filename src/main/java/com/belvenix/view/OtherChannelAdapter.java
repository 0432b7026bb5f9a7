package com.belvenix.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvenix.response.TvTitleData;
import com.belvenix.shakeshake.R;

import java.util.List;

/**
 * 更多频道的适配器：可移入"我的频道"的频道
 */
public class OtherChannelAdapter extends BaseAdapter {
	protected final Context context;
	protected final List<TvTitleData> channelList;
	/** 最后一项在移动动画落地前隐藏 */
	protected boolean lastItemVisible = true;
	protected int removePosition = -1;

	public OtherChannelAdapter(Context context, List<TvTitleData> channelList) {
		this.context = context;
		this.channelList = channelList;
	}

	@Override
	public int getCount() {
		return channelList == null ? 0 : channelList.size();
	}

	@Override
	public TvTitleData getItem(int position) {
		return channelList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public TvTitleData getChannel(int position) {
		return getItem(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_channel, parent, false);
		TextView text = (TextView) view.findViewById(R.id.tv);
		text.setText(getItem(position).name);
		if ((!lastItemVisible && position == getCount() - 1) || position == removePosition) {
			text.setText("");
			text.setSelected(true);
		}
		return view;
	}

	public void setLastItemVisible(boolean visible) {
		lastItemVisible = visible;
	}

	public void setRemovePosition(int position) {
		removePosition = position;
		notifyDataSetChanged();
	}

	public void remove() {
		if (removePosition >= 0 && removePosition < getCount()) {
			channelList.remove(removePosition);
		}
		removePosition = -1;
		notifyDataSetChanged();
	}

	public void addItem(TvTitleData channel) {
		channel.isRequired = 0;
		channelList.add(channel);
		notifyDataSetChanged();
	}
}
