package com.belvenix.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.belvenix.shakeshake.R;
import com.belvenix.shakeshake.WebViewActivity;
import com.belvenix.util.IntentLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.Map;

import stubserver.State;

@RunWith(com.belvenix.AppTestRunner.class)
public class ShareTest {
    @Test
    public void articleShareReachesShareSdkWithTheArticlesData() {
        Map<String, Object> a = State.list("articles").get(0);
        Activity list = Robolectric.setupActivity(Activity.class);
        IntentLauncher.openArticle(list, String.valueOf(a.get("catalogId")), String.valueOf(a.get("id")), "1",
                (String) a.get("title"), (String) a.get("description"), (String) a.get("logo"), (String) a.get("url"), "", "", "");
        WebViewActivity article = Robolectric.buildActivity(WebViewActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();

        article.findViewById(R.id.buttonright).performClick();
        OnekeyShare share = OnekeyShare.shown.get(OnekeyShare.shown.size() - 1);
        assertEquals(a.get("title"), share.title);
        assertEquals(a.get("description"), share.text);
        assertEquals(a.get("logo"), share.imageUrl);
        assertEquals(a.get("url"), share.url);
    }
}
