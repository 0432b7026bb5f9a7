/*
 * Backs a list of glasses items and draws each row's display name with a selected or default icon.
 * The selection is looked up from the current glasses mode at construction and afterwards only in
 * refreshSelection, which does not redraw, so a caller that changes the mode must refresh and then
 * trigger a redraw.
 */
package com.mj.sdk.playsdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvarix.sdk.device.GlassesKeyGenerator;
import com.jalvarix.sdk.device.GlassesManager;
import com.jalvarix.sdk.glasses.GlassesItem;
import com.mj.sdk.playsdk.util.ResourceIds;

import java.util.ArrayList;
import java.util.List;

public class GlassListAdapter extends BaseAdapter {

	private Context context;
	private List<GlassesItem> items = new ArrayList<>();
	/**
	 * May be null, and then every row shows the default icon.
	 */
	private GlassesItem selectedItem;

	public GlassListAdapter(Context context) {
		this.context = context;
		refreshSelection();
	}

	/**
	 * Keeps the given list itself, not a copy. A null list counts as empty.
	 */
	public void setItems(List<GlassesItem> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	public void refreshSelection() {
		String mode = GlassesManager.getInstance(context).getGlassesMode();
		selectedItem = GlassesKeyGenerator.getInstance(context).getGlassesItem(mode);
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items != null ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// Ids follow row positions, not items.
		return items != null ? position : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder = null;
		// Only new rows inflate the layout and cache their two child views in a holder. Recycled
		// rows take the holder back from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(ResourceIds.getLayoutId(context, "item_view_mjsdk_glass_list"), null);
			holder = new ViewHolder();
			holder.image = (ImageView)convertView.findViewById(ResourceIds.getViewId(context, "glasses_item_img"));
			holder.title = (TextView)convertView.findViewById(ResourceIds.getViewId(context, "glasses_item_name"));
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder)convertView.getTag();
		}
		
		GlassesItem item = (GlassesItem) getItem(position);
		if (item != null) {
			holder.title.setText(item.getDisplayName());
		}
		
		// A row is marked selected only when both its glasses id and its product id match the
		// cached selection.
		if (selectedItem != null &&
				selectedItem.getGlassesId().equals(item.getGlassesId()) &&
				selectedItem.getProductId().equals(item.getProductId())) {
			holder.image.setImageResource(ResourceIds.getDrawableId(context, "mjsdk_item_img_selected"));
		} else {
			holder.image.setImageResource(ResourceIds.getDrawableId(context, "mjsdk_item_img_default"));
		}
		
		return convertView;
	}
	
	class ViewHolder {
		public ImageView image;
		public TextView title;
		
	}

}
