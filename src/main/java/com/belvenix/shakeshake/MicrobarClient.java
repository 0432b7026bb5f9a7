package com.belvenix.shakeshake;

import android.content.Context;

import com.belvenix.util.LogUtil;
import com.belvenix.util.UserPrefs;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * 微吧接口：index.php?m=Api&c=Weiba&a=action，表单（含图片 image[]）以 multipart 发送，返回按 type 解析的 JSON；失败返回 null
 */
public class MicrobarClient {
	public static final String URL = "http://api.tvapp.example/index.php?m=Api&c=Weiba&a=";
	static final String BOUNDARY = "----weiba7d93b";

	public static <T> T post(Context context, String action, Map<String, String> fields, List<String> images, Class<T> type) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(URL + action).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
			OutputStream out = conn.getOutputStream();
			fields.put("Uid", String.valueOf(UserPrefs.getLoginState(context)));
			fields.put("username", UserPrefs.getUserName(context));
			fields.put("nickname", UserPrefs.getNickName(context));
			for (Map.Entry<String, String> e : fields.entrySet()) {
				out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + e.getKey() + "\"\r\n\r\n"
						+ (e.getValue() == null ? "" : e.getValue()) + "\r\n").getBytes("UTF-8"));
			}
			if (images != null) {
				for (String path : images) {
					out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"image[]\"; filename=\""
							+ new File(path).getName() + "\"\r\nContent-Type: image/jpeg\r\n\r\n").getBytes("UTF-8"));
					InputStream in = new FileInputStream(path);
					try {
						copy(in, out);
					} finally {
						in.close();
					}
					out.write("\r\n".getBytes("UTF-8"));
				}
			}
			out.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
			out.close();
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			copy(conn.getInputStream(), buf);
			return new Gson().fromJson(buf.toString("UTF-8"), type);
		} catch (Exception e) {
			LogUtil.logError("MicrobarClient", String.valueOf(e));
			return null;
		}
	}

	static void copy(InputStream in, OutputStream out) throws java.io.IOException {
		byte[] b = new byte[4096];
		for (int n; (n = in.read(b)) > 0; ) {
			out.write(b, 0, n);
		}
		in.close();
	}
}
