package com.belvenix.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvenix.response.TvTitleData;
import com.belvenix.shakeshake.R;

import java.util.List;

/**
 * 我的频道的适配器：可拖动排序，固定频道（isDefault 为 1）不可移动
 */
public class DragGridAdapter extends OtherChannelAdapter {
	private boolean showDropItem = false;
	private boolean editMode = false;
	/** 最近一次交换的落点，拖动中该格留空 */
	private int holdPosition = -1;

	public DragGridAdapter(Context context, List<TvTitleData> channelList) {
		super(context, channelList);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		TextView text = (TextView) view.findViewById(R.id.tv);
		if (getItem(position).isDefault == 1) {
			text.setEnabled(false);
		}
		if (!showDropItem && position == holdPosition) {
			text.setText("");
			text.setSelected(true);
		}
		return view;
	}

	public TvTitleData getDragItem(int position) {
		return getItem(position);
	}

	public TvTitleData getDropItem(int position) {
		return getItem(position);
	}

	/** 把拖动的频道移到落点 */
	public void exchange(int dragPosition, int dropPosition) {
		holdPosition = dropPosition;
		TvTitleData dragItem = channelList.remove(dragPosition);
		channelList.add(dropPosition, dragItem);
		notifyDataSetChanged();
	}

	public void setShowDropItem(boolean show) {
		showDropItem = show;
		if (show) {
			holdPosition = -1;
		}
	}

	public boolean isEditMode() {
		return editMode;
	}

	public void setEditMode(boolean editMode) {
		this.editMode = editMode;
		notifyDataSetChanged();
	}

	@Override
	public void addItem(TvTitleData channel) {
		channelList.add(channel);
		channel.isRequired = 1;
		notifyDataSetChanged();
	}
}
