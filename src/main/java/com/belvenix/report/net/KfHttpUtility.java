/*
 * Sends HTTP GET, form, raw-byte, JSON and multipart POST requests through the Apache HttpClient
 * returned by KfHttpClient. It also downloads URLs into strings, byte arrays, streams or files
 * using HttpURLConnection. Every HttpClient request first attaches the cookie store held in this
 * object, so setContext, getCookieStore or setCookie should run before any request that needs a
 * session. The blocking methods return the body or the raw response and throw on failure, while
 * the listener overloads do the same work in an AsyncTask and report through
 * OnRequestCompleteListener. The session cookie found in the store can be copied into a WebView so
 * the page shares the HTTP session.
 */
package com.belvenix.report.net;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import com.belvenix.report.utils.StringUtils;
import com.loopj.android.http.PersistentCookieStore;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.cookie.Cookie;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.FormBodyPart;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

@NBSInstrumented
@SuppressWarnings("deprecation")
public class KfHttpUtility {
	/**
	 * Last URL opened by the download helpers; it is overwritten on each call, so downloads
	 * running at the same time on one instance share it.
	 */
	private URL url = null;
	/**
	 * File logger for request starts; it stays null when SzLog fails to open, which is why every
	 * use checks for null.
	 */
	SzLog mLog;

