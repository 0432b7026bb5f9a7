/*
 * Shows a grid of image files from paths, each cell a thumbnail and a checkbox. As in the folder
 * adapter, each cell is built once, kept in views and reused for positions up to lastPosition.
 * PositionedImageCallback caches loaded bitmaps per position. A cell click passes its position and
 * checkbox to the ItemCheckListener (for example CheckBoxListener), which decides whether the box
 * becomes checked.
 */
package com.belvenix.report.ui.component.imagechooser;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.belvenix.shakeshake.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

public class ImageGridAdapter extends BaseAdapter {
	Context context;
	List<String> paths;
	/**
	 * One slot per path, sized when the adapter is built and filled by PositionedImageCallback.
	 */
	public Bitmap [] bitmaps;
	ImageLoader loader;
	ItemCheckListener listener;
	List<View> views;
	/**
	 * Highest position whose cell has been built; -1 until the first getView.
	 */
	private int lastPosition = -1;
	
	public interface ItemCheckListener{
		public void onItemChecked(View v,int position, CheckBox checkbox);
	}
	
	public ImageGridAdapter(Context context, List<String> paths, ItemCheckListener clickListener) {
		super();
		this.context = context;
		this.paths = paths;
		this.listener = clickListener;
		this.bitmaps = new Bitmap[paths.size()];
		this.loader = new ImageLoader(context);
		this.views = new ArrayList<View>();
	}

	
	public int getCount() {
		return paths.size();
	}

	
	public Object getItem(int position) {
		return paths.get(position);
	}

	
	public long getItemId(int position) {
		return position;
	}

	
	public View getView(int position, View convertView, ViewGroup parent) {
		View itemView;
		ImageGridViewHolder holder;
		// A position at or below lastPosition is taken to have its cell stored at the same index
		// in views, which holds while cells are first requested in order 0, 1, 2 and so on.
		if (position == lastPosition || position <= lastPosition) {
			holder = (ImageGridViewHolder)views.get(position).getTag();
			itemView = views.get(position);
		}else{
			lastPosition = position;
			LayoutInflater inflater = LayoutInflater.from(context);
			itemView = inflater.inflate(R.layout.rpt_imgs_imgsitem, null);
			holder = new ImageGridViewHolder();
			holder.image = (ImageView)itemView.findViewById(R.id.imageView1);
			holder.checkBox = (CheckBox) itemView.findViewById(R.id.checkBox1);
			itemView.setTag(holder);
			views.add(itemView);
		}
	
		if (bitmaps[position] == null) {
			 loader.loadImage(holder.image, new PositionedImageCallback(position), paths.get(position));
		}
		 else holder.image.setImageBitmap(bitmaps[position]);

		// A fresh listener is attached on every bind so it carries this position and this cell's
		// checkbox; the adapter itself never toggles the box.
		itemView.setOnClickListener(new ItemClickListener(position,holder.checkBox));
		return itemView;
	}
	
	class ItemClickListener implements View.OnClickListener{
		int position;
		CheckBox checkBox;
		
		public ItemClickListener(int position, CheckBox checkBox) {
			this.position = position;
			this.checkBox = checkBox;
		}
		
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			// Clicks are ignored when the adapter was given no listener.
			if ( ImageGridAdapter.this.paths!= null && ImageGridAdapter.this.listener != null) {
				ImageGridAdapter.this.listener.onItemChecked(v, position,checkBox);
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}

	public class PositionedImageCallback  implements BitmapLoadCallback{
		int position;

		public PositionedImageCallback(int position) {
			this.position = position;
		}

		public void onImageLoaded(ImageView image, Bitmap bitmap) {
			// Writes into the outer adapter's array, so later binds of this position show the
			// cached bitmap instead of loading again.
			ImageGridAdapter.this.bitmaps[position] = bitmap;
			image.setImageBitmap(bitmap);
		}
		
	}
	class  ImageGridViewHolder{
		ImageView image;
		CheckBox  checkBox;
	}
	
}
