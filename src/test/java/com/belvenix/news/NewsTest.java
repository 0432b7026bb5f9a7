package com.belvenix.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.support.v4.view.ViewPager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belvenix.AppTestRunner;
import com.belvenix.channel.ChannelDialog;
import com.belvenix.myfragment.FrameActivity;
import com.belvenix.player.AudioPlayerActivity;
import com.belvenix.player.PlayerActivity;
import com.belvenix.response.entity.NewsBean;
import com.belvenix.shakeshake.DetailTuWenActivity;
import com.belvenix.shakeshake.R;
import com.belvenix.shakeshake.RadioActivity;
import com.belvenix.shakeshake.SearchNewsActivity;
import com.belvenix.shakeshake.WebViewActivity;
import com.belvenix.user.activity.UserManager;
import com.belvenix.util.AppPrefs;
import com.belvenix.view.DragGrid;
import com.belvenix.view.OtherGridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import cn.sharesdk.onekeyshare.OnekeyShare;
import stubserver.State;

/** The news tab's jobs from the tab host, against the server stand-in's seed. */
@RunWith(AppTestRunner.class)
public class NewsTest {
    static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        assertTrue(done.getAsBoolean());
    }

    static String next() {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    static ListView list(View root) {
        if (root instanceof ListView) return (ListView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            ListView l = list(((ViewGroup) root).getChildAt(i));
            if (l != null) return l;
        }
        return null;
    }

    static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    static void touch(View grid, int action, View cell) {
        float x = cell.getLeft() + cell.getWidth() / 2f, y = cell.getTop() + cell.getHeight() / 2f;
        grid.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static FrameActivity host() throws InterruptedException {
        FrameActivity host = Robolectric.buildActivity(FrameActivity.class).setup().get();
        ViewPager pager = host.findViewById(R.id.viewpager_news);
        await(() -> pager.getAdapter().getCount() > 1 && list(pager) != null && list(pager).getCount() > 3);
        return host;
    }

    @Test
    public void homeShowsMyChannelsAndItsButtons() throws Exception {
        FrameActivity host = host();
        assertEquals(2, ((ViewPager) host.findViewById(R.id.viewpager_news)).getAdapter().getCount());
        click(host.findViewById(R.id.imageRight));
        assertEquals(SearchNewsActivity.class.getName(), next());
        click(host.findViewById(R.id.iv_leftredio));
        assertEquals(RadioActivity.class.getName(), next());
        click(host.findViewById(R.id.iv_lefttv));
        assertEquals(1, ((ViewPager) host.findViewById(R.id.viewpager_main)).getCurrentItem());
    }

    @Test
    public void channelEditorAddsAndDragsAChannelAndTheTabFollows() throws Exception {
        FrameActivity host = host();
        ViewPager pager = host.findViewById(R.id.viewpager_news);
        click(host.findViewById(R.id.iv_more));
        ChannelDialog dialog = (ChannelDialog) ShadowDialog.getLatestDialog();
        OtherGridView more = dialog.findViewById(R.id.otherGridView);
        await(() -> more.getChildCount() == 2);
        ViewGroup decor = (ViewGroup) dialog.getWindow().getDecorView();
        int layers = decor.getChildCount();
        more.performItemClick(more.getChildAt(0), 0, 0);
        DragGrid mine = dialog.findViewById(R.id.userGridView);
        await(() -> mine.getChildCount() == 3 && more.getChildCount() == 1);
        assertEquals(layers, decor.getChildCount());
        touch(mine, MotionEvent.ACTION_DOWN, mine.getChildAt(2));
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        touch(mine, MotionEvent.ACTION_MOVE, mine.getChildAt(1));
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        touch(mine, MotionEvent.ACTION_UP, mine.getChildAt(1));
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        dialog.dismiss();
        await(() -> pager.getAdapter().getCount() == 3);
        assertEquals("科技", pager.getAdapter().getPageTitle(1));
    }

    @Test
    public void listShowsBannerAndOpensItemsByType() throws Exception {
        Map<String, Object> link = new HashMap<>(State.list("articles").get(2));
        link.put("id", 19100L);
        link.put("type", "15");
        State.list("articles").add(0, link);
        ListView list = list(host().findViewById(R.id.viewpager_news));
        assertTrue(list.getHeaderViewsCount() > 0);
        String[][] opens = {{"1", WebViewActivity.class.getName()}, {"2", DetailTuWenActivity.class.getName()},
                {"5", PlayerActivity.class.getName()}, {"11", AudioPlayerActivity.class.getName()}, {"7", WebViewActivity.class.getName()},
                {"15", WebViewActivity.class.getName()}};
        int opened = 0;
        for (String[] open : opens) {
            for (int i = list.getHeaderViewsCount(); i < list.getCount(); i++) {
                if (open[0].equals(((NewsBean) list.getItemAtPosition(i)).type)) {
                    list.performItemClick(null, i, i);
                    ShadowLooper.idleMainLooper();
                    assertEquals(open[0], open[1], next());
                    opened++;
                    break;
                }
            }
        }
        assertEquals(opens.length, opened);
        list.setSelection(list.getCount() - 1);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        State.list("articles").remove(link);
    }

    @Test
    public void scrollingToTheEndOfAChannelLoadsItsNextPage() throws Exception {
        Map<String, Object> article = State.list("articles").get(2);
        for (int i = 1; i <= 5; i++) {
            Map<String, Object> more = new HashMap<>(article);
            more.put("id", 19000L + i);
            State.list("articles").add(more);
        }
        ListView list = list(host().findViewById(R.id.viewpager_news));
        await(() -> list.getCount() == list.getHeaderViewsCount() + 10);
        list.setSelection(list.getCount() - 1);
        ShadowLooper.idleMainLooper();
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        await(() -> list.getCount() == list.getHeaderViewsCount() + 11);
    }

    @Test
    public void searchIgnoresAnEmptyKeywordAndListsMatches() throws Exception {
        SearchNewsActivity search = Robolectric.buildActivity(SearchNewsActivity.class).setup().get();
        EditText input = search.findViewById(R.id.et_search);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull(search.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        assertNull(ShadowToast.getTextOfLatestToast());
        input.setText("图集");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> list(search.findViewById(R.id.fragment_container)) != null
                && list(search.findViewById(R.id.fragment_container)).getCount() >= 3);
    }

    @Test
    public void pictureNewsShowsCaptionsAndPages() throws Exception {
        DetailTuWenActivity tuwen = Robolectric.buildActivity(DetailTuWenActivity.class, new Intent()
                .putExtra("newid", "10003").putExtra("commentFlag", "1").putExtra("title", "图集：城市夜景")).setup().get();
        await(() -> "4".equals(text(tuwen, R.id.totalpage)));
        assertEquals("1", text(tuwen, R.id.curpage));
        ((ViewPager) tuwen.findViewById(R.id.vp_tuwen)).setCurrentItem(1);
        assertEquals("2", text(tuwen, R.id.curpage));
        assertEquals("平安金融中心", text(tuwen, R.id.tv_message));
        tuwen.findViewById(R.id.tv_sum).performClick();
        assertTrue(next().endsWith("CommentMainActivity"));
    }

    @Test
    public void articlePostsACommentCountsItSharesAndStaysUnpaid() throws Exception {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        State.Account account = State.newAccount(State.users, null);
        AppPrefs.setAccessToken(RuntimeEnvironment.getApplication(), account.accessToken);
        AppPrefs.setUid(RuntimeEnvironment.getApplication(), account.uid);
        ReflectionHelpers.setStaticField(UserManager.class, "instance", null);
        UserManager.init(RuntimeEnvironment.getApplication());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("newid", "10002")
                .putExtra("url", "https://api.media-platform.example:8443/h5/article.html?id=10002")
                .putExtra("title", "地铁新线今日开通试运营").putExtra("commentFlag", "1").putExtra("iscomment", true)).setup().get();
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_comment).getVisibility());
        page.findViewById(R.id.edit_comment).performClick();
        ((EditText) page.findViewById(R.id.rl_edit_comment)).setText("通车好消息");
        page.findViewById(R.id.comment_send).performClick();
        await(() -> "通车好消息".equals(State.list("comments").get(State.list("comments").size() - 1).get("content")));
        Map<String, Object> comment = State.list("comments").get(State.list("comments").size() - 1);
        assertEquals("10002", comment.get("relaId"));
        assertEquals(account.uid, comment.get("uId"));
        long count = State.list("comments").stream().filter(c -> "10002".equals(String.valueOf(c.get("relaId")))).count();
        await(() -> String.valueOf(count).equals(text(page, R.id.tv_sum)));
        click(page.findViewById(R.id.img_share));
        assertEquals("地铁新线今日开通试运营", OnekeyShare.shown.get(OnekeyShare.shown.size() - 1).title);
        page.getAppPayInfo("100");
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog && !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(State.list("traderecords").isEmpty());
        android.webkit.WebView system = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.webview)).getView();
        shadowOf(system).getWebViewClient().onPageStarted(system, "https://api.media-platform.example:8443/h5/article.html?id=10002", null);
        assertEquals(account.accessToken, page.getLoginToken());
        shadowOf(system).getWebViewClient().onPageStarted(system, "http://ads.example/landing.html", null);
        assertEquals("", page.getLoginToken());
        assertEquals("", page.getUid());
    }
}
