package com.belvenix.http;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.DataSetObserver;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.belvenix.myfragment.news.NewsListFragment;
import com.belvenix.response.entity.NewsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** A news list shows its cached first page (read by AsyncRunner) before its network load starts. */
@RunWith(com.belvenix.AppTestRunner.class)
public class CachedListTest {

    @Test
    public void cachedPageReachesTheListFragment() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        com.liuguangqiang.framework.a.f.a(host, "com.belvenix.shakeshake.PRE_Jane.Doe", "cache_news424242",
                "{\"returnCode\":\"0000\",\"returnData\":{\"page\":1,\"news\":[{\"id\":7,\"type\":\"1\",\"title\":\"Cached\",\"logo\":\"\"}]}}");
        NewsListFragment fragment = NewsListFragment.newInstance("424242", "Cached channel");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.setUserVisibleHint(true);
        // The network page that follows may replace the cached one at once, so every change is read.
        final ListView list = (ListView) fragment.getView().findViewById(android.R.id.list);
        final boolean[] shown = {false};
        list.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override public void onChanged() {
                for (int row = 0; row < list.getAdapter().getCount(); row++) {
                    Object item = list.getAdapter().getItem(row);
                    shown[0] |= item instanceof NewsBean && "Cached".equals(((NewsBean) item).title);
                }
            }
        });
        for (int i = 0; i < 400 && !shown[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue(shown[0]);
    }
}
