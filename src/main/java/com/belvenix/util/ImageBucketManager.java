package com.belvenix.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.belvenix.response.ImageBucket;
import com.belvenix.response.ImageItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 按相册（目录）分组的本机图片，附缩略图路径
 */
public class ImageBucketManager {
	private static ImageBucketManager instance;
	private Context context;
	private final Map<String, ImageBucket> buckets = new LinkedHashMap<String, ImageBucket>();
	private boolean built;

	public static synchronized ImageBucketManager getInstance() {
		if (instance == null) {
			instance = new ImageBucketManager();
		}
		return instance;
	}

	public void init(Context context) {
		this.context = context;
	}

	/** refresh 为 false 时用已读过的结果 */
	public List<ImageBucket> getImageBuckets(boolean refresh) {
		if (refresh || !built) {
			build();
		}
		return new ArrayList<ImageBucket>(buckets.values());
	}

	private void build() {
		buckets.clear();
		Map<String, String> thumbnails = new LinkedHashMap<String, String>();
		Cursor t = context.getContentResolver().query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
				new String[]{MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA}, null, null, null);
		if (t != null) {
			while (t.moveToNext()) {
				thumbnails.put(t.getString(0), t.getString(1));
			}
			t.close();
		}
		Cursor c = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME},
				null, null, null);
		if (c != null) {
			while (c.moveToNext()) {
				String name = c.getString(2);
				ImageBucket bucket = buckets.get(name);
				if (bucket == null) {
					bucket = new ImageBucket();
					bucket.bucketName = name;
					bucket.imageList = new ArrayList<ImageItem>();
					buckets.put(name, bucket);
				}
				ImageItem item = new ImageItem();
				item.imageId = c.getString(0);
				item.imagePath = c.getString(1);
				item.thumbnailPath = thumbnails.get(item.imageId);
				bucket.imageList.add(item);
				bucket.count++;
			}
			c.close();
		}
		built = true;
	}
}
