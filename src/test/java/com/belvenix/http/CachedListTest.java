package com.belvenix.http;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.belvenix.api.AsyncRunner;
import com.belvenix.api.ResponseCallback;
import com.belvenix.response.entity.NewsDataResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The list fragments' first screen: the cached first page is parsed and handed over, then onFinish starts the network load. */
@RunWith(com.belvenix.AppTestRunner.class)
@Config(application = Application.class)
public class CachedListTest {

    @Test
    public void cachedPageIsParsedThenFinishFollows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        com.liuguangqiang.framework.a.f.a(app, "com.belvenix.shakeshake.PRE_Jane.Doe", "cache_news12",
                "{\"returnCode\":\"0000\",\"returnData\":{\"page\":1,\"news\":[{\"id\":7,\"title\":\"Cached\"}]}}");
        final List<String> events = new ArrayList<>();
        AsyncRunner.runInBackground(app, "cache_news12", new ResponseCallback<NewsDataResponse>(NewsDataResponse.class) {
            @Override
            public void onSuccess(NewsDataResponse response) {
                events.add(response.returnData.news.get(0).title);
            }

            @Override
            public void onFinish() {
                events.add("finish");
            }
        });
        for (int i = 0; i < 250 && events.size() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("[Cached, finish]", events.toString());
    }
}
