/*
 * Loads images from URLs into ImageViews. For each uncached request it shows a placeholder,
 * downloads and decodes the image on a new thread, and posts the drawable back through a Handler
 * bound to the calling thread. Decoded drawables are cached by URL for later calls.
 */
package com.belvenix.report.net;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;

import com.belvenix.shakeshake.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RemoteImageHelper {
	/**
	 * Written from download threads and read from the caller's thread, hence a concurrent map. It
	 * cannot hold null keys or values, which is why null urls and null drawables are kept out of
	 * it.
	 */
	private final Map<String, Drawable> cache = new ConcurrentHashMap<String, Drawable>();

	private InputStream download(String url) throws MalformedURLException,
			IOException {
		return (InputStream) new URL(url).getContent();
	}

	public void loadImage(ImageView imageView, String url) {
		loadImage(imageView, url, true);
	}

	/**
	 * Must be called on a thread with a Looper, normally the main thread, because the Handler is
	 * created here. A failed download shows the placeholder, while a stream that decodes to null
	 * leaves the view with no image.
	 */
	public void loadImage(final ImageView imageView, final String url,
			boolean useCache) {
		if (useCache && url != null && this.cache.containsKey(url)) {
			imageView.setImageDrawable(this.cache.get(url));
			return;
		}
		imageView.setImageResource(R.drawable.img_progress);
		Log.d(getClass().getSimpleName(), "Image url:" + url);
		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message message) {
				imageView.setImageDrawable((Drawable) message.obj);
			}
		};
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				Drawable d = null;
				InputStream is = null;
				try {
					is = RemoteImageHelper.this.download(url);
					d = Drawable.createFromStream(is, "src");
					if (d != null)
						RemoteImageHelper.this.cache.put(url, d);
				} catch (Exception e) {
					Log.e(getClass().getSimpleName(), "Image download failed",
							e);
					d = imageView.getResources().getDrawable(R.drawable.img_progress);
				} finally {
					if (is != null) {
						try {
							is.close();
						} catch (IOException ignored) {
						}
					}
				}
				Message m = handler.obtainMessage(1, d);
				handler.sendMessage(m);
			}
		};
		new Thread(runnable).start();
	}
}
