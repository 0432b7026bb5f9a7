package com.belvenix.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Toasts, network checks, storage paths and file helpers shared by the screens.
 */
public class ToastUtil {
	public static boolean isDebug = false;
	/** 当前构建的渠道：本应用为 shakeshake */
	public static boolean isShakeShake = true;
	public static boolean useShakeshake = isShakeShake;
	public static boolean isHnjs = false;
	public static boolean useShakewatchHnjs = isHnjs;
	public static boolean isYaokanEmbed = false;
	public static long startTime;
	public static long lastBackPressTime;
	public static String storageRoot = Environment.getExternalStorageDirectory().getPath();
	public static String appFolder = "shakeshake";
	public static String rootDir = storageRoot + "/shakeshake";
	public static String appDir = rootDir;
	public static String baseDir = rootDir;
	public static String dirCache = "cache";
	public static String dirLog = rootDir + "/log";
	public static String dirPhoto = rootDir + "/photo";
	public static String photoDir = dirPhoto;
	public static String photoFolder = dirPhoto;
	public static String dirUserHead = rootDir + "/userhead";
	public static String dirTakePhoto = rootDir + "/takephoto";
	public static String dirTemp = rootDir + "/temp";
	public static String savePath = rootDir + "/download";
	public static String photoPath = dirPhoto + "/photo.jpg";
	public static String tempPhotoPath = dirTemp + "/photo_temp.jpg";
	public static String photoTempPath = tempPhotoPath;
	public static String tempImagePath = dirTemp + "/image_temp.jpg";
	public static String takePhotoTempPath = dirTakePhoto + "/take_temp.jpg";
	public static String userHeadTempPath = dirUserHead + "/head_temp.jpg";
	public static String userHeadPath = dirUserHead + "/head.jpg";

	private static Toast toast;

	public static void show(Context context, String text) {
		showToast(context, text);
	}

	public static void show(Context context, int resId) {
		showToast(context, resId);
	}

	public static void showToast(Context context, String text) {
		if (context == null || TextUtils.isEmpty(text)) return;
		cancel();
		toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
		toast.show();
	}

	public static void showToast(Context context, int resId) {
		if (context != null) showToast(context, context.getString(resId));
	}

	public static int dip2px(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static void showToastRes(Context context, int resId) {
		showToast(context, resId);
	}

	public static void cancel() {
		if (toast != null) toast.cancel();
		toast = null;
	}

	public static void cancelToast() {
		cancel();
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static boolean isNetworkConnected(Context context) {
		return isNetworkAvailable(context);
	}

	public static boolean isActivityFinishing(Activity activity) {
		return activity == null || activity.isFinishing();
	}

	public static boolean isEmpty(String s) {
		return TextUtils.isEmpty(s);
	}

	public static boolean isNullOrEmpty(String s) {
		return s == null || s.trim().length() == 0 || s.equals("null");
	}

	/** Creates a folder under the storage root. */
	public static File createDir(String path) {
		File dir = new File(storageRoot + path);
		if (!dir.exists()) dir.mkdirs();
		return dir;
	}

	public static boolean deleteFile(String path) {
		if (TextUtils.isEmpty(path)) return false;
		File file = new File(path);
		return file.exists() && file.delete();
	}

	public static boolean saveBitmap(Bitmap bitmap, String dir, String name) {
		return saveBitmap(bitmap, dir + "/" + name);
	}

	public static boolean saveBitmap(Bitmap bitmap, String path) {
		File file = new File(path);
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		} catch (Exception e) {
			return false;
		}
	}

	public static String getPathFromUri(Context context, Uri uri) {
		if (uri == null) return null;
		if ("file".equals(uri.getScheme())) return uri.getPath();
		try (Cursor c = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
			if (c != null && c.moveToFirst()) return c.getString(0);
		} catch (Exception ignored) {
		}
		return null;
	}

	public static String getRealPath(Context context, Uri uri) {
		return getPathFromUri(context, uri);
	}

	public static String getRealPathFromUri(Context context, Uri uri) {
		return getPathFromUri(context, uri);
	}

	public static String getPathFromDocumentUri(Context context, Uri uri) {
		return getPathFromUri(context, uri);
	}

	public static void playVideo(Activity activity, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.parse(url), "video/*");
		activity.startActivity(intent);
	}

	public static void openUrl(Activity activity, String url) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	/** 取不到或全为 0 的设备号视为无效 */
	public static boolean isInvalidImei(String imei) {
		return TextUtils.isEmpty(imei) || imei.matches("0*");
	}

	public static File createDirectory(String path, Context context) {
		File dir = new File(path);
		if (!dir.exists()) dir.mkdirs();
		return dir;
	}

	/** 删除临时目录中的文件 */
	public static void clearCache() {
		File[] files = new File(dirTemp).listFiles();
		if (files == null) return;
		for (File f : files) {
			if (f.isFile()) f.delete();
		}
	}

	/** 页面销毁、位图回收后释放内存 */
	public static void release() {
		System.gc();
	}

	public static Bitmap decodeSampledBitmap(String path, int inSampleSize) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = inSampleSize;
		return BitmapFactory.decodeFile(path, options);
	}

	public static Bitmap decodeScaled(String path, int inSampleSize) {
		return decodeSampledBitmap(path, inSampleSize);
	}

	/** 按宽高缩小读取；exact 为 true 时裁成正好 width×height */
	public static Bitmap decodeScaled(String path, int width, int height, boolean exact) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
			sample *= 2;
		}
		Bitmap bitmap = decodeSampledBitmap(path, sample);
		if (exact && bitmap != null) {
			return ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
		}
		return bitmap;
	}

	public static Bitmap createThumbnail(String path, int width, int height, boolean exact) {
		return decodeScaled(path, width, height, exact);
	}

	public static Bitmap decodeThumbnail(String path, int width, int height, boolean exact) {
		return decodeScaled(path, width, height, exact);
	}

	public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}

	public static boolean writeText(String path, String text) {
		File file = new File(path);
		file.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(file)) {
			out.write(text.getBytes("UTF-8"));
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	public static String readText(String path) {
		try (InputStream in = new FileInputStream(path)) {
			byte[] data = new byte[(int) new File(path).length()];
			int n = 0;
			while (n < data.length) {
				int r = in.read(data, n, data.length - n);
				if (r < 0) break;
				n += r;
			}
			return new String(data, 0, n, "UTF-8");
		} catch (Exception e) {
			return null;
		}
	}

	public static boolean copyFile(String srcPath, String dir, String name) {
		new File(dir).mkdirs();
		try (InputStream in = new FileInputStream(srcPath); OutputStream out = new FileOutputStream(new File(dir, name))) {
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0; ) {
				out.write(buf, 0, n);
			}
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
