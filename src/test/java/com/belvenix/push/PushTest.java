package com.belvenix.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import cn.jpush.android.api.JPushInterface;

import com.belvenix.shakeshake.WebViewActivity;
import com.huawei.android.pushagent.PushReceiver;
import com.huawei.android.pushagent.api.PushManager;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(com.belvenix.AppTestRunner.class)
public class PushTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent opened() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void jpushOpenedWhileTheAppRunsOpensItsPage() {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = task.baseActivity = new ComponentName(app, "com.belvenix.myfragment.FrameActivity");
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        Bundle extras = new Bundle();
        extras.putString(JPushInterface.EXTRA_EXTRA, "{\"redirect_url\":\"https://static.example/h5/news.php?id=7\"}");
        extras.putString(JPushInterface.EXTRA_NOTIFICATION_TITLE, "台风预警");
        JPushInterface.deliver(app, JPushInterface.ACTION_NOTIFICATION_OPENED, extras);

        Intent page = opened();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://static.example/h5/news.php?id=7&isApp=true", page.getStringExtra("url"));
        assertEquals("台风预警", page.getStringExtra("title"));
        assertEquals(0, page.getIntExtra("ispush", -1));
    }

    @Test
    public void huaweiClickOpensItsPageWithTheTitleItCarries() {
        Bundle extras = new Bundle();
        extras.putString("pushMsg", "{\"redirect_url\":\"https://static.example/h5/live.php\",\"title\":\"直播开始\",\"description\":\"点击观看\"}");
        PushManager.deliver(app, PushReceiver.ACTION_CLICK, extras);

        Intent page = opened();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://static.example/h5/live.php?isApp=true", page.getStringExtra("url"));
        assertEquals("直播开始", page.getStringExtra("title"));
        assertEquals("点击观看", page.getStringExtra("description"));
        assertEquals(1, page.getIntExtra("ispush", -1));
    }

    @Test
    public void xiaomiClickWithoutPageStartsTheLauncherWhileTheAppIsNotRunning() {
        MiPushMessage message = new MiPushMessage();
        message.setContent("{\"type\":\"notice\"}");
        MiPushClient.deliver(app, PushMessageReceiver.ACTION_RECEIVE_MESSAGE, message);

        Intent launcher = opened();
        assertEquals("com.belvenix.shakeshake.MainActivity", launcher.getComponent().getClassName());
        assertTrue(launcher.hasCategory(Intent.CATEGORY_LAUNCHER));
    }
}
