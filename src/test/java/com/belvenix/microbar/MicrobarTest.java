package com.belvenix.microbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.belvenix.AppTestRunner;
import com.belvenix.response.ImageItem;
import com.belvenix.shakeshake.GalleryActivity;
import com.belvenix.shakeshake.ImageGridActivity;
import com.belvenix.shakeshake.MicrNotifActivity;
import com.belvenix.shakeshake.MicroBarCommentDetailActivity;
import com.belvenix.shakeshake.MicroBarDetailActivity;
import com.belvenix.shakeshake.MicroBarPersonalDataActivity;
import com.belvenix.shakeshake.MicrobarDetailFollowActivity;
import com.belvenix.shakeshake.MoreMicrobarActivity;
import com.belvenix.shakeshake.MsgRemindActivity;
import com.belvenix.shakeshake.PictureDetailActivity;
import com.belvenix.shakeshake.PostTZActivity;
import com.belvenix.shakeshake.R;
import com.belvenix.shakeshake.UserSpaceActivity2;
import com.belvenix.util.ImageLoaders;
import com.belvenix.util.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;

import stubserver.State;

@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class MicrobarTest {
    static final Intent BOARD = new Intent().putExtra("fid", "11").putExtra("gid", "1").putExtra("title", "美食吧");

    /** Logs in as the login code keeps it: the forum's uid is the login state. */
    @Before
    public void login() {
        Application app = RuntimeEnvironment.getApplication();
        UserPrefs.setLoginState(app, 77);
        UserPrefs.setUserName(app, "13900000077");
        UserPrefs.setNickName(app, "小七");
        ImageLoaders.setContext(app);
        MicrobarDetailFollowActivity.imgPathList.clear();
    }

    static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        assertTrue(done.call());
    }

    static <T extends Activity> T open(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    static ListView list(Activity a, int id) {
        return (ListView) a.findViewById(id);
    }

    static String row(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void groupsListTheirBoardsAndABoardShowsPinnedAndOrdinaryThreads() throws Exception {
        MoreMicrobarActivity more = Robolectric.buildActivity(MoreMicrobarActivity.class).setup().get();
        ListView bars = list(more, R.id.mb_bars);
        await(() -> bars.getCount() == 2);
        shadowOf(list(more, R.id.mb_groups)).performItemClick(1);
        await(() -> bars.getCount() == 1 && row(bars, 0, R.id.tv_title).equals("电视剧吧"));
        shadowOf(list(more, R.id.mb_groups)).performItemClick(0);
        shadowOf(bars).performItemClick(0);
        MicroBarDetailActivity board = open(more, MicroBarDetailActivity.class);
        ListView posts = list(board, R.id.lv_microbar_detail);
        await(() -> posts.getCount() == 3);
        assertEquals("推荐一家面馆", row(posts, 1, R.id.tv_title));
        ListView pinned = (ListView) board.findViewById(R.id.mb_pinned);
        assertEquals("[置顶] 本吧吧规", row(pinned, 0, R.id.tv_title));
        shadowOf(pinned).performItemClick(0);
        assertEquals("101", shadowOf(board).getNextStartedActivity().getStringExtra("tid"));
    }

    @Test
    public void writesAPostWithAPictureAndFindsItInTheBoard() throws Exception {
        MicroBarDetailActivity board = Robolectric.buildActivity(MicroBarDetailActivity.class,
                new Intent().putExtra("fid", "12").putExtra("gid", "1").putExtra("title", "旅游吧")).setup().get();
        board.findViewById(R.id.buttonright).performClick();
        Intent editor = shadowOf(board).getNextStartedActivityForResult().intent;
        PostTZActivity post = Robolectric.buildActivity(PostTZActivity.class, editor).setup().get();
        post.findViewById(R.id.buttonright).performClick();
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());

        File picture = File.createTempFile("pic", ".jpg");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", picture);
        post.findViewById(R.id.buttonAddPic).performClick();
        assertEquals(GalleryActivity.class.getName(), shadowOf(post).getNextStartedActivity().getComponent().getClassName());
        ImageItem item = new ImageItem();
        item.imagePath = picture.getPath();
        ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class,
                new Intent().putExtra("imagelist", new ArrayList<>(java.util.Arrays.asList(item)))).setup().get();
        android.widget.GridView cells = (android.widget.GridView) grid.findViewById(R.id.gridview);
        cells.getAdapter().getView(0, null, cells).findViewById(R.id.image).performClick();
        assertEquals("完成(1)", ((TextView) grid.findViewById(R.id.bt)).getText().toString());
        grid.findViewById(R.id.bt).performClick();
        assertEquals(picture.getPath(), MicrobarDetailFollowActivity.imgPathList.get(0));

        ((TextView) post.findViewById(R.id.editTextTitle)).setText("周末去吃火锅");
        post.findViewById(R.id.buttonright).performClick();
        await(post::isFinishing);
        assertEquals("发帖成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> kept = State.list("weibaThreads").get(State.list("weibaThreads").size() - 1);
        assertTrue(String.valueOf(kept.get("imgurl")).contains("/weiba/pic/"));

        shadowOf(board).receiveResult(editor, Activity.RESULT_OK, null);
        ListView posts = list(board, R.id.lv_microbar_detail);
        await(() -> posts.getCount() > 1 && row(posts, 1, R.id.tv_title).equals("周末去吃火锅"));
    }

    @Test
    public void threadTakesAFollowUpAReplyAndOpensItsPictureAndAuthor() throws Exception {
        MicroBarDetailActivity board = Robolectric.buildActivity(MicroBarDetailActivity.class, BOARD).setup().get();
        ListView posts = list(board, R.id.lv_microbar_detail);
        await(() -> posts.getCount() >= 3);
        shadowOf(posts).performItemClick(posts.getCount() - 1);
        MicrobarDetailFollowActivity thread = open(board, MicrobarDetailFollowActivity.class);
        ListView follow = list(thread, R.id.lv_microbar_detail);
        await(() -> follow.getCount() == 2);
        android.view.View header = follow.getAdapter().getView(0, null, follow);
        assertEquals("豆浆油条。", ((TextView) header.findViewById(R.id.tv_content)).getText().toString());

        ((TextView) thread.findViewById(R.id.et_huifu)).setText("我也爱吃");
        thread.findViewById(R.id.iv_huifu).performClick();
        await(() -> follow.getCount() == 3);
        assertEquals("我也爱吃", row(follow, 2, R.id.tv_content));

        shadowOf(follow).performItemClick(1);
        Intent reply = shadowOf(thread).getNextStartedActivityForResult().intent;
        MicroBarCommentDetailActivity comment = Robolectric.buildActivity(MicroBarCommentDetailActivity.class, reply).setup().get();
        ListView subs = list(comment, R.id.lv_microbar_detail);
        await(() -> subs.getCount() == 2);
        shadowOf(subs).performItemClick(1);
        TextView input = (TextView) comment.findViewById(R.id.et_huifu);
        input.append("好的");
        comment.findViewById(R.id.iv_huifu).performClick();
        await(() -> subs.getCount() == 3);
        assertEquals("回复 食客：好的", row(subs, 2, R.id.tv_content));

        ((android.view.ViewGroup) header.findViewById(R.id.ll_picture)).getChildAt(0).performClick();
        PictureDetailActivity picture = open(thread, PictureDetailActivity.class);
        assertEquals("(1/1)图片", ((TextView) picture.findViewById(R.id.tv_num)).getText().toString());
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) picture.findViewById(R.id.pager);
        ((android.view.View) pager.getAdapter().instantiateItem(pager, 0)).performClick();
        assertEquals(android.view.View.INVISIBLE, picture.findViewById(R.id.title).getVisibility());

        follow.getAdapter().getView(1, null, follow).findViewById(R.id.iv_head).performClick();
        assertEquals("1", open(thread, MicroBarPersonalDataActivity.class).getIntent().getStringExtra("uid"));
    }

    @Test
    public void userSpaceListsOwnThreadsAndNoticesListRepliesAndReminders() throws Exception {
        State.list("weibaThreads").add(new java.util.HashMap<>(java.util.Map.of("tid", "909", "fid", "21", "top", "0",
                "title", "我的游记", "message", "去了海边", "authorid", "77", "dateline", "2026-12-12 08:00:00")));
        MicroBarPersonalDataActivity person = Robolectric.buildActivity(MicroBarPersonalDataActivity.class).setup().get();
        person.findViewById(R.id.ll_dynamic).performClick();
        UserSpaceActivity2 space = open(person, UserSpaceActivity2.class);
        android.support.v4.app.Fragment threads = ((android.support.v4.app.FragmentPagerAdapter)
                ((android.support.v4.view.ViewPager) space.findViewById(R.id.vp_sc)).getAdapter()).getItem(0);
        await(() -> threads.getView() != null && ((ListView) threads.getView()).getCount() == 1);
        assertEquals("我的游记", row((ListView) threads.getView(), 0, R.id.tv_title));

        State.list("weibaNotices").add(new java.util.HashMap<>(java.util.Map.of("touid", "77", "uid", "2", "tid", "909",
                "pinlunmessage", "写得真好", "yuantie", "去了海边", "Weibatitle", "旅游吧", "time", "2026-12-13 10:00:00")));
        State.list("weibaReminders").add(new java.util.HashMap<>(java.util.Map.of("touid", "77", "flage", "1",
                "message", "你的游记被收藏了", "time", "2026-12-13 11:00:00")));
        MicrNotifActivity notices = Robolectric.buildActivity(MicrNotifActivity.class).setup().get();
        await(() -> list(notices, R.id.lv_microbar_detail).getCount() >= 1);
        assertEquals("写得真好", row(list(notices, R.id.lv_microbar_detail), 0, R.id.tv_message));
        MsgRemindActivity reminders = Robolectric.buildActivity(MsgRemindActivity.class).setup().get();
        await(() -> list(reminders, R.id.lv_microbar_search).getAdapter() != null);
        assertEquals("你的游记被收藏了", row(list(reminders, R.id.lv_microbar_search), 0, R.id.tv_message));
    }
}
