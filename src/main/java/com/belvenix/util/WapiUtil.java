/*
 * Wraps Apache HttpClient calls for the app: plain GETs, multipart POSTs whose single "q" part
 * carries a ParamEncryptor-encrypted query, POSTs of plain user fields, and empty POSTs. Each
 * request method builds a fresh client per attempt, retries a fixed number of times, and shuts the
 * client's connection manager down when the attempt ends. fetchWithCache and postCachedQuery back
 * the network with MemoryCache rows from DbUtilsProvider: a non-empty body replaces the stored row
 * for its key, and an empty result falls back to the stored value. fillFromJson copies JSON
 * members into public fields by reflection. All request methods block on network I/O, so they
 * belong off the Android main thread.
 */
package com.belvenix.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.belvenix.crypto.ParamEncryptor;
import com.belvenix.response.ChannelInfoResponse;
import com.belvenix.response.MemoryCache;
import com.belvenix.response.ServiceResponse;
import com.belvenix.response.ShopListData_V1;
import com.belvenix.response.ShopListItemInfo;
import com.belvenix.response.ShopListResponse;
import com.belvenix.response.ShopListResponse_V1;
import com.belvenix.response.TVResponse;
import com.belvenix.response.TVResponse_V1;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class WapiUtil {

	/**
	 * Shared, initially null holders; no method in this class reads or writes them, and nothing
	 * here synchronizes access to them.
	 */
	public static ServiceResponse serviceResponse = null;
	public static TVResponse tvResponse = null;
	public static TVResponse_V1 tvResponseV1 = null;
	public static List<ShopListData_V1> shopListData = null;
	public static ShopListResponse_V1 shopListResponseV1 = null;
	public static List<ShopListItemInfo> shopListItems = null;
	public static ShopListResponse shopListResponse = null;
	public static int stateFlag = 1;
	public static int lastState = -1;
	public static ChannelInfoResponse channelInfo = null;
	public static String channelUrl = "http://yao.tvapp.example/plugin.php?id=tvapp_shake:api_get_channel";
	public static String channelIszUrl = "http://yao.tvapp.example/plugin.php?id=tvapp_shake:api_get_channel_isz";
	
	//板块接口
	public static String buildPlateUrl(String uid, String username) {
		// uid and username are appended as given, with no URL encoding, so callers must pass them
		// already encoded if they may contain '&', '=', spaces or non-ASCII text.
		String addrUrl = "http://sz.tvapp.example/plugin.php?id=tvapp_plate&uid=" + uid + "&username=" + username;
		return addrUrl;
	}

	/**
	 * Returns the body decoded as UTF-8 only for status 200; any other status or any exception
	 * gives "", so callers cannot tell a failure from an empty body. The body is read before the
	 * finally block shuts the connection manager down, which is why the read sits inside the try.
	 */
	public static String fetchUrl(String urlAddr) {
		Log.i("WAPIUtil", "url == " + urlAddr);
		HttpGet get = new HttpGet(urlAddr);
		// fetchUrl and fetchWithCache send this same fixed mobile User-Agent; the POST methods
		// below set none.
		get.setHeader("User-Agent", "Mozilla/5.0 "
				+ "(Android; U; CPU like Mac OS X; en) AppleWebKit/420+ (KHTML, like Gecko) Version/1.0 Mobile/EC99E TVAPP/A312 Safari/525.13");
		HttpClient client = new DefaultHttpClient();
		try {
			// A DefaultHttpClient is always an HttpClient, so the request goes through
			// NBSInstrumentation.execute; the same construct recurs in every request method below.
			HttpResponse response = client instanceof HttpClient ? NBSInstrumentation.execute((HttpClient)client,get):
            client.execute(get);
			if (response.getStatusLine().getStatusCode() == 200) {
				return EntityUtils.toString(response.getEntity(), "UTF-8");
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			client.getConnectionManager().shutdown();
		}
		return "";
	}

	/**
	 * Fetches urlStr with GET and uses the local MemoryCache table, keyed by the URL, as a
	 * fallback. A non-empty body is saved, replacing earlier rows for that URL, and returned; a
	 * non-200 status, an exception or an empty body returns the cached value instead, or "" when
	 * nothing is stored. Example: a first call that succeeds stores its body, and a later call
	 * that fails returns that same stored string.
	 */
	public static String fetchWithCache(String urlStr, Context ctx) {
		Log.i("WAPIUtil", "url == " + urlStr);
		DbUtils dbUtils = DbUtilsProvider.getDbUtils(ctx);

		String cacheKey = "";
		String scontent = "";
		MemoryCache cache = new MemoryCache();
		if (!TextUtils.isEmpty(urlStr)) {
			cacheKey = urlStr;
		}
		HttpGet get = new HttpGet(urlStr);
		get.setHeader("User-Agent", "Mozilla/5.0 "
				+ "(Android; U; CPU like Mac OS X; en) AppleWebKit/420+ (KHTML, like Gecko) Version/1.0 Mobile/EC99E TVAPP/A312 Safari/525.13");
		HttpClient httpClient = new DefaultHttpClient();
		try {
			HttpResponse response = httpClient instanceof HttpClient ? NBSInstrumentation.execute((HttpClient)httpClient,get):
                httpClient.execute(get);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				scontent = EntityUtils.toString(response.getEntity(), "UTF-8");
				Log.i("WAPIUtil", "postParam回复--scontent == " + scontent);
			} else {
				Log.i("WAPIUtil", "返回错误码："
						+ response.getStatusLine().getStatusCode());
				// On a non-200 reply the error body is read only for logging; scontent stays "",
				// so the cache fallback below applies.
				Log.i("WAPIUtil",
						"返回内容："
								+ EntityUtils.toString(response.getEntity(),
										"utf-8"));
			}
		} catch (Exception e) {
			Log.e("WAPIUtil", "postParam异常!");
			e.printStackTrace();
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
		// Only a non-empty body refreshes the cache, so an empty 200 response never erases a
		// stored value; the stored value is returned instead.
		if (!TextUtils.isEmpty(scontent)) {
			try {
				// Existing rows for the key are deleted before saving, so this path leaves one row
				// per key and findFirst later returns the newest value. A DbException skips the
				// save but the fresh body is still returned.
				List<MemoryCache> l1 = dbUtils.findAll(Selector.from(
						MemoryCache.class).where("key", "=", cacheKey));
				if (l1 != null && l1.size() > 0) {
					dbUtils.deleteAll(l1);// 删除已存在的数据
				}
				cache.setKey(cacheKey);
				cache.setValue(scontent);
				dbUtils.save(cache);// 保存最新的数据
			} catch (DbException e) {
				e.printStackTrace();
			}
		} else {
			MemoryCache c = null;
			try {
				// Lookup failures are swallowed and leave c null, so the method returns "" rather
				// than throwing.
				c = dbUtils.findFirst(Selector.from(MemoryCache.class).where(
						"key", "=", cacheKey));// 查询缓存中是否存在该链接
			} catch (Exception e) {

			}
			if (null != c) {
				scontent = c.getValue();// 取出缓存数据
			}
			Log.i("WAPIUtil", "返回缓存内容：" + scontent);
		}
		return scontent;
	}
	//上传手机码
	public static String postImei(String urlStr, String imei) {
		HttpClient httpClient = new DefaultHttpClient();
		try {
			HttpPost httpRequest = new HttpPost(urlStr);

			MultipartEntity multipartEntity = new MultipartEntity();

			HttpParams params = httpClient.getParams();
			HttpConnectionParams.setConnectionTimeout(params, 20000);
			HttpConnectionParams.setSoTimeout(params, 20000);

			multipartEntity.addPart("imei", new StringBody(imei, Charset.forName("UTF-8")));
			httpRequest.setEntity(multipartEntity);
			
			HttpResponse httpResponse = httpClient instanceof HttpClient ? NBSInstrumentation.execute((HttpClient)httpClient,httpRequest):
                httpClient.execute(httpRequest);
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				// 取出回应字串
				String strResult = EntityUtils.toString(httpResponse
						.getEntity(), "utf-8");

				if (strResult != null && !strResult.isEmpty())
					return strResult;
			} else {
				Log.i("WAPIUtil", "返回错误码："
						+ httpResponse.getStatusLine().getStatusCode());
			}
		} catch (Exception e) {
			Log.e("WAPIUtil", "postParam异常!");
			e.printStackTrace();
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
		return null;
	}
	// 加密参数请求，最多尝试2次，返回数据字串
	public static String postEncryptedQuery(String urlStr, String qParam) {
		for (int i = 0; i < 2; i++) {
			HttpClient httpClient = new DefaultHttpClient();
			try {
				// The encryptor is rebuilt and qParam re-encrypted on every attempt, and an
				// exception thrown while encrypting counts as a failed attempt.
				ParamEncryptor encryptor = new ParamEncryptor(
						"ENCRYPTION_KEY_PLACEHOLDER");
				String encryptQParam = encryptor.encrypt(qParam);

				Log.i("WAPIUtil", i + " ---url == " + urlStr);
				HttpPost httpRequest = new HttpPost(urlStr);

				MultipartEntity multipartEntity = new MultipartEntity();
				HttpParams params = httpClient.getParams();
				HttpConnectionParams.setConnectionTimeout(params, 5000);
				HttpConnectionParams.setSoTimeout(params, 5000);

				multipartEntity.addPart("q", new StringBody(encryptQParam, Charset.forName("UTF-8")));
				httpRequest.setEntity(multipartEntity);
				HttpResponse httpResponse = httpClient instanceof HttpClient ? NBSInstrumentation.execute((HttpClient)httpClient,httpRequest):
	                httpClient.execute(httpRequest);
				if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
					// 取出回应字串
					String strResult = EntityUtils.toString(httpResponse
							.getEntity(), "utf-8");
					Log.i("WAPIUtil", "postParam回复--scontent == " + strResult);
					if (strResult != null && !strResult.isEmpty())
						return strResult;
					else
						return null;
				} else {
					Log.i("WAPIUtil", "返回错误码："
							+ httpResponse.getStatusLine().getStatusCode());
					Log.i("WAPIUtil",
							"返回内容："
									+ EntityUtils.toString(
											httpResponse.getEntity(), "utf-8"));
				}
			} catch (Exception e) {
				Log.e("WAPIUtil", "postParam异常!");
				e.printStackTrace();
			} finally {
				httpClient.getConnectionManager().shutdown();
			}
		}
		return null;
	}
	
	// 返回个人页面接口数据字串
	public static String postUserPage(String urlStr, String uid, String token,
			String page) {
		for (int i = 0; i < 2; i++) {
			HttpClient httpClient = new DefaultHttpClient();
			try {
				Log.i("WAPIUtil", i + " ---url == " + urlStr);
				HttpPost httpRequest = new HttpPost(urlStr);

				MultipartEntity multipartEntity = new MultipartEntity();
				HttpParams params = httpClient.getParams();
				HttpConnectionParams.setConnectionTimeout(params, 5000);
				HttpConnectionParams.setSoTimeout(params, 5000);

				StringBody iuid = new StringBody(uid, Charset.forName("UTF-8"));
				StringBody itoken = new StringBody(token,
						Charset.forName("UTF-8"));
				StringBody ipage = new StringBody(page, Charset.forName("UTF-8"));
				multipartEntity.addPart("uid", iuid);
				multipartEntity.addPart("page", ipage);
				multipartEntity.addPart("access_token", itoken);
				httpRequest.setEntity(multipartEntity);
				HttpResponse httpResponse = httpClient instanceof HttpClient ? NBSInstrumentation.execute((HttpClient)httpClient,httpRequest):
	                httpClient.execute(httpRequest);
				if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
					// 取出回应字串
					String strResult = EntityUtils.toString(httpResponse
							.getEntity(), "utf-8");

					Log.i("WAPIUtil", "postParam回复--scontent == " + strResult);
					if (strResult != null && !strResult.isEmpty())
						return strResult;
					else
						return null;
				} else {
					Log.i("WAPIUtil", "返回错误码："
							+ httpResponse.getStatusLine().getStatusCode());
					Log.i("WAPIUtil",
							"返回内容："
									+ EntityUtils.toString(
											httpResponse.getEntity(), "utf-8"));
				}
			} catch (Exception e) {
				Log.e("WAPIUtil", "postParam异常!");
				e.printStackTrace();
			} finally {
				httpClient.getConnectionManager().shutdown();
			}
		}
		return null;
	}
	
	// 加密参数请求，最多尝试2次，返回数据字串
	public static String postEncryptedQueryRetry(String urlStr, String qParam) {
		for (int i = 0; i < 2; i++) {
			HttpClient httpClient = new DefaultHttpClient();
			try {
				ParamEncryptor encryptor = new ParamEncryptor(
						"ENCRYPTION_KEY_PLACEHOLDER");
				String encryptQParam = encryptor.encrypt(qParam);

				Log.i("WAPIUtil", i + " ---url == " + urlStr);
				HttpPost httpRequest = new HttpPost(urlStr);

				MultipartEntity multipartEntity = new MultipartEntity();
				HttpParams params = httpClient.getParams();
				HttpConnectionParams.setConnectionTimeout(params, 5000);
				HttpConnectionParams.setSoTimeout(params, 5000);

				multipartEntity.addPart("q", new StringBody(encryptQParam, Charset.forName("UTF-8")));
				httpRequest.setEntity(multipartEntity);
				HttpResponse httpResponse = httpClient instanceof HttpClient ? NBSInstrumentation.execute((HttpClient)httpClient,httpRequest):
	                httpClient.execute(httpRequest);
				if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
					// 取出回应字串
					String strResult = EntityUtils.toString(httpResponse
							.getEntity(), "utf-8");
					Log.i("WAPIUtil", "postParam回复--scontent == " + strResult);
					if (strResult != null && !strResult.isEmpty())
						return strResult;
					else
						return null;
				} else {
					Log.i("WAPIUtil", "返回错误码："
							+ httpResponse.getStatusLine().getStatusCode());
					Log.i("WAPIUtil",
							"返回内容："
									+ EntityUtils.toString(
											httpResponse.getEntity(), "utf-8"));
				}
			} catch (Exception e) {
				Log.e("WAPIUtil", "postParam异常!");
				e.printStackTrace();
			} finally {
				httpClient.getConnectionManager().shutdown();
			}
		}
		return null;
	}

	// 加密参数请求，最多尝试2次,通过缓存返回
	public static String postCachedQuery(String urlStr, String qParam,
			Context ctx, String flag) {
		DbUtils dbUtils = DbUtilsProvider.getDbUtils(ctx);

		String cacheKey;
		String scontent = "";
		MemoryCache cache = new MemoryCache();
		// A non-empty flag replaces the key, so callers can share one cache row across different
		// queries. Otherwise the key is the plain, unencrypted URL and query joined, e.g. urlStr
		// "u" and qParam "p=1" give key "up=1".
		if (!TextUtils.isEmpty(flag)) {
			cacheKey = flag;
		} else
			cacheKey = urlStr + qParam;
		for (int i = 0; i < 2; i++) {
			HttpClient httpClient = new DefaultHttpClient();
			try {
				ParamEncryptor encryptor = new ParamEncryptor(
						"ENCRYPTION_KEY_PLACEHOLDER");
				String encryptQParam = encryptor.encrypt(qParam);

				Log.i("WAPIUtil", i + " ---url == " + urlStr);
				HttpPost httpRequest = new HttpPost(urlStr);

				MultipartEntity multipartEntity = new MultipartEntity();
				HttpParams params = httpClient.getParams();
				HttpConnectionParams.setConnectionTimeout(params, 5000);
				HttpConnectionParams.setSoTimeout(params, 5000);

				multipartEntity.addPart("q", new StringBody(encryptQParam, Charset.forName("UTF-8")));
				httpRequest.setEntity(multipartEntity);
				HttpResponse httpResponse = httpClient instanceof HttpClient ? NBSInstrumentation.execute((HttpClient)httpClient,httpRequest):
	                httpClient.execute(httpRequest);
				if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
					// 取出回应字串
					scontent = EntityUtils.toString(httpResponse.getEntity(),
							"utf-8");
					Log.i("WAPIUtil", "postParam回复--scontent == " + scontent);
					// Any 200 stops the retries, even an empty one; the check after the loop then
					// decides between saving and reading the cache.
					break; // 不再继续尝试
				} else {
					Log.i("WAPIUtil", "返回错误码："
							+ httpResponse.getStatusLine().getStatusCode());
					Log.i("WAPIUtil",
							"返回内容："
									+ EntityUtils.toString(
											httpResponse.getEntity(), "utf-8"));
				}
			} catch (Exception e) {
				Log.e("WAPIUtil", "postParam异常!");
				e.printStackTrace();
			} finally {
				httpClient.getConnectionManager().shutdown();
			}
		}
		// Same delete-then-save as fetchWithCache, so each key keeps the latest successful body.
		if (!TextUtils.isEmpty(scontent)) {
			try {
				List<MemoryCache> l1 = dbUtils.findAll(Selector.from(
						MemoryCache.class).where("key", "=", cacheKey));
				if (l1 != null && l1.size() > 0) {
					dbUtils.deleteAll(l1);// 删除已存在的数据
				}
				cache.setKey(cacheKey);
				cache.setValue(scontent);
				dbUtils.save(cache);// 保存最新的数据
			} catch (DbException e) {
				e.printStackTrace();
			}
		} else {
			MemoryCache c = null;
			try {
				c = dbUtils.findFirst(Selector.from(MemoryCache.class).where(
						"key", "=", cacheKey));// 查询缓存中是否存在该链接
			} catch (Exception e) {

			}
			if (null != c) {
				scontent = c.getValue();// 取出缓存数据
			}
			Log.i("WAPIUtil", "返回缓存内容：" + scontent);
		}
		return scontent;
	}

	// 加密参数方式请求，重试10次，异常时关闭连接
	public static String postReplyQuery(String urlStr, String qParam) {
		for (int i = 0; i < 10; i++) {
			HttpClient httpClient = new DefaultHttpClient();

			try {
				ParamEncryptor encryptor = new ParamEncryptor(
						"ENCRYPTION_KEY_PLACEHOLDER");
				String encryptQParam = encryptor.encrypt(qParam);

				Log.i("WAPIUtil", i + "--postreplyParam ---url == " + urlStr);
				HttpPost httpPost = new HttpPost(urlStr);

				MultipartEntity multipartEntity = new MultipartEntity();
				HttpParams params = httpClient.getParams();
				HttpConnectionParams.setConnectionTimeout(params, 6000);
				HttpConnectionParams.setSoTimeout(params, 6000);

				multipartEntity.addPart("q", new StringBody(encryptQParam, Charset.forName("UTF-8")));
				httpPost.setEntity(multipartEntity);
				
				HttpResponse httpResponse = httpClient instanceof HttpClient ? NBSInstrumentation.execute((HttpClient)httpClient,httpPost):
	                httpClient.execute(httpPost);
				if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
					// 取出回应字串
					String strResult = EntityUtils.toString(httpResponse
							.getEntity(), "utf-8");

					Log.i("WAPIUtil", "postParam回复--scontent == " + strResult);
					if (strResult != null && !strResult.isEmpty())
						return strResult;
					else
						return null;
				} else {
					Log.i("WAPIUtil", "返回错误码："
							+ httpResponse.getStatusLine().getStatusCode());
				}
			} catch (Exception e) {
				e.printStackTrace();
				if (httpClient != null) {
					// The exception path shuts the manager down at once. Every attempt also shuts
					// it down when it ends, and the loop goes on with a new client.
					httpClient.getConnectionManager().shutdown();
					Log.e("WAPIUtil", "postParam异常! shutdown");
				}
			} finally {
				httpClient.getConnectionManager().shutdown();
			}
		}
		return null;

	}
	
	
	/**
	 * 发送空内容的Post请求，最多尝试10次
	 */
	public static String postEmpty(String urlStr) {
		for (int i = 0; i < 10; i++) {
			HttpClient httpClient = new DefaultHttpClient();
			try {
				Log.i("WAPIUtil", i + " ---url == " + urlStr);
				HttpPost httpRequest = new HttpPost(urlStr);

				MultipartEntity multipartEntity = new MultipartEntity();
				HttpParams params = httpClient.getParams();
				HttpConnectionParams.setConnectionTimeout(params, 6000);
				HttpConnectionParams.setSoTimeout(params, 6000);
				httpRequest.setEntity(multipartEntity);
				
				HttpResponse httpResponse = httpClient instanceof HttpClient ? NBSInstrumentation.execute((HttpClient)httpClient,httpRequest):
	                httpClient.execute(httpRequest);
				if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
					// 取出回应字串
					String strResult = EntityUtils.toString(httpResponse
							.getEntity(), "utf-8");
					Log.i("WAPIUtil", "postParam回复--scontent == " + strResult);
					if (strResult != null && !strResult.isEmpty())
						return strResult;
					else
						return null;
				} else {
					Log.i("WAPIUtil", "返回错误码："
							+ httpResponse.getStatusLine().getStatusCode());
				}
			} catch (Exception e) {
				Log.e("WAPIUtil", "postParam异常!");
				e.printStackTrace();
			} finally {
				httpClient.getConnectionManager().shutdown();
			}
		}
		return null;

	}

	/**
	 * 发送空内容的Post请求，最多尝试10次，设置10秒超时
	 */
	public static String postEmptyLongTimeout(String urlStr) {
		for (int i = 0; i < 10; i++) {
			HttpClient httpClient = new DefaultHttpClient();
			try {
				Log.i("WAPIUtil", i + " ---url == " + urlStr);
				HttpPost httpRequest = new HttpPost(urlStr);

				MultipartEntity multipartEntity = new MultipartEntity();
				HttpParams params = httpClient.getParams();
				HttpConnectionParams.setConnectionTimeout(params, 10000);
				HttpConnectionParams.setSoTimeout(params, 10000);
				httpRequest.setEntity(multipartEntity);
				HttpResponse httpResponse = httpClient instanceof HttpClient ? NBSInstrumentation.execute((HttpClient)httpClient,httpRequest):
	                httpClient.execute(httpRequest);
				if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
					// 取出回应字串
					String strResult = EntityUtils.toString(httpResponse
							.getEntity(), "utf-8");
					Log.i("WAPIUtil", "postParam回复--scontent == " + strResult);
					if (strResult != null && !strResult.isEmpty())
						return strResult;
					else
						return null;
				} else {
					Log.i("WAPIUtil", "返回错误码："
							+ httpResponse.getStatusLine().getStatusCode());
				}
			} catch (Exception e) {
				Log.e("WAPIUtil", "postParam异常!");
				e.printStackTrace();
			} finally {
				httpClient.getConnectionManager().shutdown();
			}
		}
		return null;

	}
	/**
	 * 将Json数据填充到对象中
	 */
	public static Object fillFromJson(Object object, String jsonstr) {
		if (object == null || jsonstr == null) {
			return object;
		}
		try {
			Field[] fields = object.getClass().getFields();
			if (fields != null) {
				// Text that is not a JSON object throws here; the outer catch logs it and the
				// object comes back unchanged.
				JSONObject json = NBSJSONObjectInstrumentation.init(jsonstr);
				for (Field f : fields) {
					try {
						// A missing key makes get throw, and the inner catch skips only this
						// field. A JSON null arrives as JSONObject.NULL, which a String field
						// receives as the text "null".
						Object o = json.get(f.getName());
						if (f.getType() == java.lang.String.class) {
							f.set(object, String.valueOf(o));
						} else if (f.getType() == long.class) {
							f.set(object, Long.valueOf(String.valueOf(o)));
						} else if (f.getType() == int.class) {
							// The value goes through its text form, so 12 or "12" both become 12,
							// while 12.5 fails to parse and the field keeps its old value.
							f.set(object, Integer.valueOf(String.valueOf(o)));
						} else if (f.getType() == boolean.class) {
							// Boolean.valueOf yields true only for "true" in any case, so values
							// such as "1" or "yes" become false rather than failing.
							f.set(object,
									Boolean.valueOf(String.valueOf(o)));
						} else if (f.getType().isArray()) {

							// The member's text is parsed as a JSON array, and a new array of the
							// field's component type is sized to match it.
							JSONArray json_array = NBSJSONArrayInstrumentation
									.init(String.valueOf(o));

							Class<?> cls = f.getType().getComponentType();
							Object np = Array.newInstance(cls,
									json_array.length());
							// String elements are stored as JSONArray.get returns them, so a
							// non-string element makes Array.set throw and the whole field is
							// skipped.
							if (cls == java.lang.String.class) {
								for (int i = 0; i < json_array.length(); i++) {
									Array.set(np, i, json_array.get(i));
								}
							} else {
								for (int y = 0; y < json_array.length(); y++) {
									// Other component types need a no-arg constructor; each
									// element is filled recursively from its string form.
									Object tempObj = cls.newInstance();
									fillFromJson(tempObj,
											json_array.getString(y));
									Array.set(np, y, tempObj);
								}
							}
							f.set(object, np);
						} else {
							// A nested object is created with its no-arg constructor, then filled
							// from the member's text; if creation throws, the field is skipped.
							Object tempObj = f.getType().newInstance();
							if (tempObj instanceof Object) {
								fillFromJson(tempObj, String.valueOf(o));
								f.set(object, tempObj);
							}
						}
					} catch (Exception e) {
						Log.i("WAPIUtil", "convertSingleObject return Exception1+++");
					}

				}
			}

		} catch (Exception e) {
			Log.i("WAPIUtil", "convertSingleObject return Exception2+++");
		}
		return object;
	}

}
