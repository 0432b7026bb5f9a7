package com.belvenix.shake;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import com.belvenix.AppTestRunner;
import com.belvenix.shakeshake.R;
import com.belvenix.shakeshake.VoteActivity;
import com.belvenix.shakeshake.WebViewActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class VoteTest {
    @Test
    public void votesComeFromTheServerAndOpenTheirPage() throws Exception {
        VoteActivity activity = Robolectric.buildActivity(VoteActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.shake_task_list);
        Games.await(() -> list.getCount() > 0);

        list.performItemClick(null, 1, 1);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity2.class.getName(), next.getComponent().getClassName());
        assertEquals("http://portal.example/vote/702", next.getStringExtra("url"));
        assertEquals("vote", next.getStringExtra("type"));
    }
}
