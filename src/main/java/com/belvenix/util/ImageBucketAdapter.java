package com.belvenix.util;

import android.app.Activity;

import com.belvenix.adapter.base.ListAdapter;
import com.belvenix.adapter.base.ViewHolder;
import com.belvenix.response.ImageBucket;
import com.belvenix.response.ImageItem;
import com.belvenix.shakeshake.R;

import java.util.List;

/**
 * 相册列表：封面、相册名、图片数
 */
public class ImageBucketAdapter extends ListAdapter<ImageBucket> {

	public ImageBucketAdapter(Activity activity, List<ImageBucket> buckets) {
		super(activity, R.layout.item_image_bucket);
		this.dataList = buckets;
	}

	@Override
	protected void convert(ViewHolder holder, ImageBucket item) {
		holder.setText(R.id.tv_name, item.bucketName).setText(R.id.tv_num, String.valueOf(item.count));
		if (item.imageList != null && !item.imageList.isEmpty()) {
			ImageItem cover = item.imageList.get(0);
			holder.setImageUrl(context, R.id.iv_img, cover.thumbnailPath != null ? cover.thumbnailPath : cover.imagePath);
		}
	}
}
