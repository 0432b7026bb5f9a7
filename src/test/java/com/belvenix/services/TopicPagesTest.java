package com.belvenix.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvenix.AppTestRunner;
import com.belvenix.shakeshake.HotNewsActivity;
import com.belvenix.shakeshake.R;
import com.belvenix.shakeshake.SpecialNewsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class TopicPagesTest {
    @Test
    public void topicPageSlidesAndOpensItsNews() throws Exception {
        SpecialNewsActivity topic = Robolectric.buildActivity(SpecialNewsActivity.class).setup().get();
        ListView list = topic.findViewById(R.id.shop_list);
        ViewPager pager = list.findViewById(R.id.viewpage);
        TextView title = list.findViewById(R.id.tv_banner_title);
        Wait.until(() -> list.getCount() == 3 && pager.getAdapter() != null);
        assertEquals("专题：城市新貌", title.getText().toString());
        Wait.until(() -> pager.getCurrentItem() == 1);
        assertEquals("专题：冬季出行", title.getText().toString());

        list.performItemClick(null, 2, 2);
        Intent news = shadowOf(topic).getNextStartedActivity();
        assertEquals("http://portal.example/news/622", news.getStringExtra("url"));
    }

    @Test
    public void hotNewsLoadsItsPage() throws Exception {
        HotNewsActivity hot = Robolectric.buildActivity(HotNewsActivity.class).setup().get();
        WebView web = hot.findViewById(R.id.webview);
        Wait.until(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals("http://portal.example/hotnews", shadowOf(web).getLastLoadedUrl());
        assertEquals("热点新闻", ((TextView) hot.findViewById(R.id.textviewtitle)).getText().toString());
    }
}
