package com.belvenix.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.belvenix.AppTestRunner;
import com.belvenix.shakeshake.MyShowActivity;
import com.belvenix.shakeshake.MyShowDetailActivity_V1;
import com.belvenix.shakeshake.MyShowListActivity;
import com.belvenix.shakeshake.MyShowVideoPlayActivity;
import com.belvenix.shakeshake.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class ShowTest {
    @Test
    public void opensAShowRepliesToACommentAndPlaysItsVideo() throws Exception {
        Wait.login(11);
        MyShowActivity forums = Robolectric.buildActivity(MyShowActivity.class).setup().get();
        ViewGroup items = forums.findViewById(R.id.gridview);
        Wait.until(() -> items.getChildCount() == 2);
        items.getChildAt(0).performClick();
        Intent forum = shadowOf(forums).getNextStartedActivity();
        assertEquals("41", forum.getStringExtra("id"));

        MyShowListActivity shows = Robolectric.buildActivity(MyShowListActivity.class, forum).setup().get();
        ListView list = shows.findViewById(R.id.shop_list);
        Wait.until(() -> list.getCount() == 1);
        list.performItemClick(null, 0, 0);
        Intent show = shadowOf(shows).getNextStartedActivity();
        assertEquals("http://media.example/show/4101.mp4", show.getStringExtra("video"));

        MyShowDetailActivity_V1 detail = Robolectric.buildActivity(MyShowDetailActivity_V1.class, show).setup().get();
        ListView comments = detail.findViewById(R.id.shop_list);
        Wait.until(() -> comments.getCount() == 2);
        shadowOf(comments).populateItems();
        comments.performItemClick(comments.getChildAt(1), 1, 1);
        ((EditText) detail.findViewById(R.id.edit_comment)).setText("谢谢");
        ViewGroup options = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        options.getChildAt(0).performClick();
        Wait.until(() -> comments.getCount() == 3);
        assertEquals("回复阿花：谢谢", ((com.belvenix.response.MyShowCommentListData) comments.getItemAtPosition(1)).message);

        detail.findViewById(R.id.play_btn).performClick();
        assertNotNull(shadowOf(detail).getNextStartedActivity());
        MyShowVideoPlayActivity player = Robolectric.buildActivity(MyShowVideoPlayActivity.class,
                new Intent().setData(Uri.parse("http://media.example/show/4101.mp4"))).setup().get();
        player.findViewById(R.id.next_btn).performClick();
        assertTrue(player.isFinishing());
    }
}
