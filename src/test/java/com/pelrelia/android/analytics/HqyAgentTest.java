package com.pelrelia.android.analytics;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(com.belvenix.AppTestRunner.class)
@Config(application = Application.class)
public class HqyAgentTest {

    @Test
    public void eventIsCachedUnderIntervalPolicy() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HqyAgent.init(app, "http://collector.example/hqy");
        HqyAgent.setDefaultReportPolicy(app, HqyAgent.SendPolicy.POST_INTERVAL);
        HqyAgent.onEvent(app, "share", "news", Collections.singletonMap("newsId", "7"));
        File cache = new File(app.getCacheDir(), "HqyCache/eventInfo");
        for (int i = 0; i < 50 && !cache.exists(); i++) {
            Thread.sleep(100);
        }
        String text = new String(java.nio.file.Files.readAllBytes(cache.toPath()), "UTF-8");
        assertTrue(text, text.contains("\"eventIdentifier\":\"share\""));
    }
}
