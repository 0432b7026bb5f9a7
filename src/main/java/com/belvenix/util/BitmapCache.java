package com.belvenix.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

/**
 * 相册缩略图：先读缩略图文件，没有再按原图缩小读取；后台解码，主线程回调
 */
public class BitmapCache {
	private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(32);
	private final Handler handler = new Handler(Looper.getMainLooper());

	public interface ImageCallback {
		void imageLoad(ImageView imageView, Bitmap bitmap, Object... params);
	}

	public void displayBmp(final ImageView imageView, final String thumbPath, final String sourcePath, final ImageCallback callback) {
		final String path = !TextUtils.isEmpty(thumbPath) ? thumbPath : sourcePath;
		if (TextUtils.isEmpty(path)) {
			return;
		}
		imageView.setTag(path);
		Bitmap cached = cache.get(path);
		if (cached != null) {
			callback.imageLoad(imageView, cached, path);
			return;
		}
		new Thread() {
			@Override
			public void run() {
				Bitmap bmp = path.equals(thumbPath) ? BitmapFactory.decodeFile(thumbPath) : null;
				if (bmp == null && !TextUtils.isEmpty(sourcePath)) {
					bmp = ToastUtil.decodeScaled(sourcePath, 256, 256, false);
				}
				final Bitmap result = bmp;
				if (result != null) {
					cache.put(path, result);
				}
				handler.post(new Runnable() {
					@Override
					public void run() {
						callback.imageLoad(imageView, result, path);
					}
				});
			}
		}.start();
	}
}
