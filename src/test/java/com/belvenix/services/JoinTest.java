package com.belvenix.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.belvenix.AppTestRunner;
import com.belvenix.shakeshake.JoinActivity;
import com.belvenix.shakeshake.JoinDetailActivity;
import com.belvenix.shakeshake.JoinListActivity;
import com.belvenix.shakeshake.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class JoinTest {
    @Test
    public void joinsAnEventAndAppearsOnItsList() throws Exception {
        Wait.login(9);
        JoinActivity events = Robolectric.buildActivity(JoinActivity.class).setup().get();
        ListView list = events.findViewById(R.id.shop_list);
        Wait.until(() -> list.getCount() == 2);
        list.performItemClick(null, 1, 1);
        Intent open = shadowOf(events).getNextStartedActivity();
        assertEquals("902", open.getStringExtra("id"));

        JoinDetailActivity detail = Robolectric.buildActivity(JoinDetailActivity.class, open).setup().get();
        TextView people = detail.findViewById(R.id.tv_num);
        Wait.until(() -> detail.findViewById(R.id.buttonSend).isEnabled());
        detail.findViewById(R.id.buttonSend).performClick();
        Wait.until(() -> people.getText().toString().contains("1"));
        assertEquals("已报名 1 人", people.getText().toString());
        detail.findViewById(R.id.buttonright).performClick();
        assertEquals("分享错误！", ShadowToast.getTextOfLatestToast());

        JoinListActivity joined = Robolectric.buildActivity(JoinListActivity.class, new Intent().putExtra("id", "902")).setup().get();
        ListView users = joined.findViewById(R.id.shop_list);
        Wait.until(() -> users.getCount() == 1);
        assertEquals("1389", users.getItemAtPosition(0));
    }
}
