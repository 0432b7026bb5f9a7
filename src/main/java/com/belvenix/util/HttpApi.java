/*
 * Wraps blocking HTTP calls made with Apache HttpClient, plus a small reflective JSON binder. The
 * GET helpers send a fixed User-Agent and an Api-Version header. The POST helpers encrypt a query
 * string with DesCrypto, send it as the only multipart part, retry a fixed number of times with
 * short timeouts, and use the first 200 response. getCachedContent and postParamsWithCache also
 * store each non-empty body in a MemoryCache table under a key, and return the stored value when a
 * request yields nothing. UpdateManager, for one, passes the result of postEncryptedWithRetry to
 * fillFromJson.
 */
package com.belvenix.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.belvenix.codec.DesCrypto;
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
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

@NBSInstrumented
public class HttpApi {
	/**
	 * The static fields down to selectedIndex are process-wide shared state. None of the methods
	 * in this class read or write them, so whatever other code stores here lasts as long as the
	 * class is loaded.
	 */
	public static ChannelInfoResponse channelInfo;
    public static ServiceResponse serviceResponse = null;
    public static TVResponse tvResponse = null;
    public static TVResponse_V1 tvResponseV1 = null;
    public static List<ShopListData_V1> shopListData = null;
    public static ShopListResponse_V1 shopListResponseV1 = null;
    public static List<ShopListItemInfo> shopListItems = null;
    public static ShopListResponse shopListResponse = null;
    public static int defaultPage = 1;
    public static int selectedIndex = -1;
    /**
     * The endpoint URLs are mutable statics, so reassigning one changes it for every later reader.
     */
    public static String channelUrl = "http://shake-api.example/plugin.php?id=cutv_shake:api_get_channel";
    public static String channelIszUrl = "http://shake-api.example/plugin.php?id=cutv_shake:api_get_channel_isz";

    /**
     * Fills the public fields of obj from the JSON string, matching by field name.
     */
	public static Object fillFromJson(Object obj, String jsonStr){

        // A null obj or a null JSON string returns obj exactly as passed (null in the first case),
        // with no fields touched.
        if (obj == null || jsonStr == null)
            return obj;
        try {
            
            // getFields lists only public fields, inherited ones included, so private and
            // protected fields are never filled.
            Field fields[] = obj.getClass().getFields();
            if(fields!=null){
                // The whole string is parsed once. If it is not a JSON object, the outer catch
                // logs and obj comes back untouched.
                JSONObject jsonObject = NBSJSONObjectInstrumentation.init(jsonStr);
                for(Field aField: fields){
                    // Each field has its own try. A missing key (JSONObject.get throws) or an
                    // unconvertible value skips only that field, which keeps its current value.
                    try{
                        Object jsonValue = jsonObject.get(aField.getName());
                        // Scalars convert through their text form. JSON 42 into an int field
                        // becomes Integer.valueOf("42") = 42, while 42.5 throws and the field is
                        // skipped. A JSON null into a String field becomes the text "null". A
                        // boolean field is true only for the text "true" in any letter case.
                        if (aField.getType() == String.class)
                            aField.set(obj, String.valueOf(jsonValue));
                        else if (aField.getType() == long.class)
                            aField.set(obj, Long.valueOf(String.valueOf(jsonValue)));
                        else if (aField.getType() == int.class)
                            aField.set(obj, Integer.valueOf(String.valueOf(jsonValue)));
                        else if (aField.getType() == boolean.class)
                            aField.set(obj, Boolean.parseBoolean(String.valueOf(jsonValue)));
                        else if (aField.getType().isArray()){

                            // The value is printed back to text and reparsed as an array, so a
                            // non-array value throws and the field is skipped.
                            JSONArray jsonArray = NBSJSONArrayInstrumentation.init(String.valueOf(jsonValue));

                            Class classType = aField.getType().getComponentType();
                            Object classArray = Array.newInstance(classType, jsonArray.length());

                            // String arrays take elements exactly as JSONArray.get returns them. A
                            // numeric element in a String[] makes Array.set throw, and the whole
                            // field is skipped.
                            if (classType == String.class)
                                for (int i =0; i < jsonArray.length(); i++)
                                    Array.set(classArray, i, jsonArray.get(i));
                            else
                                for (int i =0; i < jsonArray.length(); i++){
                                    // Other element types need a public no-argument constructor.
                                    // Each element is filled recursively from its string form, so
                                    // arrays of nested objects work at any depth. Primitive arrays
                                    // such as int[] fail here and are skipped.
                                    Object subObject = classType.newInstance();
                                    fillFromJson(subObject, jsonArray.getString(i));
                                    Array.set(classArray, i, subObject);
                                }
                            aField.set(obj, classArray);
                        }else{ // single object
                            // Any other type is treated as a nested object, and a fresh instance
                            // replaces the field. Keys absent from the nested JSON therefore get
                            // the new instance's defaults, not the old field's values.
                            Object subObject = aField.getType().newInstance();
                            if (subObject instanceof Object){
                                fillFromJson(subObject, String.valueOf(jsonValue));
                            }

                            aField.set(obj, subObject);
                        }
                    }catch (Exception e){
                    }
                }
            }

        } catch (Exception e) {
            Log.i("", "convertSingleObject return Exception2+++");
        }


        return obj;
    }
	
