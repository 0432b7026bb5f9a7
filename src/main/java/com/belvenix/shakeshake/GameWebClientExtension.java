/*
 * Web client extension for the game screen whose misc callback answers every URL and argument
 * bundle with null.
 */
package com.belvenix.shakeshake;

import android.os.Bundle;

import com.tencent.smtt.export.external.extension.proxy.ProxyWebViewClientExtension;

class GameWebClientExtension extends ProxyWebViewClientExtension
{
	final MyGameActivity activity;

	GameWebClientExtension(MyGameActivity a)
	{
		activity = a;
	}

	@Override
	public Object onMiscCallBack(String url, Bundle args)
	{
		return null;
	}
}
