package com.belvenix.report.ui.component.imagechooser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Decodes small thumbnails of image files off the main thread and hands them to the callback on it. */
public class ImageLoader {
	private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);
	private static final int THUMB_SIZE = 200;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Context context;

	public ImageLoader(Context context) {
		this.context = context;
	}

	public void loadImage(final ImageView image, final BitmapLoadCallback callback, final String path) {
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = decodeThumbnail(path);
				if (bitmap != null) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							callback.onImageLoaded(image, bitmap);
						}
					});
				}
			}
		});
	}

	public static Bitmap decodeThumbnail(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		while (options.outWidth / (sample * 2) >= THUMB_SIZE && options.outHeight / (sample * 2) >= THUMB_SIZE) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}
}
