/*
 * Static entry points for POST, GET and upload requests. Each short overload fills in null maps
 * and delegates until it reaches a full form. The full form builds a request from the url, tag and
 * cache mode, adds any non-null header, param and file map entries, then hands it the callback's
 * absCallback. init sets up an OkHttpClient with logging, 60 s timeouts and a cookie jar, and
 * passes it with the Application to com.c.a.a_2.a().
 */
package com.belvenix.http;

import android.app.Application;

import okhttp3.OkHttpClient;

import com.c.a.b.b_2;
import com.belvenix.http.callback.ResponseCallback;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class HttpHelper {
	/**
	 * The Application is passed on to configure, which uses it for the cookie store and in the
	 * final setup chain.
	 */
	public static void init(Application context) {
		configure(context);
	}
	/**
	 * Shortest POST form: it delegates to the params overload, which then supplies null headers.
	 */
	public static void post(String url,  Object tag,b_2 cacheMode , ResponseCallback callback){
		post(url, null, tag, cacheMode,callback);
	}
	
	public static void post(String url,Map<String, String> params,  Object tag,b_2 cacheMode , ResponseCallback callback){
		post(url, null, params, tag, cacheMode,callback);
	}
	/**
	 * Full POST form. A null headers or params map is skipped, but callback must not be null
	 * because its absCallback field is read unconditionally; subclasses such as JsonCallback set
	 * that field in their constructors.
	 */
	public static void post(String url, Map<String, String> headers, Map<String, String> params, Object tag, b_2 cacheMode, ResponseCallback callback) {
		com.c.a.k.b_2 request = com.c.a.a_2.b(url).a(tag).a(cacheMode);
		if (headers != null) {
		    for (Map.Entry<String, String> entry : headers.entrySet()) {
		        request.a(entry.getKey(), entry.getValue());
		    }
		}
		if (params != null) {
		    for (Map.Entry<String, String> entry : params.entrySet()) {
		        // Params go through the three-argument a with an empty boolean array, while
		        // headers use the two-argument a; both are added in the map's iteration order.
		        request.a(entry.getKey(), entry.getValue(), new boolean[0]);
		    }
		}
		// absCallback is handed over last, after all headers and params are attached.
		request.a(callback.absCallback);
	}
	
	/**
	 * The GET overloads mirror the POST ones: params are null first, then headers, before the full
	 * form is reached.
	 */
	public static void get(String url,  Object tag,b_2 cacheMode , ResponseCallback callback){
		get(url, null, tag, cacheMode,callback);
	}
	
	public static void get(String url,Map<String, String> params,  Object tag,b_2 cacheMode , ResponseCallback callback){
		get(url, null, params, tag, cacheMode,callback);
	}
	/**
	 * Header and param handling match post, but the builder comes from com.c.a.a_2.a instead of b,
	 * yields a com.c.a.k.a_2 and takes no files.
	 */
	public static void get(String url, Map<String, String> headers, Map<String, String> params, Object tag, b_2 cacheMode, ResponseCallback callback) {
		com.c.a.k.a_2 request = com.c.a.a_2.a(url).a(tag).a(url).a(cacheMode);
		if (headers != null) {
			for (Map.Entry<String, String> entry : headers.entrySet()) {
		        request.a(entry.getKey(), entry.getValue());
			}
		}
		if (params != null) {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				request.a(entry.getKey(), entry.getValue(), new boolean[0]);
			}
		}
		request.a(callback.absCallback);
	}
	
	
	/**
	 * Upload without headers; files maps a key to one File and fileLists maps a key to a list, and
	 * each map is optional.
	 */
	public static void upload(String url, Map<String, String> params, Map<String, File> files, Map<String, List<File>>fileLists, Object tag,b_2 cacheMode ,ResponseCallback callback){
		upload(url, null, params, files, fileLists, tag, cacheMode, callback);
	}
	
	/**
	 * Uses the same builder as post (com.c.a.a_2.b), so an upload differs only by its file
	 * entries; each of the four maps may be null on its own.
	 */
	public static void upload(String url, Map<String, String> headers, Map<String, String> params, Map<String, File> files, Map<String, List<File>> fileLists, Object tag, b_2 cacheMode, ResponseCallback callback) {
		com.c.a.k.b_2 request = com.c.a.a_2.b(url).a(tag).a(cacheMode);
		if (headers != null) {
		    for (Map.Entry<String, String> entry : headers.entrySet()) {
		        request.a(entry.getKey(), entry.getValue());
		    }
		}
		if (params != null) {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				request.a(entry.getKey(), entry.getValue(), new boolean[0]);
			}
		}
		if (files != null) {
			for (Map.Entry<String, File> entry : files.entrySet()) {
				// Single files and file lists both use the two-argument a, and the overload is
				// picked by the value's static type (File or List<File>).
				request.a(entry.getKey(), entry.getValue());
			}
		}
		if (fileLists != null) {
			for (Map.Entry<String, List<File>> entry : fileLists.entrySet()) {
				request.a(entry.getKey(), entry.getValue());
			}
		}
		request.a(callback.absCallback);
	}
	
	/**
	 * 初始化OkHttp
	 */
    private static void configure(Application context) {
        // Every builder setting must come before builder.build() in the final chain, because that
        // call turns the settings into the client.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //log信息控制器
        com.c.a.i.a_2 loggingInterceptor = new com.c.a.i.a_2("HTTPAPI");
       //log打印级别，决定了log显示的详细程度
        loggingInterceptor.a(com.c.a.i.a_2.a_3.NONE);
      //log级别
        loggingInterceptor.a(java.util.logging.Level.INFO);
        // The interceptor is registered even though its print level is set to NONE.
        builder.addInterceptor(loggingInterceptor);
        //超时时间设置，60秒
        builder.readTimeout(60000L, TimeUnit.MILLISECONDS);      //全局的读取超时时间
        builder.writeTimeout(60000L, TimeUnit.MILLISECONDS);     //全局的写入超时时间
        builder.connectTimeout(60000L, TimeUnit.MILLISECONDS);     //全局的连接超时时间
        // The cookie store is built from the Application context that init received.
        builder.cookieJar(new com.c.a.e.a_2(new com.c.a.e.a.b_2(context)));
        com.c.a.h.a_2.a();
        com.c.a.j.a_2 headers = new com.c.a.j.a_2();
        headers.a("commonHeaderKey1", "commonHeaderValue1");    //header不支持中文，不允许有特殊字符
        headers.a("commonHeaderKey2", "commonHeaderValue2");
        com.c.a.j.c_2 params = new com.c.a.j.c_2();
        params.a("commonParamsKey1", "commonParamsValue1");     //param支持中文,直接传,不要自己编码
        params.a("commonParamsKey2", "这里支持中文参数");

        //必须调用初始化
        com.c.a.a_2.a().a(context).a(builder.build()).a(0);
    }

}
