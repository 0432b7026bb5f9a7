/*
 * Shares an invitation as a WeChat webpage message. The shared IWXAPI is created and registered on
 * the first call and reused after that. The caller's bitmap is shrunk to a 100×100 thumbnail and
 * encoded as PNG by bitmapToPngBytes, and appendTimestamp makes a transaction id from the current
 * time before the request is sent.
 */
package com.belvenix.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.io.ByteArrayOutputStream;

public class WeChatShareUtil
{
    public static IWXAPI wxApi = null;
    public static String appId = "YOUR_WECHAT_APP_ID";

    /**
     * The caller's bitmap is consumed: OPTIONS_RECYCLE_INPUT plus the explicit recycle mean bmp
     * must not be drawn after this call. The method always returns true and does not report
     * whether sendReq succeeded.
     */
    public static boolean shareInviteToWeChat(Activity ctx, Bitmap bmp, String invite)
    {
        if(wxApi == null) {
        	wxApi = WXAPIFactory.createWXAPI(ctx, appId, true);
            wxApi.registerApp(appId);
        }
        WXWebpageObject localWXTextObject1 = new WXWebpageObject();
        localWXTextObject1.webpageUrl="http://invite-app.example";
        WXMediaMessage localWXMediaMessage1 = new WXMediaMessage(localWXTextObject1);
        localWXMediaMessage1.title="TV应用送欢乐，我的邀请码:"+invite+"，赶快来下载吧！！";
        localWXMediaMessage1.description="";
        Bitmap thumbBmp = ThumbnailUtils.extractThumbnail(bmp, 100,
        		100, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        bmp.recycle();
        localWXMediaMessage1.thumbData = bitmapToPngBytes(thumbBmp, true);
        SendMessageToWX.Req localSendMessageToWX1 = new SendMessageToWX.Req();
        localSendMessageToWX1.transaction=appendTimestamp("webpage");
        localSendMessageToWX1.message=localWXMediaMessage1;
        localSendMessageToWX1.scene=1;
        wxApi.sendReq(localSendMessageToWX1);
        return true;
    }
    
    /**
     * Encodes the bitmap as lossless PNG, where the quality argument has no effect. With
     * needRecycle true the bitmap is recycled right after compress, so the caller must not use it
     * afterwards.
     */
    public static byte[] bitmapToPngBytes(Bitmap bmp, boolean needRecycle) {
		ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.PNG, 100, localByteArrayOutputStream);
		if (needRecycle) {
			bmp.recycle();
		}

		byte[] pngBytes = localByteArrayOutputStream.toByteArray();
		try {
			localByteArrayOutputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return pngBytes;
	}
    
	/**
	 * Appends the current time in milliseconds, e.g. "webpage" at 12345 gives "webpage12345"; a
	 * null prefix yields only the number.
	 */
	private static String appendTimestamp(String packageName) {
		if (packageName == null) {
			return String.valueOf(System.currentTimeMillis());
		}
		return packageName + System.currentTimeMillis();
	}

}
