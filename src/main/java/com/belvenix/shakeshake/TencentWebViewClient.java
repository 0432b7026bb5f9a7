/*
 * A Tencent SDK WebViewClient that holds its WebViewActivity5 and inherits every callback
 * unchanged.
 */
package com.belvenix.shakeshake;

import com.tencent.smtt.sdk.WebViewClient;

class TencentWebViewClient extends WebViewClient
{
	final WebViewActivity5 activity;
	
	TencentWebViewClient(WebViewActivity5 activity)
	{
		this.activity = activity;
	}
}
