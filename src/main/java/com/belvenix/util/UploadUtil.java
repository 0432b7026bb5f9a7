package com.belvenix.util;

/**
 * 上传进度回调：已发送字节数
 */
public class UploadUtil {

	public interface ProgressListener {
		void onProgress(long num);
	}
}
