package com.belvenix.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvenix.AppTestRunner;
import com.belvenix.shakeshake.DemandListActivity;
import com.belvenix.shakeshake.MoreDemandActivity;
import com.belvenix.shakeshake.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class OnDemandTest {
    static View withText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (text.equals(((TextView) group.getChildAt(i)).getText().toString())) {
                return group.getChildAt(i);
            }
        }
        return null;
    }

    static AbsListView.OnScrollListener scrollListener(AbsListView list) {
        try {
            Field field = AbsListView.class.getDeclaredField("mOnScrollListener");
            field.setAccessible(true);
            return (AbsListView.OnScrollListener) field.get(list);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void programListOpensAVideoInThePlayer() {
        MoreDemandActivity programs = Robolectric.buildActivity(MoreDemandActivity.class).setup().get();
        ViewGroup container = programs.findViewById(R.id.video_container);
        Wait.until(() -> withText(container, "晚间新闻") != null);
        withText(container, "晚间新闻").performClick();
        Intent listIntent = shadowOf(programs).getNextStartedActivity();
        assertEquals("311", listIntent.getStringExtra("tid"));

        DemandListActivity list = Robolectric.buildActivity(DemandListActivity.class, listIntent).setup().get();
        ListView listView = list.findViewById(R.id.video_list);
        Wait.until(() -> listView.getAdapter().getCount() == 10);
        assertEquals("晚间新闻 第12期", listView.getAdapter().getItem(0));
        listView.setSelection(9);
        shadowOf(listView).populateItems();
        scrollListener(listView).onScrollStateChanged(listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        Wait.until(() -> listView.getAdapter().getCount() == 12);
        listView.performItemClick(null, 1, 1);
        Intent playIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(2, playIntent.getIntExtra("VIDEO_TYPE", 0));
        assertEquals("http://stream.example/vod/311/11.mp4", playIntent.getStringArrayListExtra("playlist").get(0));
        Wait.play(playIntent);
    }
}
