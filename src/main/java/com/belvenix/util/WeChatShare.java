/*
 * Shares an invite-code webpage message through the messaging SDK. The API object is created
 * lazily on first use, and the supplied icon becomes a 100×100 PNG thumbnail.
 */
package com.belvenix.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享
 *
 */
public class WeChatShare {
	public static com.tencent.mm.sdk.g.a_2 wxApi = null;
	public static String appId = "";
    /**
     * Appends the current milliseconds to type, so "webpage" at 1234 ms gives "webpage1234", and a
     * null type gives "1234".
     */
    private static String buildTransaction(final String type) {        
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();        
    }
    
    public static boolean shareInviteToWeChat(final Activity context, final Bitmap icon, String inviteCode) {    
        // wxApi is static and created only once, with appId as it is at that moment, so later
        // changes to appId do not reach it.
        if (wxApi == null) {
        	wxApi = com.tencent.mm.sdk.g.d.a(context, appId, true);
        	wxApi.a(appId);
        }
        WXMediaMessage msg = null;
        WXWebpageObject obj = new WXWebpageObject();
        obj.webpageUrl = "";
        msg = new WXMediaMessage(obj);
        msg.title = "示例应用送欢乐，我的邀请码:" + inviteCode + "，赶快来下载吧！！";
        msg.description = "";
        // OPTIONS_RECYCLE_INPUT lets ThumbnailUtils recycle icon, and the next line recycles it
        // too, so the caller must not use the bitmap after this call.
        Bitmap thumb_1 = ThumbnailUtils.extractThumbnail(icon, 100, 100, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        icon.recycle();
        // Passing true recycles thumb_1 once it is encoded.
        msg.thumbData = compressBitmap(thumb_1, true);
        com.tencent.mm.sdk.modelmsg.d.a_2 req = new com.tencent.mm.sdk.modelmsg.d.a_2();        
        req.a = buildTransaction("webpage");
        req.c = msg;
        req.d = 1;

        wxApi.a(req);
        return true;
    }
    
    /*Encode bitmap as PNG bytes*/
    public static byte[] compressBitmap(final Bitmap bitMap, boolean isRecycled) {    
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();    
        // PNG is lossless, so the quality value of 100 has no effect. When isRecycled is true the
        // bitmap is recycled after encoding and must not be reused.
        bitMap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        if(isRecycled)
            bitMap.recycle();
        byte[] result = baos.toByteArray();    
        try {    
            baos.close();    
        } catch (Exception e) {    
            e.printStackTrace();    
        }
        return result;    
    }    
    
}
