package com.belvenix.myfragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvenix.response.MyUGCListData;

import java.util.List;

/**
 * 爆料列表的行：标题、作者和时间
 */
class UgcRowAdapter extends BaseAdapter {
	final Context context;
	final List<MyUGCListData> items;

	UgcRowAdapter(Context context, List<MyUGCListData> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
		}
		MyUGCListData data = items.get(position);
		((TextView) convertView.findViewById(android.R.id.text1)).setText(data.subject);
		((TextView) convertView.findViewById(android.R.id.text2)).setText(data.author + "  " + data.created_at);
		return convertView;
	}
}