	/**
	 * Returns null for a null string. Any other input, including an empty string, is passed with
	 * the target class to c_2.a.
	 */
	public static Object parseJson(String s, Class cls) {
        if(s==null)
            return null;
        return com.liuguangqiang.framework.a.c_2.a(s, cls);
    }

	/**
	 * Blocking GET that returns the body decoded as UTF-8 on status 200. Any other status or any
	 * exception gives an empty string, so callers cannot tell a failure from an empty body.
	 */
	public static String httpGet(String urlString)
	{
		String contentString = "";
		Log.i("", "url == " + urlString);
		
		// The HttpGet constructor runs outside the try, so a URL it rejects throws straight to the
		// caller instead of returning "".
		HttpGet request = new HttpGet(urlString);
		final String USER_AGENT = "Mozilla/5.0 (Android; U; CPU like Mac OS X; en) AppleWebKit/420+ (KHTML, like Gecko) Version/1.0 Mobile/EC99E ExampleTV/A312 Safari/525.13";
		request.setHeader("User-Agent", USER_AGENT);
		request.addHeader("Api-Version", "2.0");
		
		HttpResponse response = null;
		// No timeouts are set on this client, unlike the POST helpers, so the call waits as long
		// as the library defaults allow.
		HttpClient hc = new DefaultHttpClient();
		try {
		    response = NBSInstrumentation.execute(hc, request);
		    // Get reponse code
		    int responseCode = response.getStatusLine().getStatusCode();
		    
		    if (responseCode == 200) {
				HttpEntity mHttpEntity = response.getEntity();
				contentString = EntityUtils.toString(mHttpEntity, HTTP.UTF_8);
			}
		    
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return contentString;
	}
	
	/**
	 * GET request whose response is cached by url; the cached value is returned when the request yields nothing.
	 */
	public static String getCachedContent(String urlString, Context context)
	{
		String scontent = "";
		Log.i("", "url == " + urlString);
		
		DbUtils db = DbHelper.getDbUtils(context);
		MemoryCache memoryCache = new MemoryCache();

		// An empty or null URL is keyed as the empty string instead of null.
		if (!TextUtils.isEmpty(urlString)) {
			memoryCache.setKey(urlString);
		} else {
			memoryCache.setKey("");
		}
		
		// A null URL makes this constructor throw before any cache lookup, and the exception
		// reaches the caller.
		HttpGet request = new HttpGet(urlString );
		final String USER_AGENT = "Mozilla/5.0 (Android; U; CPU like Mac OS X; en) AppleWebKit/420+ (KHTML, like Gecko) Version/1.0 Mobile/EC99E ExampleTV/A312 Safari/525.13";
		request.setHeader("User-Agent", USER_AGENT);
		request.addHeader("Api-Version", "2.0");
		
		HttpResponse response = null;
		HttpClient hc = new DefaultHttpClient();
		try {
		    response = NBSInstrumentation.execute(hc, request);
		    // Get reponse code
		    int responseCode = response.getStatusLine().getStatusCode();
		    
		    // On a non-200 status, the status and body are only logged. scontent stays empty, so
		    // the cache branch below supplies the last stored value.
		    if (responseCode == 200) {
				HttpEntity mHttpEntity = response.getEntity();
				scontent = EntityUtils.toString(mHttpEntity, HTTP.UTF_8);
				Log.i("", "postParam回复--scontent == " + scontent);
			} else {
				Log.i("", "" + response.getStatusLine().getStatusCode());
				Log.i("", "" + EntityUtils.toString(response.getEntity(), "utf-8"));
			}
		    
		} catch (Exception e) {
			Log.e("", "postParam异常!");
			e.printStackTrace();
		}
		
		// Rows with this key are deleted before the new one is saved, keeping one row per key. A
		// DbException here skips the save, but the fresh body is still returned.
		if (!TextUtils.isEmpty(scontent)) {
			try {
				List<MemoryCache> memories;
				memories = db.findAll(Selector.from(MemoryCache.class).where("key", "=", memoryCache.getKey()));
				if (memories != null && memories.size() > 0) { 
					db.deleteAll(memories);
				}

				memoryCache.setValue(scontent);
				db.save(memoryCache);
			} catch (DbException e) {
				e.printStackTrace();
			}
		} else {
			// On failure or an empty body, the first stored row for the key is returned. With no
			// row, or a failed lookup, the result stays "".
			MemoryCache m = null;
			try {
				m = db.findFirst(Selector.from(MemoryCache.class).where("key", "=", memoryCache.getKey()));
			} catch (Exception e) {
			}
			if (m != null) {
				scontent = m.getValue();
			}
			Log.i("", "" + scontent);
		}
		return scontent;
    }
	
	/**
	 * uid and userName are joined without URL encoding, so an & or a space in either lands
	 * verbatim in the query.
	 */
	public static String buildPlateUrl(String uid, String userName){
		return "http://plate.example/plugin.php?id=cutv_plate&uid="+ uid +"&username="+ userName;
	}
	
	/**
	 * Same fetch-then-cache flow as getCachedContent, but with an encrypted POST. An empty urlKey
	 * falls back to urlString + qParam, so URL "U" with qParam "a=1" gives key "Ua=1".
	 */
	public static String postParamsWithCache(String urlString, String qParam, Context context, String urlKey)
	{
		String scontent = "";
		
		DbUtils db = DbHelper.getDbUtils(context);
		MemoryCache memoryCache = new MemoryCache();
		
		if (TextUtils.isEmpty(urlKey)) {
			urlKey = urlString + qParam;
		}
		
		memoryCache.setKey(urlKey);
		
		// Two attempts. A 200 breaks out at once with its body, even an empty one. A non-200 or an
		// exception moves on to the next attempt.
		for (int i = 0; i < 2; i++) {
			try {
				String encryptQParam = "";
				// A new DesCrypto is built on each attempt. Its output becomes the only multipart
				// part, whose name is the empty string.
				DesCrypto desCrypto=new DesCrypto("YOUR_DES_KEY"); 
				encryptQParam = desCrypto.encryptString(qParam);
				Log.i("", i + " ---url == " + urlString);
				Log.i("", "qParam == " + qParam + " --encryptQParam == " + encryptQParam);
				
				HttpPost request = new HttpPost(urlString);		/* post方式 */
				HttpClient hc = new DefaultHttpClient();
				HttpParams httpParameters = hc.getParams();
				// Connect and read timeouts are 5000 ms each. The read timeout limits each wait
				// for data, not the whole transfer.
				int timeoutConnection = 5 * 1000;
				HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
				int timeoutSocket = 5 * 1000;
				HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
				
				MultipartEntity entity = new MultipartEntity();
				entity.addPart("".toString(), new StringBody(encryptQParam, Charset.forName("UTF-8")));
				
				HttpResponse response = null;
				
				request.setEntity(entity);    // param
				response = NBSInstrumentation.execute(hc, request);
			    // Get reponse code
			    int responseCode = response.getStatusLine().getStatusCode();
			    
			    if (responseCode == 200) {
					HttpEntity mHttpEntity = response.getEntity();
					scontent = EntityUtils.toString(mHttpEntity, "utf-8");
					Log.i("", "postParam回复--scontent == " + scontent);
					break;
				} else {
					Log.i("", "" + response.getStatusLine().getStatusCode());
					Log.i("", "" + EntityUtils.toString(response.getEntity(), "utf-8"));
				}
			} catch (Exception e) {
				scontent = "";
				Log.e("", "postParam异常!");
				e.printStackTrace();
			}
		}
		// Same cache write and fallback as in getCachedContent, keyed by urlKey.
		if (!TextUtils.isEmpty(scontent)) {
			try {
				List<MemoryCache> memories;
				memories = db.findAll(Selector.from(MemoryCache.class).where("key", "=", memoryCache.getKey()));
				if (memories != null && memories.size() > 0) { 
					db.deleteAll(memories);
				}

				memoryCache.setValue(scontent);
				db.save(memoryCache);
			} catch (DbException e) {
				e.printStackTrace();
			}
		} else {
			MemoryCache m = null;
			try {
				m = db.findFirst(Selector.from(MemoryCache.class).where("key", "=", memoryCache.getKey()));
			} catch (Exception e) {
			}
			if (m != null) {
				scontent = m.getValue();
			}
			Log.i("", "" + scontent);
		}
		return scontent;
    }
	
	/**
	 * POSTs an empty multipart body up to ten times with 10-second timeouts. The first 200 ends
	 * the loop and returns its body, or null if that body is empty. Ten failed attempts also
	 * return null.
	 */
	public static String postEmptyWithRetry(String urlString)
	{
		String scontent = "";
		for (int i = 0; i < 10; i++) {
			try {
				Log.i("", i + " ---url == " + urlString);
				
				HttpPost request = new HttpPost(urlString);		/* post方式 */
				HttpClient hc = new DefaultHttpClient();
				HttpParams httpParameters = hc.getParams();
				int timeoutConnection = 10 * 1000;
				HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
				int timeoutSocket = 10 * 1000;
				HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
				
				MultipartEntity entity = new MultipartEntity();
				
				HttpResponse response = null;
				
				request.setEntity(entity);    // param
				response = NBSInstrumentation.execute(hc, request);
			    // Get reponse code
			    int responseCode = response.getStatusLine().getStatusCode();
			    
			    if (responseCode == 200) {
					HttpEntity mHttpEntity = response.getEntity();
					scontent = EntityUtils.toString(mHttpEntity, "utf-8");
					Log.i("", "postParam回复--scontent == " + scontent);
					if (scontent != null && !scontent.equals("")) {
						return scontent;
					} else {
						return null;
					}
				} else {
					Log.i("", "" + response.getStatusLine().getStatusCode());
				}
			} catch (Exception e) {
				Log.e("", "postParam异常!");
				e.printStackTrace();
			}
		}
		return null;
    }
	
	/**
	 * The same encrypted POST as postParamsWithCache, with no cache: two attempts and 5-second
	 * timeouts. A 200 returns its body, or null when the body is empty, and two failures return
	 * null, so callers must handle null. fillFromJson accepts null and returns its object
	 * unchanged.
	 */
	public static String postEncryptedWithRetry(String urlString, String qParam)
	{
		String scontent = "";
		
		for (int i = 0; i < 2; i++) {
			try {
				String encryptQParam = "";
				DesCrypto desCrypto=new DesCrypto("YOUR_DES_KEY"); 
				encryptQParam = desCrypto.encryptString(qParam);
				Log.i("", i + " ---url == " + urlString);
				Log.i("", "qParam == " + qParam + " --encryptQParam == " + encryptQParam);
				
				HttpPost request = new HttpPost(urlString);		/* post方式 */
				HttpClient hc = new DefaultHttpClient();
				HttpParams httpParameters = hc.getParams();
				int timeoutConnection = 5 * 1000;
				HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
				int timeoutSocket = 5 * 1000;
				HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
				
				MultipartEntity entity = new MultipartEntity();
				entity.addPart("".toString(), new StringBody(encryptQParam, Charset.forName("UTF-8")));
				
				HttpResponse response = null;
				
				request.setEntity(entity);    // param
				response = NBSInstrumentation.execute(hc, request);
			    // Get reponse code
			    int responseCode = response.getStatusLine().getStatusCode();
			    
			    if (responseCode == 200) {
					HttpEntity mHttpEntity = response.getEntity();
					scontent = EntityUtils.toString(mHttpEntity, "utf-8");
					Log.i("", "postParam回复--scontent == " + scontent);
					if (scontent != null && !scontent.equals("")) {
						return scontent;
					} else {
						return null;
					}
				} else {
					Log.i("", "" + response.getStatusLine().getStatusCode());
					Log.i("", "" + EntityUtils.toString(response.getEntity(), "utf-8"));
				}
			} catch (Exception e) {
				Log.e("", "postParam异常!");
				e.printStackTrace();
			}
		}
		return null;
    }
	
	/**
	 * Encrypted POST tried up to ten times with 6-second timeouts, with the same return rules as
	 * the other retry helpers. hc is declared outside the try so that a failed attempt can shut
	 * down its own client's connection manager before the next attempt.
	 */
	public static String postReplyWithRetry(String urlString, String qParam)
	{
		String scontent = null;
		for (int i = 0; i < 10; i++) {
			HttpClient hc = null;
			try {
				String encryptQParam = "";
				DesCrypto desCrypto=new DesCrypto("YOUR_DES_KEY"); 
				encryptQParam = desCrypto.encryptString(qParam);
				Log.i("", i + "--postreplyParam ---url == " + urlString);
				Log.i("", "postreplyParam - qParam == " + qParam + " --encryptQParam == " + encryptQParam);
				
				HttpPost request = new HttpPost(urlString);		/* post方式 */
				hc = new DefaultHttpClient();
				HttpParams httpParameters = hc.getParams();
				int timeoutConnection = 6 * 1000;
				HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
				int timeoutSocket = 6 * 1000;
				HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
				
				MultipartEntity entity = new MultipartEntity();
				entity.addPart("".toString(), new StringBody(encryptQParam, Charset.forName("UTF-8")));
				
				HttpResponse response = null;
				
				request.setEntity(entity);    // param
				response = NBSInstrumentation.execute(hc, request);
			    // Get reponse code
			    int responseCode = response.getStatusLine().getStatusCode();
			    
			    if (responseCode == 200) {
					HttpEntity mHttpEntity = response.getEntity();
					scontent = EntityUtils.toString(mHttpEntity, "utf-8");
					Log.i("", "postParam回复--scontent == " + scontent);
					if (scontent != null && !scontent.equals("")) {
						return scontent;
					} else {
						return null;
					}
				} else {
					Log.i("", "" + response.getStatusLine().getStatusCode());
				}
			} catch (Exception e) {
				e.printStackTrace();
				// hc is still null when the failure happened before the client was built, such as
				// during encryption. The guard keeps the handler from throwing a
				// NullPointerException.
				if(hc != null){
                    hc.getConnectionManager().shutdown();
                    Log.e("", "postParam异常! shutdown");        
            }        
			}
		}
		return null;
    }
}
