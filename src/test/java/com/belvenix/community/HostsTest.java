package com.belvenix.community;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.support.v4.view.ViewPager;

import com.belvenix.AppTestRunner;
import com.belvenix.shakeshake.CompereActivity;
import com.belvenix.shakeshake.CompereDetailActivity;
import com.belvenix.shakeshake.CompereTieDetailActivity_V1;
import com.belvenix.shakeshake.CompereTieListActivity;
import com.belvenix.shakeshake.PictureDetailActivity;
import com.belvenix.shakeshake.R;
import com.belvenix.shakeshake.WebViewPagerActivity;
import com.belvenix.util.ImageLoaders;
import com.belvenix.util.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import stubserver.State;

@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class HostsTest {
    @Test
    public void opensAHostsPageAPostItsPicturesAndReplies() throws Exception {
        ImageLoaders.setContext(RuntimeEnvironment.getApplication());
        CompereActivity hosts = Robolectric.buildActivity(CompereActivity.class).setup().get();
        Screens.tap(hosts, 2, 0);
        CompereDetailActivity host = Screens.open(hosts, CompereDetailActivity.class);
        hosts.findViewById(1).performClick();
        WebViewPagerActivity pages = Screens.open(hosts, WebViewPagerActivity.class);
        assertEquals(1, ((ViewPager) pages.findViewById(R.id.viewpage)).getCurrentItem());
        assertEquals(2, ((ViewPager) pages.findViewById(R.id.viewpage)).getAdapter().getCount());

        Screens.tap(host, 2, 2);
        CompereTieListActivity fans = Screens.open(host, CompereTieListActivity.class);
        Screens.tap(fans, 1, 0);
        assertEquals("803", Screens.next(fans, CompereTieDetailActivity_V1.class).getStringExtra("tid"));
        Screens.await(() -> "小雅主持跨年晚会".equals(Screens.text(host, R.id.tv_banner_title)));
        Screens.list(host).performItemClick(null, 1, 1);
        CompereTieDetailActivity_V1 post = Screens.open(host, CompereTieDetailActivity_V1.class);
        Screens.await(() -> post.findViewById(0) != null);
        post.findViewById(0).performClick();
        assertArrayEquals(new String[] {"http://static.example/compere/801a.jpg"},
                Screens.next(post, PictureDetailActivity.class).getStringArrayExtra("pics"));

        UserPrefs.setLoginState(RuntimeEnvironment.getApplication(), 7002);
        UserPrefs.setUserName(RuntimeEnvironment.getApplication(), "13800007002");
        Screens.reply(post, "花絮好看");
        Screens.await(() -> Screens.list(post).getCount() == 2);
        List<Map<String, Object>> replies = State.list("threadComments");
        assertEquals("花絮好看", replies.get(replies.size() - 1).get("content"));
    }
}
