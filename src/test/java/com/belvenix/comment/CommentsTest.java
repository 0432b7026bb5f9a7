package com.belvenix.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belvenix.AppTestRunner;
import com.belvenix.comment.activity.CommentMainActivity;
import com.belvenix.comment.activity.CommentManager;
import com.belvenix.comment.activity.CommentReplayActivity;
import com.belvenix.http.HttpHelper;
import com.belvenix.shakeshake.R;
import com.belvenix.shakeshake.WebViewActivity;
import com.belvenix.theme.AppConfig;
import com.belvenix.user.activity.UserManager;
import com.belvenix.util.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.State;

@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class CommentsTest {
    final Application app = RuntimeEnvironment.getApplication();
    CommentMainActivity activity;
    ListView newList;

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
    }

    @Before
    public void setUp() throws Exception {
        HttpHelper.init(app);
        Field instance = UserManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        UserManager.init(app);
        AppConfig.praiseLevel = 0;
        CommentManager.getInstance().getLoginStatus(app);
        waitFor(() -> AppConfig.praiseLevel == 3);
    }

    /** Logged in with a CUTV account, as the login code leaves the preferences. */
    void login() {
        AppPrefs.setAccessToken(app, "token-reader");
        AppPrefs.setNewToken(app, "token-reader");
        AppPrefs.setUid(app, "reader");
        AppPrefs.setNickName(app, "读者");
        AppPrefs.setCutvToken(app, "cutv-reader");
    }

    void openFromArticle() throws Exception {
        Activity article = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(app, WebViewActivity.class).putExtra("newid", "10001")).setup().get();
        article.findViewById(R.id.img_more).performClick();
        activity = Robolectric.buildActivity(CommentMainActivity.class, shadowOf(article).getNextStartedActivity()).setup().get();
        newList = activity.findViewById(R.id.new_comment_list);
        waitFor(() -> newList.getAdapter() != null && newList.getAdapter().getCount() >= 3);
    }

    /** The list position of the comment with this text. */
    int row(String content) {
        ListAdapter adapter = newList.getAdapter();
        for (int i = 1; i < adapter.getCount(); i++) {
            if (text(adapter.getView(i, null, newList), R.id.content).equals(content)) return i;
        }
        return -1;
    }

    static Map<String, Object> comment(String content) {
        for (Map<String, Object> c : State.list("comments")) {
            if (content.equals(c.get("content"))) return c;
        }
        return null;
    }

    static void publish(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input_comment)).setText(text);
        dialog.findViewById(R.id.btn_publish_comment).performClick();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void loggedInUserPostsACommentAndSeesIt() throws Exception {
        login();
        openFromArticle();
        assertEquals(2, ((ListView) activity.findViewById(R.id.hot_comment_list)).getAdapter().getCount());
        int count = newList.getAdapter().getCount();

        activity.InputCommentOnclick(null);
        publish("第一次评论");
        waitFor(() -> newList.getAdapter().getCount() == count + 1);
        assertEquals("第一次评论", text(newList.getAdapter().getView(1, null, newList), R.id.content));
        assertEquals("读者", comment("第一次评论").get("nickName"));
    }

    @Test
    public void emptyCommentIsRefused() throws Exception {
        login();
        openFromArticle();
        int stored = State.list("comments").size();
        activity.InputCommentOnclick(null);
        publish("   ");
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(stored, State.list("comments").size());
    }

    @Test
    public void praiseCountsOncePerUserOnTheRowShown() throws Exception {
        login();
        openFromArticle();
        int target = row("希望后续继续关注。");
        View recycled = newList.getAdapter().getView(target == 1 ? 2 : 1, null, newList);
        View shown = newList.getAdapter().getView(target, recycled, newList);
        shown.findViewById(R.id.praise).performClick();
        waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1L, comment("希望后续继续关注。").get("praiseCount"));
        waitFor(() -> !newList.getAdapter().getView(target, null, newList).findViewById(R.id.praise).isEnabled());
        assertEquals("1", text(newList.getAdapter().getView(target, null, newList), R.id.praiseCount));

        CommentManager.getInstance().doPraise(activity, 2, activity);
        waitFor(() -> "您已经赞过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("您已经赞过了", ShadowToast.getTextOfLatestToast());
        assertEquals(1L, comment("希望后续继续关注。").get("praiseCount"));
    }

    @Test
    public void guestWhoPraisesIsSentToLogin() throws Exception {
        UserManager.getInstance().loginOut();
        openFromArticle();
        newList.getAdapter().getView(row("这篇报道很及时。"), null, newList).findViewById(R.id.praise).performClick();
        assertEquals("com.belvenix.user.activity.LoginActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void opensRepliesAndReplies() throws Exception {
        login();
        openFromArticle();
        LinearLayout replies = newList.getAdapter().getView(row("这篇报道很及时。"), null, newList).findViewById(R.id.comment_list_layout);
        TextView more = (TextView) replies.getChildAt(replies.getChildCount() - 1);
        Spanned span = (Spanned) more.getText();
        span.getSpans(0, span.length(), ClickableSpan.class)[0].onClick(more);
        CommentReplayActivity replay = Robolectric.buildActivity(CommentReplayActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        LinearLayout list = replay.findViewById(R.id.comment_list_layout);
        List<?> stored = (List<?>) comment("这篇报道很及时。").get("replays");
        int count = stored.size();
        waitFor(() -> list.getChildCount() == count);

        replay.InputCommentOnclick(null);
        publish("回复一下");
        waitFor(() -> list.getChildCount() == count + 1);
        assertEquals("读者 回复 小林: 回复一下", ((TextView) list.getChildAt(count)).getText().toString());
        assertEquals(count + 1, stored.size());
    }
}
