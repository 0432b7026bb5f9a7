/*
 * Single-method listener that is told when an operation has finished.
 */
package com.jalvarix.sdk.listener;

/**
 * 回调接口
 */
public interface Callback {
	
	void onComplete();
}
