package com.pelrelia.android.analytics;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.AnalyticsApi;
import stubserver.StubServer;

@RunWith(com.belvenix.AppTestRunner.class)
@Config(application = Application.class)
public class HqyAgentTest {

    @Test
    public void eventIsSentNowOrCachedForLaterByPolicy() throws Exception {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        HqyAgent.init(app, "http://collector.example/hqy");
        HqyAgent.setDefaultReportPolicy(app, HqyAgent.SendPolicy.POST_NOW);
        HqyAgent.onEvent(app, "share", "news", Collections.singletonMap("newsId", "7"));
        for (int i = 0; i < 100 && !AnalyticsApi.collected("/hqy/eventLog").contains("share"); i++) {
            Thread.sleep(100);
        }
        HqyAgent.setDefaultReportPolicy(app, HqyAgent.SendPolicy.POST_INTERVAL);
        HqyAgent.onEvent(app, "like", "news", Collections.singletonMap("newsId", "7"));
        File cache = new File(app.getCacheDir(), "HqyCache/eventInfo");
        for (int i = 0; i < 100 && !cache.exists(); i++) {
            Thread.sleep(100);
        }
        String sent = AnalyticsApi.collected("/hqy/eventLog");
        String cached = new String(Files.readAllBytes(cache.toPath()), "UTF-8");
        assertTrue(sent, sent.contains("\"eventIdentifier\":\"share\"") && !sent.contains("\"like\""));
        assertTrue(cached, cached.contains("\"eventIdentifier\":\"like\"") && !cached.contains("\"share\""));
    }
}
