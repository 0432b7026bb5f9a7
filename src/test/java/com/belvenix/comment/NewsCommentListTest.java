package com.belvenix.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belvenix.AppTestRunner;
import com.belvenix.shakeshake.NewsCommentListActivity;
import com.belvenix.shakeshake.R;
import com.belvenix.shakeshake.WebViewActivity5;
import com.belvenix.util.AppPrefs;
import com.belvenix.util.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import stubserver.State;

@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class NewsCommentListTest {
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void articleOpensItsCommentsWhichAreLikedOnce() throws Exception {
        AppPrefs.setUid(RuntimeEnvironment.getApplication(), "news-reader");
        UserPrefs.setLoginState(RuntimeEnvironment.getApplication(), 1);
        WebViewActivity5 article = Robolectric.buildActivity(WebViewActivity5.class,
                new Intent().putExtra("post_id", "10001")).setup().get();
        article.findViewById(R.id.img_more).performClick();
        NewsCommentListActivity activity = Robolectric.buildActivity(NewsCommentListActivity.class,
                shadowOf(article).getNextStartedActivity()).setup().get();
        ListView list = activity.findViewById(R.id.new_comment_list);
        waitFor(() -> list.getAdapter().getCount() >= 3);
        View hot = list.getAdapter().getView(0, null, list);
        assertEquals("这篇报道很及时。", ((TextView) hot.findViewById(R.id.content)).getText().toString());
        int count = Integer.parseInt(((TextView) hot.findViewById(R.id.praiseCount)).getText().toString());

        hot.findViewById(R.id.praise).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        assertEquals((long) count + 1, State.list("comments").get(0).get("praiseCount"));
        hot = list.getAdapter().getView(0, hot, list);
        assertEquals(String.valueOf(count + 1), ((TextView) hot.findViewById(R.id.praiseCount)).getText().toString());
        assertFalse(hot.findViewById(R.id.praise).isEnabled());

        hot.findViewById(R.id.praise).performClick();
        assertEquals("已赞过", ShadowToast.getTextOfLatestToast());
        assertEquals((long) count + 1, State.list("comments").get(0).get("praiseCount"));
    }
}
