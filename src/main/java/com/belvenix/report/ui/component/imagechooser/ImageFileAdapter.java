/*
 * Lists image folders, one row per map in data, reading the name, count and cover path under fixed
 * keys. Each row is inflated once, kept in views and reused for later binds instead of using
 * convertView. Covers load through ImageLoader with AdapterImageCallback, which stores them in
 * bitmaps, so revisiting a row sets the cached bitmap straight away.
 */
package com.belvenix.report.ui.component.imagechooser;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvenix.shakeshake.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ImageFileAdapter extends BaseAdapter{

	Context context;
	List<HashMap<String, String>> data;
	
	String fileCountKey = "filecount";
	String fileNameKey = "filename";
	String imagePathKey = "imgpath";
	/**
	 * One slot per row, sized from data when the adapter is built.
	 */
	Bitmap [] bitmaps;
	ImageLoader loader;
	
	
	List<View> views;
	/**
	 * Index in views of the newest row built; -1 until the first getView.
	 */
	private int lastBoundPosition = -1;
	
	public ImageFileAdapter(Context context, List<HashMap<String, String>> data) {
		super();
		this.context = context;
		this.data = data;
		this.bitmaps = new Bitmap[data.size()];
		this.loader = new ImageLoader(context);
		this.views = new ArrayList<View>();
	}

	public int getCount() {
		return data.size();
	}

	public Object getItem(int position) {
		return data.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		View itemView;
		ImageFileViewHolder holder;
		// A position at or below the last built index is taken to have its row at the same index
		// in views, which holds while rows are first requested as 0, 1, 2 and so on; after rows 0
		// to 4 are built, position 3 reuses views.get(3).
		if (position == this.lastBoundPosition || position <= this.lastBoundPosition) {
			holder = (ImageFileViewHolder)this.views.get(position).getTag();
			itemView = this.views.get(position);
		}else {
			holder = new ImageFileViewHolder();
			LayoutInflater inflater = LayoutInflater.from(context);
			itemView = inflater.inflate(R.layout.rpt_imgs_imgfileadapter, null);
	
			holder.image = (ImageView)itemView.findViewById(R.id.filephoto_imgview);
			holder.countView = (TextView)itemView.findViewById(R.id.filecount_textview);
			holder.nameView = (TextView)itemView.findViewById(R.id.filename_textview);
			itemView.setTag(holder);
			this.views.add(itemView);
			// Taken from the list size rather than from position, so it always names the row just
			// added.
			this.lastBoundPosition = this.views.size() - 1;
		}
		
		
		holder.nameView.setText(data.get(position).get(fileNameKey));
		holder.countView.setText(data.get(position).get(fileCountKey));
		
		// A null slot means no bitmap has arrived for this row; the callback fills it when the
		// load completes.
		if (bitmaps[position] == null) {
			loader.loadImage(holder.image, new AdapterImageCallback(this, position), data.get(position).get(imagePathKey));
		} else holder.image.setImageBitmap(bitmaps[position]);
		return itemView;
	}
	
	class  ImageFileViewHolder{
		public ImageView image;
		public TextView countView;
		public TextView nameView;
	}

}
