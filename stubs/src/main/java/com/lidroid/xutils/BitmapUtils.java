// Stand-in for xUtils 2 (com.lidroid.xutils) BitmapUtils: loads an image URL or file into a view, with memory and disk caches.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BitmapUtils {
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(3);

    private final Context context;
    private final File diskCacheDir;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final LruCache<String, Bitmap> memoryCache = new LruCache<>(64);
    private final Map<View, String> latestUri = new WeakHashMap<>();
    private final BitmapDisplayConfig defaultConfig = new BitmapDisplayConfig();
    private boolean diskCacheEnabled = true;
    private boolean memoryCacheEnabled = true;
    private long cacheExpiry = 30L * 24 * 3600 * 1000;

    public BitmapUtils(Context context, String diskCachePath) {
        this.context = context;
        this.diskCacheDir = new File(diskCachePath);
    }

    public BitmapUtils configDiskCacheEnabled(boolean enabled) {
        diskCacheEnabled = enabled;
        return this;
    }

    public BitmapUtils configMemoryCacheEnabled(boolean enabled) {
        memoryCacheEnabled = enabled;
        return this;
    }

    public BitmapUtils configDefaultCacheExpiry(long expiry) {
        cacheExpiry = expiry;
        return this;
    }

    public BitmapUtils configDefaultLoadingImage(int resId) {
        defaultConfig.setLoadingDrawable(context.getResources().getDrawable(resId));
        return this;
    }

    public BitmapUtils configDefaultLoadFailedImage(int resId) {
        defaultConfig.setLoadFailedDrawable(context.getResources().getDrawable(resId));
        return this;
    }

    public BitmapUtils configDefaultImageLoadAnimation(Animation animation) {
        defaultConfig.setAnimation(animation);
        return this;
    }

    public <T extends View> void display(T container, String uri) {
        display(container, uri, null);
    }

    /** Shows the loading image at once, then the bitmap (or the failure image) on the main thread; a later call for the same view wins. */
    public <T extends View> void display(final T container, final String uri, final BitmapLoadCallBack<T> callBack) {
        if (container == null) {
            return;
        }
        latestUri.put(container, uri);
        if (uri == null || uri.length() == 0) {
            finish(container, uri, null, null, callBack);
            return;
        }
        Bitmap cached = memoryCacheEnabled ? memoryCache.get(uri) : null;
        if (cached != null) {
            finish(container, uri, cached, BitmapLoadFrom.MEMORY_CACHE, callBack);
            return;
        }
        setDrawable(container, defaultConfig.getLoadingDrawable());
        LOADER.execute(new Runnable() {
            @Override
            public void run() {
                File file = new File(diskCacheDir, Integer.toHexString(uri.hashCode()) + "_" + uri.length());
                BitmapLoadFrom from = BitmapLoadFrom.DISK_CACHE;
                Bitmap bitmap = null;
                if (diskCacheEnabled && file.exists() && System.currentTimeMillis() - file.lastModified() < cacheExpiry) {
                    bitmap = BitmapFactory.decodeFile(file.getPath());
                }
                if (bitmap == null) {
                    from = BitmapLoadFrom.URI;
                    byte[] data = read(uri);
                    if (data != null) {
                        bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                        if (bitmap != null && diskCacheEnabled) {
                            write(file, data);
                        }
                    }
                }
                final Bitmap result = bitmap;
                final BitmapLoadFrom source = from;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null && memoryCacheEnabled) {
                            memoryCache.put(uri, result);
                        }
                        if (uri.equals(latestUri.get(container))) {
                            finish(container, uri, result, source, callBack);
                        }
                    }
                });
            }
        });
    }

    private <T extends View> void finish(T container, String uri, Bitmap bitmap, BitmapLoadFrom from, BitmapLoadCallBack<T> callBack) {
        latestUri.remove(container);
        if (bitmap == null) {
            if (callBack != null) {
                callBack.onLoadFailed(container, uri, defaultConfig.getLoadFailedDrawable());
            } else {
                setDrawable(container, defaultConfig.getLoadFailedDrawable());
            }
        } else if (callBack != null) {
            callBack.onLoadCompleted(container, uri, bitmap, defaultConfig, from);
        } else {
            if (container instanceof ImageView) {
                ((ImageView) container).setImageBitmap(bitmap);
            } else {
                container.setBackground(new android.graphics.drawable.BitmapDrawable(context.getResources(), bitmap));
            }
            if (defaultConfig.getAnimation() != null && from != BitmapLoadFrom.MEMORY_CACHE) {
                container.startAnimation(defaultConfig.getAnimation());
            }
        }
    }

    private static void setDrawable(View container, Drawable drawable) {
        if (container instanceof ImageView) {
            ((ImageView) container).setImageDrawable(drawable);
        } else if (drawable != null) {
            container.setBackground(drawable);
        }
    }

    private static byte[] read(String uri) {
        HttpURLConnection connection = null;
        try {
            InputStream in;
            if (uri.startsWith("/")) {
                in = new FileInputStream(uri);
            } else {
                connection = (HttpURLConnection) new URL(uri).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                in = connection.getInputStream();
            }
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return out.toByteArray();
            } finally {
                in.close();
            }
        } catch (IOException | RuntimeException e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static void write(File file, byte[] data) {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException ignored) {
            file.delete();
        }
    }
}
