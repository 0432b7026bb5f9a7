package com.belvenix.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.belvenix.shakeshake.wxapi.WXEntryActivity;
import com.belvenix.util.WeChatShare;
import com.tencent.mm.sdk.modelmsg.d;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

@RunWith(com.belvenix.AppTestRunner.class)
public class WeChatTest {
    private static WXEntryActivity fromWeChat(Intent request) {
        return Robolectric.buildActivity(WXEntryActivity.class, request).setup().get();
    }

    @Test
    public void weChatRequestsBringTheAppForwardOrShowTheirInfo() {
        WXEntryActivity entry = fromWeChat(new Intent().putExtra("_wxapi_command_type", 3));
        assertEquals("com.belvenix.shakeshake.MainActivity", shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
        assertTrue(entry.isFinishing());

        fromWeChat(new Intent().putExtra("_wxapi_command_type", 4).putExtra("_wxappextendobject_extInfo", "room=42"));
        assertEquals("room=42", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void inviteShareReachesWeChatWithTitleAndThumbnail() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        WeChatShare.shareInviteToWeChat(activity, Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888), "K7Q2");
        d.a_2 req = com.tencent.mm.sdk.g.d.sent.get(com.tencent.mm.sdk.g.d.sent.size() - 1);
        assertTrue(req.c.title.contains("K7Q2"));
        assertEquals(1, req.d);
        assertTrue(req.a.startsWith("webpage"));
        assertEquals((byte) 0x89, req.c.thumbData[0]);
    }
}
