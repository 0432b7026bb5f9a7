package com.belvenix.util;

/**
 * 传输进度回调：已传字节数
 */
public class Downloader {

	public interface ProgressListener {
		void onProgress(long num);
	}
}
