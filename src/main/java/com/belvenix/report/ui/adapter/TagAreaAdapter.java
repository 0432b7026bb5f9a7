/*
 * Shows a list of TagAreaItem values as rows with a name text and a description text, reusing
 * recycled rows when the list view offers them. Values come from setValues, and a null list yields
 * zero rows.
 */
package com.belvenix.report.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvenix.report.models.TagAreaItem;
import com.belvenix.shakeshake.R;

import java.util.List;

public class TagAreaAdapter extends BaseAdapter {
	private List<TagAreaItem> values;
	private TextView tvName, tvOpt;

	/**
	 * The two text views are looked up again on every bind, because the row passed in may be a
	 * different recycled view each time. A null item leaves that row's previous texts in place.
	 */
	private void fillView(View layoutItem, int pos) {
		tvName = (TextView) layoutItem.findViewById(R.id.rpt_tv_name);
		tvOpt = (TextView) layoutItem.findViewById(R.id.rpt_tv_opt);

		TagAreaItem item = (TagAreaItem) getItem(pos);
		if (item == null) {
			return;
		}
		tvName.setText(item.getName());
		tvOpt.setText(item.getDesc());

	}

	public int getCount() {
		return values == null ? 0 : values.size();
	}

	public Object getItem(int position) {
		return values == null ? null : values.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int pos, View convertView, ViewGroup parent) {
		View layoutItem;
		if (convertView != null) {
			layoutItem = convertView;
			fillView(layoutItem, pos);
		} else {
			layoutItem = (LinearLayout) LinearLayout.inflate(parent.getContext(),
					R.layout.rpt_report_detail_tag_item, null);
			fillView(layoutItem, pos);
		}
		return layoutItem;
	}

	public void setValues(List<TagAreaItem> values) {
		this.values = values;
	}

}
