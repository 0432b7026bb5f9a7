package com.belvenix.ugc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belvenix.AppTestRunner;
import com.belvenix.response.CommentInfo;
import com.belvenix.shakeshake.MyUGCDetailActivity;
import com.belvenix.shakeshake.MyUGCListActivity;
import com.belvenix.shakeshake.NewsCommentListActivity;
import com.belvenix.shakeshake.R;
import com.belvenix.shakeshake.WebViewActivity5;
import com.belvenix.util.ImageLoaders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.Answer;
import stubserver.State;

@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class MyContentTest {
    @Test
    public void findsMyPostAndOpensIt() throws Exception {
        State.list("ugc").add(Answer.of("post_id", "8801", "uid", "7101", "type", "0", "subject", "我的路灯报料",
                "author", "user7101", "created_at", "2026-12-16 20:00", "image", java.util.List.of()));
        Ugc.login(RuntimeEnvironment.getApplication(), 7101);
        MyUGCListActivity activity = Robolectric.buildActivity(MyUGCListActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_ugc);
        Ugc.await(() -> list.getAdapter().getCount() == 1);
        shadowOf(list).populateItems();
        assertEquals("我的路灯报料", ((TextView) list.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());

        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity5.class.getName(), open.getComponent().getClassName());
        assertEquals("8801", open.getStringExtra("post_id"));
        WebViewActivity5 page = Robolectric.buildActivity(WebViewActivity5.class, open).setup().get();
        assertEquals("爆料", ((TextView) page.findViewById(R.id.textviewtitle)).getText().toString());

        page.findViewById(R.id.edit_comment).performClick();
        ((EditText) page.findViewById(R.id.rl_edit_comment)).setText("已联系物业");
        page.findViewById(R.id.comment_send).performClick();
        Ugc.await(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        page.findViewById(R.id.img_more).performClick();
        NewsCommentListActivity comments = Robolectric.buildActivity(NewsCommentListActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        ListView rows = comments.findViewById(R.id.new_comment_list);
        Ugc.await(() -> rows.getCount() > 0 && rows.getItemAtPosition(0) instanceof CommentInfo);
        assertEquals("已联系物业", ((CommentInfo) rows.getItemAtPosition(0)).msg);
        assertEquals("user7101", ((CommentInfo) rows.getItemAtPosition(0)).username);
    }

    @Test
    public void detailShowsThePostAndItsComments() throws Exception {
        ImageLoaders.setContext(RuntimeEnvironment.getApplication());
        MyUGCDetailActivity activity = Robolectric.buildActivity(MyUGCDetailActivity.class,
                new Intent().putExtra("tid", "501").putExtra("fid", "1").putExtra("type", "0")).setup().get();
        ListView list = activity.findViewById(R.id.lv_ugc);
        Ugc.await(() -> list.getAdapter().getCount() == 2);
        assertEquals("路口积水严重", ((TextView) activity.findViewById(R.id.ugc_detail_title)).getText().toString());
        activity.findViewById(R.id.ugc_detail_pics).findViewWithTag("http://static.example/ugc/501/1.jpg").performClick();
        assertEquals("http://static.example/ugc/501/1.jpg", shadowOf(activity).getNextStartedActivity().getStringExtra("pic"));
    }
}
