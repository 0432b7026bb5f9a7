package com.belvenix.util;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubserver.AnalyticsApi;
import stubserver.StubServer;

@RunWith(com.belvenix.AppTestRunner.class)
@Config(application = Application.class)
public class AnalyticsUtilTest {

    @Test
    public void newsEventIsUploadedWhenTheAppLeavesTheScreen() throws Exception {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        AnalyticsUtil.initSdk(app);
        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
        AnalyticsUtil.recordNewsEvent(page.get(), "onDetial", "news", "A title", "http://x.example/1", "7");
        page.pause().stop();
        String uploaded = "";
        for (int i = 0; i < 100 && !uploaded.contains("A title"); i++) {
            Thread.sleep(100);
            uploaded = AnalyticsApi.collected("/ubm/ubm/mbcollect.action");
        }
        assertTrue(uploaded, uploaded.contains("onDetial") && uploaded.contains("A title"));
    }
}
