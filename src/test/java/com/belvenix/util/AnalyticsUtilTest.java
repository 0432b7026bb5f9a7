package com.belvenix.util;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.neusoft.sdk.DataCore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(com.belvenix.AppTestRunner.class)
@Config(application = Application.class)
public class AnalyticsUtilTest {

    @Test
    public void newsEventIsKeptInNeusoftDatabase() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AnalyticsUtil.initSdk(app);
        AnalyticsUtil.recordNewsEvent(app, "onDetial", "news", "A title", "http://x.example/1", "7");
        String cache = DataCore.getInstance().getAllCache(app).toString();
        assertTrue(cache, cache.contains("onDetial") && cache.contains("A title"));
    }
}
