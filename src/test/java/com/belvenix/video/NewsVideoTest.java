package com.belvenix.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.belvenix.AppTestRunner;
import com.belvenix.myfragment.news.NewsListFragment;
import com.belvenix.response.entity.NewsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class NewsVideoTest {
    static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = listIn(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    static int positionOf(ListView list, String title) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof NewsBean && title.equals(((NewsBean) item).title)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void videoNewsItemPlaysInThePlayer() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewsListFragment fragment = NewsListFragment.newInstance("101", "要闻");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        String title = "视频：龙舟赛精彩瞬间";
        Wait.until(() -> listIn(fragment.getView()) != null && positionOf(listIn(fragment.getView()), title) >= 0);
        ListView list = listIn(fragment.getView());
        int position = positionOf(list, title);
        list.performItemClick(null, position, position);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(3, intent.getIntExtra("VIDEO_TYPE", 0));
        assertEquals("http://live.tv-portal.example:8080/vod/10004.m3u8", intent.getStringArrayListExtra("playlist").get(0));
        Wait.play(intent);
    }
}
