package com.belvenix.http.callback;

/**
 * 网络请求的回调
 */
public abstract class ResponseCallback<T> {
	/**
	 * Subclasses must assign this before the callback reaches HttpHelper, which reads it without a
	 * null check. JsonCallback does so in its constructor. All hooks are empty by default, so
	 * override only the ones you need.
	 */
	public com.c.a.c.a_2 absCallback;

	/**
	 * 请求网络开始前
	 * @param url 请求的url
	 * @param method 请求的类型 POST,GET...
	 */
	protected void onStart(String url, String method) {
	}

	/**
	 * 请求网络结束后
	 */
	protected void onFinish() {
	}

	/**
	 * 请求失败，响应错误，数据解析错误等，都回应该在这个方法中处理
	 * @param respCode 对应HTTP（200,404...)的状态码值
	 * @param url 请求的url
	 * @param method 请求的类型 POST,GET...
	 * @param tag 请求时传入的tag
	 */
	protected void onError(int respCode, String url, String method, Object tag) {
	}

	/**
	 * 请求成功，响应成功，数据解析成功等，都回应该在这个方法中处理
	 * @param isFromCache 本次返回的数据是不是缓存中的数据
	 * @param data 与请求网络对应的具体javabean实例
	 * @param respCode 对应HTTP（200,404...)的状态码值
	 * @param url 请求的url
	 * @param method 请求的类型 POST,GET...
	 * @param tag 请求时传入的tag
	 */
	protected void onSuccess(boolean isFromCache, T data, int respCode, String url, String method, Object tag) {
	}

	/**
	 * 上传进度
	 * @param cur 当前进度
	 * @param total 需要上传的数据总和
	 * @param progress 上传百分比
	 * @param speed 网络速度
	 * @param url 请求的url
	 * @param method 请求的类型 POST,GET...
	 * @param tag 请求时传入的tag
	 */
	protected void uploadProgress(long cur, long total, float progress, long speed, String url, String method, Object tag) {
	}

	/**
	 * 下载进度
	 * @param cur 当前进度
	 * @param total 需要下载的数据总和
	 * @param progress 下载百分比
	 * @param speed 网络速度
	 * @param url 请求的url
	 * @param method 请求的类型 POST,GET...
	 * @param tag 请求时传入的tag
	 */
	protected void downloadProgress(long cur, long total, float progress, long speed, String url, String method, Object tag) {
	}
}
