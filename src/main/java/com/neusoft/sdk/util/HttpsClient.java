package com.neusoft.sdk.util;

import android.content.Context;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpsClient {
	private final String url;

	public HttpsClient(String url) {
		this.url = url;
	}

	/** Sends the body; "ok" when the collector accepted it, else the reason. */
	public String requestHttp(Context context, String body, String method) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setRequestMethod(method);
			conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
			if (body != null && !"GET".equals(method)) {
				conn.setDoOutput(true);
				OutputStream out = conn.getOutputStream();
				out.write(body.getBytes("UTF-8"));
				out.close();
			}
			int code = conn.getResponseCode();
			return code == HttpURLConnection.HTTP_OK ? "ok" : "http " + code;
		} catch (Exception e) {
			Utils.logger("e", "requestHttp error", e);
			return "error";
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
