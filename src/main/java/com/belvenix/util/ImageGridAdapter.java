/*
 * Feeds a grid of image thumbnails and tracks which cells the user has picked. getView binds each
 * ImageItem to a recycled cell and asks BitmapCache to load the picture through ImageLoadCallback,
 * which checks the view's tag before setting a bitmap. A tap on a cell goes to an
 * ImageItemClickListener, which changes the selection state kept here in selectedCount,
 * selectedPaths and selectedPositions and reports the new count to the optional listener. The
 * handler gets a message when a pick is refused.
 */
package com.belvenix.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvenix.response.ImageItem;
import com.belvenix.shakeshake.MicrobarDetailFollowActivity;
import com.belvenix.shakeshake.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageGridAdapter extends BaseAdapter {

	List<ImageItem> imageItems;
	Activity activity;
	SelectChangeListener selectListener = null;
	/**
	 * Keys and values are both the image path, so the map works as a set of chosen paths.
	 */
	public Map<String, String> selectedPaths = new HashMap<String, String>();
	int selectedCount = 0;
	Handler handler;
	/**
	 * Positions are kept as decimal strings, e.g. position 3 as "3", and matched by string
	 * equality here and in the click listener.
	 */
	List<String> selectedPositions = new ArrayList<String>();
	BitmapCache.ImageCallback imageLoadCallback = new ImageLoadCallback(this);
	BitmapCache bitmapCache;
	final String logTag = getClass().getSimpleName();

	public ImageGridAdapter(Activity activity, List<ImageItem> imageItems,
			Handler handler) {
		super();
		this.activity = activity;
		this.imageItems = imageItems;
		bitmapCache = new BitmapCache();
		this.handler = handler;
		// The count starts from the paths already in the detail screen's static list, so earlier
		// picks count against the limit of 9 set in ImageItemClickListener.
		selectedCount = MicrobarDetailFollowActivity.imgPathList.size();
	}

	public void setSelectListener(SelectChangeListener listener) {

		this.selectListener = listener;
	}

	public int getCount() {

		return imageItems != null ? imageItems.size() : 0;
	}

	public Object getItem(int position) {

		return null;
	}

	public long getItemId(int position) {

		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(activity, R.layout.item_image_grid, null);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.image);
			holder.selectedIcon = (ImageView) convertView
					.findViewById(R.id.isselected);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.item_image_grid_text);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final ImageItem imageItem = imageItems.get(position);
		// Tagging the view with the full image path lets the load callback drop a bitmap that
		// arrives after this recycled view was bound to another item.
		holder.imageView.setTag(imageItem.imagePath);

		bitmapCache.displayBmp(holder.imageView, imageItem.thumbnailPath,
				imageItem.imagePath, imageLoadCallback);
		String imagePath = imageItems.get(position).imagePath;

		// Both branches set the icon and the label background on every bind, because a recycled
		// view may still show the last item's state.
		if (selectedPositions.contains("" + position)) {
			holder.selectedIcon.setImageResource(R.drawable.icon_data_select);
			holder.titleText
					.setBackgroundResource(R.drawable.bgd_relatly_line);
		} else {
			holder.selectedIcon.setImageResource(R.drawable.transparent);
			holder.titleText.setBackgroundColor(Color.WHITE);
		}

		// A new listener is made on each bind and holds this item and holder; position is passed
		// twice, as both position and index.
		holder.imageView.setOnClickListener(new ImageItemClickListener(this,
				position, imageItem, holder, position));
		return convertView;
	}

	public interface SelectChangeListener {
		public void onSelectCountChanged(int selectCount);
	}

	public interface SelectionListener {
		void onSelectionChanged(int count);
	}

	/**
	 * Wraps a SelectionListener in the single SelectChangeListener slot, which replaces any
	 * listener set before.
	 */
	public void setSelectionListener(final SelectionListener listener) {
		setSelectListener(new SelectChangeListener() {
			@Override
			public void onSelectCountChanged(int selectCount) {
				listener.onSelectionChanged(selectCount);
			}
		});
	}

	class ViewHolder {
		private ImageView imageView;
		ImageView selectedIcon;
		TextView titleText;
	}

}