	/**
	 * Opens the default SzLog. An IOException is printed and swallowed, leaving mLog null instead
	 * of failing construction.
	 */
	public KfHttpUtility() {
		try {
			mLog = new SzLog();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Holds the first context passed to setContext; later calls do not replace it.
	 */
	private Context context;

	/**
	 * Cookie store attached to each HttpClient request. It is null until setContext,
	 * getCookieStore or setCookie supplies one, and while null the client's own store is left
	 * unchanged.
	 */
	private PersistentCookieStore cookie;
	/**
	 * Cached result of getSessionCookie; once it is non-null it is never read from the store
	 * again.
	 */
	private Cookie sessionCookie;
	/**
	 * Name of the session cookie to search for, matched ignoring case.
	 */
	private String sessionCookieKey = "ASP.NET_SessionId";

	/**
	 * Scans the store in order and returns the first cookie whose name matches key ignoring case,
	 * or null when none does. The store must already be set, because a null store throws here.
	 */
	private Cookie getCookie(String key) {
		Cookie cookie = null;
		List<Cookie> cookies = this.cookie.getCookies();
		for (int i = 0; i < cookies.size(); i++) {
			cookie = cookies.get(i);
			if (cookie.getName().equalsIgnoreCase(key)) {
				return cookie;
			}
		}
		return null;
	}

	/**
	 * Aborts only the request held in currentHttpPost, which only the List-based multipart
	 * doPostEx sets; any exception from abort is ignored.
	 */
	public void abortRequest() {
		if (currentHttpPost != null) {
			try {
				currentHttpPost.abort();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Blocking GET that returns the body as a string. BasicResponseHandler throws an
	 * HttpResponseException, which is a ClientProtocolException, for status 300 and above, so the
	 * caller sees those statuses as exceptions.
	 */
	public String doGet(String url) throws ClientProtocolException, IOException {
		HttpClient client = KfHttpClient.getHttpClient();
		// The cast assumes KfHttpClient returns a DefaultHttpClient; any other type throws
		// ClassCastException.
		if (cookie != null)
			((DefaultHttpClient) client).setCookieStore(this.cookie);
		HttpGet getmethod = new HttpGet(url);
		String responseBody = NBSInstrumentation.execute(client, getmethod, new BasicResponseHandler());
		return responseBody;
	}

	/**
	 * Runs the GET in an AsyncTask. The listener is called on that worker thread, not the UI
	 * thread, with true and the body, or with false and the request URL itself on a protocol or
	 * I/O error, and a non-2xx status counts as such an error.
	 */
	public void doGet(final String url, final OnRequestCompleteListener listener) {
		if (mLog != null)
			mLog.println("开始请求url:" + url);
		AsyncTask<String, Object, Object> task = new AsyncTask<String, Object, Object>() {

			@Override
			protected Object doInBackground(String... params) {

				HttpClient client = KfHttpClient.getHttpClient();
				if (cookie != null)
					((DefaultHttpClient) client).setCookieStore(cookie);
				HttpGet getmethod = new HttpGet(url);
				String responseBody;
				try {
					responseBody = client.execute(getmethod, new BasicResponseHandler());
					listener.requestComplete(true, responseBody);
				} catch (ClientProtocolException e) {
					listener.requestComplete(false, url);
				} catch (IOException e) {
					listener.requestComplete(false, url);
				}
				return null;
			}

		};
		// The string passed here is the AsyncTask parameter, which doInBackground ignores; url
		// comes from the captured final argument.
		NBSAsyncTaskInstrumentation.execute(task, "");
	}

	/**
	 * Request that abortRequest can cancel; only the List-based multipart doPostEx writes it.
	 */
	HttpPost currentHttpPost;

	/**
	 * Sends postContent as raw bytes from getBytes(), which uses the platform default charset, and
	 * sets no content type.
	 */
	public String doPost(String url, String postContent) throws ClientProtocolException, IOException {
		HttpClient client = KfHttpClient.getHttpClient();
		if (cookie != null)
			((DefaultHttpClient) client).setCookieStore(this.cookie);
		HttpPost postmethod = new HttpPost(url);
		postmethod.setEntity(new ByteArrayEntity(postContent.getBytes()));
		String responseBody = NBSInstrumentation.execute(client, postmethod, new BasicResponseHandler());
		return responseBody;
	}

	/**
	 * Sends postContent as a UTF-8 url-encoded form, and a null map sends an empty form. For
	 * example {a=1, b=x y} becomes a=1&b=x+y, in the map's iteration order.
	 */
	public String doPost(String url, Map<String, String> postContent) throws ClientProtocolException, IOException {
		HttpClient client = KfHttpClient.getHttpClient();
		if (cookie != null)
			((DefaultHttpClient) client).setCookieStore(this.cookie);
		HttpPost postmethod = new HttpPost(url);
		List<BasicNameValuePair> nvps = new ArrayList<BasicNameValuePair>();
		if (postContent != null) {
			for (Map.Entry<String, String> item : postContent.entrySet()) {
				nvps.add(new BasicNameValuePair(item.getKey(), item.getValue()));
			}
		}
		postmethod.setEntity(new UrlEncodedFormEntity(nvps, HTTP.UTF_8));
		String responseBody = NBSInstrumentation.execute(client, postmethod, new BasicResponseHandler());
		return responseBody;
	}

	/**
	 * Sends the byte array unchanged as the request body.
	 */
	public String doPost(String url, byte[] postContent) throws ClientProtocolException, IOException {
		HttpClient client = KfHttpClient.getHttpClient();
		if (cookie != null)
			((DefaultHttpClient) client).setCookieStore(this.cookie);
		HttpPost postmethod = new HttpPost(url);
		postmethod.setEntity(new ByteArrayEntity(postContent));
		String responseBody = NBSInstrumentation.execute(client, postmethod, new BasicResponseHandler());
		return responseBody;
	}

	/**
	 * Asynchronous form post; the log line is skipped when url is null. The listener gets true and
	 * the body, or false and the URL, on the worker thread.
	 */
	public void doPost(final String url, final Map<String, String> postContent, final OnRequestCompleteListener listener) {
		if (mLog != null && url != null)
			mLog.println("开始请求url:" + url);
		AsyncTask<String, Object, Object> task = new AsyncTask<String, Object, Object>() {

			@Override
			protected Object doInBackground(String... params) {

				HttpClient client = KfHttpClient.getHttpClient();
				if (cookie != null)
					((DefaultHttpClient) client).setCookieStore(cookie);
				HttpPost postmethod = new HttpPost(url);
				List<BasicNameValuePair> nvps = new ArrayList<BasicNameValuePair>();
				if (postContent != null) {
					for (Map.Entry<String, String> item : postContent.entrySet()) {
						nvps.add(new BasicNameValuePair(item.getKey(), item.getValue()));
					}
				}
				// UTF-8 is always available, so this catch only satisfies the checked exception.
				try {
					postmethod.setEntity(new UrlEncodedFormEntity(nvps, HTTP.UTF_8));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				String responseBody;
				try {
					responseBody = client.execute(postmethod, new BasicResponseHandler());
					listener.requestComplete(true, responseBody);
				} catch (ClientProtocolException e) {
					listener.requestComplete(false, url);
				} catch (IOException e) {
					listener.requestComplete(false, url);
				}
				return null;
			}

		};
		NBSAsyncTaskInstrumentation.execute(task, "");
	}

	/**
	 * Form post that returns the raw HttpResponse, so a non-2xx status does not throw and the
	 * caller must consume the entity. postContent is not null-checked here and must be non-null.
	 */
	public HttpResponse doPostEx(String url, Map<String, String> postContent) throws ClientProtocolException, IOException {

		HttpClient client = KfHttpClient.getHttpClient();
		if (cookie != null)
			((DefaultHttpClient) client).setCookieStore(this.cookie);
		HttpPost postmethod = new HttpPost(url);

		List<BasicNameValuePair> nvps = new ArrayList<BasicNameValuePair>();
		for (Map.Entry<String, String> item : postContent.entrySet()) {
			nvps.add(new BasicNameValuePair(item.getKey(), item.getValue()));
		}
		postmethod.setEntity(new UrlEncodedFormEntity(nvps, HTTP.UTF_8));
		HttpResponse response = NBSInstrumentation.execute(client, postmethod);
		return response;
	}

	/**
	 * Builds a browser-compatible multipart body. Each non-empty text value becomes a UTF-8 part,
	 * and files.get(i) is sent under the field name ids.get(i), so ids needs at least as many
	 * entries as files. For example, files [a.jpg, b.jpg] with ids [img0, img1] give two file
	 * parts named img0 and img1.
	 */
	public HttpResponse doPostEx(String url, Map<String, String> postContent, List<File> files, List<String> ids) throws ClientProtocolException, IOException {

		HttpClient client = KfHttpClient.getHttpClient();
		if (cookie != null)
			((DefaultHttpClient) client).setCookieStore(this.cookie);
		HttpPost postmethod = new HttpPost(url);
		MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
		if (postContent != null && postContent.size() > 0) {
			for (String key : postContent.keySet()) {
				// Values that StringUtils treats as empty are left out instead of being sent as
				// empty parts.
				if (StringUtils.isEmpty(postContent.get(key))) {
					continue;
				}
				StringBody subPart = new StringBody(postContent.get(key), Charset.forName("UTF-8"));
				entity.addPart(key, subPart);
			}
		}
		if (files != null && files.size() > 0) {
			for (int i = 0; i < files.size(); i++) {
				FileBody fileBody = new FileBody(files.get(i));
				entity.addPart(new FormBodyPart(ids.get(i), fileBody));
			}
		}
		postmethod.setEntity(entity);
		// Stored before execution so that abortRequest, called from another thread, can cancel
		// this upload while it runs.
		this.currentHttpPost = postmethod;
		// Returns the raw response; the status code is not checked here.
		HttpResponse response = NBSInstrumentation.execute(client, postmethod);
		return response;
	}

	/**
	 * Builds the same multipart body as the List overload, but each file's part name is its map
	 * key. This request is not recorded for abortRequest.
	 */
	public HttpResponse doPostEx(String url, Map<String, String> postContent, Map<String, File> files) throws ClientProtocolException, IOException {

		HttpClient client = KfHttpClient.getHttpClient();
		if (cookie != null)
			((DefaultHttpClient) client).setCookieStore(this.cookie);
		HttpPost postmethod = new HttpPost(url);
		MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
		if (postContent != null && postContent.size() > 0) {
			for (String key : postContent.keySet()) {
				if (StringUtils.isEmpty(postContent.get(key))) {
					continue;
				}
				// UTF-8 is passed here, as in the List overload.
				StringBody subPart = new StringBody(postContent.get(key), Charset.forName("UTF-8"));
				entity.addPart(key, subPart);
			}
		}
		if (files != null && files.size() > 0) {
			for (String key : files.keySet()) {
				FileBody fileBody = new FileBody(files.get(key));
				entity.addPart(new FormBodyPart(key, fileBody));
			}
		}
		postmethod.setEntity(entity);
		HttpResponse response = NBSInstrumentation.execute(client, postmethod);
		return response;
	}

	/**
	 * Asynchronous wrapper over the Map-based multipart doPostEx. The entity is read as text and
	 * reported as success whatever the HTTP status, while a protocol or I/O error reports false
	 * with a message naming the URL.
	 */
	public void doPostEx(final String url, final Map<String, String> postContent, final Map<String, File> files, final OnRequestCompleteListener listener) {
		if (mLog != null)
			mLog.println("开始请求url:" + url);
		AsyncTask<String, Object, Object> task = new AsyncTask<String, Object, Object>() {

			@Override
			protected Object doInBackground(String... params) {

				HttpResponse httpResponse;
				try {
					httpResponse = doPostEx(url, postContent, files);
					String textResult = EntityUtils.toString(httpResponse.getEntity());
					listener.requestComplete(true, textResult);
				} catch (ClientProtocolException e) {
					listener.requestComplete(false, "File upload failed for " + url);
				} catch (IOException e) {
					listener.requestComplete(false, "File upload failed for " + url);
				}
				return null;
			}

		};
		NBSAsyncTaskInstrumentation.execute(task, "");
	}

	/**
	 * Asynchronous wrapper over the List-based multipart doPostEx, so abortRequest can cancel the
	 * upload. Any other exception, such as ids being shorter than files, is also reported to the
	 * listener as false.
	 */
	public void doPostEx(final String url, final Map<String, String> postContent, final List<File> files, final List<String> ids, final OnRequestCompleteListener listener) {
		if (mLog != null)
			mLog.println("开始请求url:" + url);
		AsyncTask<String, Object, Object> task = new AsyncTask<String, Object, Object>() {

			@Override
			protected Object doInBackground(String... params) {

				HttpResponse httpResponse;
				try {
					httpResponse = doPostEx(url, postContent, files, ids);
					String textResult = EntityUtils.toString(httpResponse.getEntity());
					listener.requestComplete(true, textResult);
				} catch (ClientProtocolException e) {
					listener.requestComplete(false, "Request failed for " + url);
				} catch (IOException e) {
					listener.requestComplete(false, "Request failed for " + url);
				} catch (Exception e) {
					listener.requestComplete(false, "Dead famous exceptions!" + url);
				}
				return null;
			}

		};
		NBSAsyncTaskInstrumentation.execute(task, "");
	}

	/**
	 * Blocking JSON post: a map such as {id=7} is sent as {"id":"7"}, with values kept as strings,
	 * and a null map sends {}. The response goes through BasicResponseHandler, so a non-2xx status
	 * throws.
	 */
	public String doPostJson(String url, Map<String, String> postContent) throws ClientProtocolException, IOException {
		HttpClient client = KfHttpClient.getHttpClient();
		if (cookie != null)
			((DefaultHttpClient) client).setCookieStore(this.cookie);
		HttpPost postmethod = new HttpPost(url);
		// The parameters go as one JSON object, as the Content-Type below says. Headers are set
		// after the entity, so that Content-Type replaces the entity's plain-text one.
		postmethod.setEntity(new StringEntity(postContent == null ? "{}" : new JSONObject(postContent).toString(), HTTP.UTF_8));
		postmethod.setHeader("User-Agent", "com.example.reportclient");
		postmethod.setHeader("Accept", "application/json");
		postmethod.setHeader("Content-Type", "application/json");
		String responseBody = NBSInstrumentation.execute(client, postmethod, new BasicResponseHandler());
		return responseBody;
	}

	/**
	 * Asynchronous form of doPostJson. It builds the same body and headers and reports true with
	 * the body, or false with the URL, on the worker thread.
	 */
	public void doPostJson(final String url, final Map<String, String> postContent, final OnRequestCompleteListener listener) {
		if (mLog != null)
			mLog.println("开始请求url:" + url);
		AsyncTask<String, Object, Object> task = new AsyncTask<String, Object, Object>() {

			@Override
			protected Object doInBackground(String... params) {

				HttpClient client = KfHttpClient.getHttpClient();
				if (cookie != null)
					((DefaultHttpClient) client).setCookieStore(cookie);
				HttpPost postmethod = new HttpPost(url);
				try {
					postmethod.setEntity(new StringEntity(postContent == null ? "{}" : new JSONObject(postContent).toString(), HTTP.UTF_8));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				postmethod.setHeader("User-Agent", "com.example.reportclient");
				postmethod.setHeader("Accept", "application/json");
				postmethod.setHeader("Content-Type", "application/json");
				String responseBody;
				try {
					responseBody = client.execute(postmethod, new BasicResponseHandler());
					listener.requestComplete(true, responseBody);
				} catch (ClientProtocolException e) {
					listener.requestComplete(false, url);
				} catch (IOException e) {
					listener.requestComplete(false, url);
				}
				return null;
			}

		};
		NBSAsyncTaskInstrumentation.execute(task, "");
	}

	/**
	 * Returns the cached session cookie, or looks it up by sessionCookieKey. A miss is not cached,
	 * so the store is searched again on the next call, and the store must be set first.
	 */
	public Cookie getSessionCookie() {
		if (sessionCookie != null) {
			return sessionCookie;
		} else {
			sessionCookie = getCookie(sessionCookieKey);
			return sessionCookie;
		}
	}

	/**
	 * Keeps only the first context. It creates a persistent store from the given context only when
	 * no store exists, so a store supplied by setCookie is kept.
	 */
	public void setContext(Context context) {
		if (this.context == null)
			this.context = context;
		if (cookie == null) {
			cookie = new PersistentCookieStore(context);
		}
	}

	/**
	 * Null until setContext, getCookieStore or setCookie provides a store.
	 */
	public PersistentCookieStore getCookie() {
		return cookie;
	}

	/**
	 * Replaces the store used by later requests. The cached sessionCookie is not cleared, so
	 * getSessionCookie can still return a cookie from the previous store.
	 */
	public void setCookie(PersistentCookieStore cookie) {
		this.cookie = cookie;
	}

	/**
	 * Makes sure a store exists for the context, then returns it.
	 */
	public PersistentCookieStore getCookieStore(Context context) {
		setContext(context);
		return cookie;
	}

	/**
	 * Copies the session cookie into the WebView CookieManager for url as name=value; domain=host,
	 * then syncs so the page sees it. Nothing is written when the store has no session cookie.
	 */
	@SuppressWarnings("deprecation")
	public void setWebViewSessionCookie(WebView webView, String url) {
		// Uses the application context so the cookie store is not tied to the WebView's own
		// context.
		if (context == null)
			setContext(webView.getContext().getApplicationContext());

		getSessionCookie();
		if (sessionCookie != null) {
			String cookieString = sessionCookie.getName() + "=" + sessionCookie.getValue() + "; domain=" + sessionCookie.getDomain();
			// CookieSyncManager needs createInstance before getInstance, so this call must come
			// before the sync below.
			CookieSyncManager.createInstance(webView.getContext());
			CookieManager.getInstance().setCookie(url, cookieString);
			CookieSyncManager.getInstance().sync();
		}
	}

	/**
	 * Opens a GET connection and returns its unread stream, or null when the URL is malformed or
	 * the connection fails. The caller owns the stream and must close it.
	 */
	public InputStream getInputStreamFromURL(String urlPath) {
		InputStream in = null;
		try {
			url = new URL(urlPath);
			HttpURLConnection connection = (HttpURLConnection) NBSInstrumentation.openConnection(url.openConnection());
			in = connection.getInputStream();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return in;
	}

	/**
	 * Reads the whole response into memory in 4096-byte chunks, closes the network stream, and
	 * returns the bytes as an in-memory stream, or null on error.
	 */
	public ByteArrayInputStream getByteArrayInputStreamFromURL(String urlPath) {
		ByteArrayInputStream in = null;
		try {
			url = new URL(urlPath);
			HttpURLConnection connection = (HttpURLConnection) NBSInstrumentation.openConnection(url.openConnection());
			InputStream is = connection.getInputStream();
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buf = new byte[4096];
				int n;
				while ((n = is.read(buf)) != -1) {
					out.write(buf, 0, n);
				}
				in = new ByteArrayInputStream(out.toByteArray());
			} finally {
				is.close();
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return in;
	}

	/**
	 * Reads the response as text in the platform default charset and joins lines without their
	 * line breaks, so a two-line body a, b returns ab. On any failure it returns whatever was read
	 * so far, or an empty string if nothing was read.
	 */
	public String download(String url) {
		StringBuffer sb = new StringBuffer();
		BufferedReader buffer = null;
		try {
			this.url = new URL(url);
			HttpURLConnection urlConn = (HttpURLConnection) NBSInstrumentation.openConnection(this.url.openConnection());
			buffer = new BufferedReader(
					new InputStreamReader(urlConn.getInputStream()));
			String line = null;
			while ((line = buffer.readLine()) != null) {
				sb.append(line);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (buffer != null) {
				try {
					buffer.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return sb.toString();
	}

	/**
	 * Downloads url into path + fileName and returns 0 on success, or -1 on any exception or when
	 * the written file is missing or empty. The two parts are joined by plain concatenation, so /x
	 * and a.png give /xa.png, and path needs its own trailing separator.
	 */
	public int downFile(String url, String path, String fileName) {
		InputStream inputStream = null;
		try {
			FileUtils fileUtils = new FileUtils();
			if (fileUtils.isFileExist(path + fileName)) {
				File f = new File(path + fileName);
				f.delete();
			}

			inputStream = getInputStreamFromURL(url);
			File resultFile = fileUtils.write2SDFromInput(path, fileName,
					inputStream);
			if (resultFile == null) {
				return -1;
			}
			if (!resultFile.exists() || resultFile.length() == 0) {
				return -1;
			}

		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return 0;
	}

	/**
	 * Fetches url into a byte array, or returns null on any failure. Uri.encode keeps : / = & ?
	 * and unreserved characters and percent-encodes the rest, so a b.png?x=1 becomes
	 * a%20b.png?x=1, and an existing % is encoded again.
	 */
	public byte[] downFile(String url) {
		InputStream inputStream = null;
		byte[] bytes = null;

		try {
			inputStream = getInputStreamFromURL(Uri.encode(url, ":/=&?"));
			ByteArrayOutputStream output = new ByteArrayOutputStream();

			while (true) {
				// Reads one byte per call. A null stream from getInputStreamFromURL throws here
				// and lands in the catch, so the method returns null.
				int data = inputStream.read();

				if (data == -1) {
					break;
				}

				output.write(data);
			}
			bytes = output.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (inputStream != null)
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}
		return bytes;
	}
}
