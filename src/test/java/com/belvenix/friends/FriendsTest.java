package com.belvenix.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belvenix.AppTestRunner;
import com.belvenix.shakeshake.AddFriends;
import com.belvenix.shakeshake.ChatActivity;
import com.belvenix.shakeshake.InviteFriendActivity;
import com.belvenix.shakeshake.MyFriendsActivity;
import com.belvenix.shakeshake.MyFriendsMessageActivity;
import com.belvenix.shakeshake.MyMessageActivity;
import com.belvenix.shakeshake.MySystemMessageActivity;
import com.belvenix.shakeshake.R;
import com.belvenix.shakeshake.SystemMSGActivity;
import com.belvenix.shakeshake.WebViewActivity;
import com.belvenix.util.UserPrefs;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.State;

@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class FriendsTest {
    /** Logs in as the login code does: the shake plugin's uid is the login state. */
    static void login(int uid) {
        UserPrefs.setLoginState(RuntimeEnvironment.getApplication(), uid);
        UserPrefs.setUserName(RuntimeEnvironment.getApplication(), "139" + uid);
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    static <T extends Activity> T open(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    static ListView list(Activity a) {
        return a.findViewById(R.id.shop_list);
    }

    static String row(ListView list, int i) {
        View v = list.getAdapter().getView(i, null, list);
        return v instanceof TextView ? ((TextView) v).getText().toString()
                : ((TextView) v.findViewById(R.id.tv_content)).getText().toString();
    }

    /** The first user finds the second, who has only a CUTV account, by mobile and adds them. */
    static void befriend(int me, int other) throws Exception {
        State.Account b = new State.Account();
        b.uid = "" + other;
        b.mobile = "139" + other;
        State.users.put(b.uid, b);
        login(me);
        AddFriends add = Robolectric.buildActivity(AddFriends.class).setup().get();
        EditText search = add.findViewById(R.id.et_search);
        search.setText("139" + other);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> list(add).getCount() == 1);
        View found = list(add).getAdapter().getView(0, null, list(add));
        found.findViewById(R.id.bt).performClick();
        await(() -> "已添加为好友".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void findsAUserAddsThemAndOpensTheChat() throws Exception {
        login(711);
        AddFriends add = Robolectric.buildActivity(AddFriends.class).setup().get();
        ((EditText) add.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入用户名或手机号", ShadowToast.getTextOfLatestToast());
        assertNotNull(add.findViewById(R.id.friend_search_bar).getAnimation());

        befriend(711, 712);
        MyFriendsActivity friends = Robolectric.buildActivity(MyFriendsActivity.class).setup().get();
        await(() -> list(friends).getCount() == 1);
        assertEquals("139712", row(list(friends), 0));
        login(712);
        MyFriendsActivity theirs = Robolectric.buildActivity(MyFriendsActivity.class).setup().get();
        await(() -> list(theirs).getCount() == 1);
        assertEquals("139711（1条新消息）", row(list(theirs), 0));
        shadowOf(list(friends)).performItemClick(0);
        assertEquals("712", open(friends, ChatActivity.class).getIntent().getStringExtra("fid"));
    }

    @Test
    public void friendsChatBothWays() throws Exception {
        befriend(721, 722);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra("fid", "722").putExtra("title", "139722")).setup().get();
        ((EditText) chat.findViewById(R.id.edit_comment)).setText("你好");
        chat.findViewById(R.id.comment_send).performClick();
        ListView sent = ((PullToRefreshListView) chat.findViewById(R.id.chat_list)).getRefreshableView();
        await(() -> sent.getCount() == 1);
        assertEquals("139721：你好", row(sent, 0));

        login(722);
        ChatActivity other = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("fid", "721")).setup().get();
        PullToRefreshListView pull = other.findViewById(R.id.chat_list);
        await(() -> pull.getRefreshableView().getCount() == 1);
        ((EditText) other.findViewById(R.id.edit_comment)).setText("晚上好");
        other.findViewById(R.id.comment_send).performClick();
        await(() -> pull.getRefreshableView().getCount() == 2);
        login(721);
        PullToRefreshListView mine = chat.findViewById(R.id.chat_list);
        mine.setRefreshing();
        await(() -> !mine.isRefreshing() && sent.getCount() == 2);
        assertEquals("139722：晚上好", row(sent, 1));
    }

    @Test
    public void friendMessagesAreMarkedReadAndDeleted() throws Exception {
        befriend(731, 732);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("fid", "732")).setup().get();
        ((EditText) chat.findViewById(R.id.edit_comment)).setText("在吗");
        chat.findViewById(R.id.comment_send).performClick();
        await(() -> ((PullToRefreshListView) chat.findViewById(R.id.chat_list)).getRefreshableView().getCount() == 1);

        login(732);
        MyMessageActivity menu = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        shadowOf(list(menu)).performItemClick(1);
        MyFriendsMessageActivity messages = open(menu, MyFriendsMessageActivity.class);
        ListView list = list(messages);
        await(() -> list.getCount() == 2);
        assertEquals("[未读] 139731：在吗", row(list, 0));
        assertEquals("[未读] 139731：139731加你为好友", row(list, 1));
        list.getAdapter().getView(0, null, list).findViewById(R.id.bt).performClick();
        await(() -> row(list, 0).equals("139731：在吗"));
        list.getAdapter().getView(1, null, list).findViewById(R.id.buttonDel).performClick();
        await(() -> list.getCount() == 1);
        int left = 0;
        for (Map<String, Object> m : State.list("messages")) {
            left += "732".equals(m.get("touid")) ? 1 : 0;
            assertTrue(!"732".equals(m.get("touid")) || "1".equals(m.get("status")));
        }
        assertEquals(1, left);
    }

    @Test
    public void systemMessagesOpenByTheirContentType() throws Exception {
        login(741);
        MyMessageActivity menu = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        shadowOf(list(menu)).performItemClick(0);
        MySystemMessageActivity system = open(menu, MySystemMessageActivity.class);
        await(() -> list(system).getCount() == 3);
        shadowOf(list(system)).performItemClick(2);
        assertEquals(null, shadowOf(system).getNextStartedActivity());
        shadowOf(list(system)).performItemClick(1);
        Intent page = shadowOf(system).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://portal.example/shop", page.getStringExtra("url"));
        shadowOf(list(system)).performItemClick(0);
        Intent view = shadowOf(system).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://portal.example/programs", view.getDataString());

        SystemMSGActivity notices = Robolectric.buildActivity(SystemMSGActivity.class).setup().get();
        await(() -> list(notices).getCount() == 2);
        shadowOf(list(notices)).performItemClick(1);
        assertEquals("http://portal.example/notice/802", shadowOf(notices).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void inviteFormShowsClearButtonsAndChecksTheCode() throws Exception {
        login(751);
        InviteFriendActivity invite = Robolectric.buildActivity(InviteFriendActivity.class).setup().get();
        await(() -> "我的邀请码：YQ751".equals(((TextView) invite.findViewById(R.id.tv_content)).getText().toString()));
        ((EditText) invite.findViewById(R.id.et_sms_code)).setText("YQ601");
        assertEquals(View.VISIBLE, invite.findViewById(R.id.invite_code_clear).getVisibility());
        invite.findViewById(R.id.invite_code_clear).performClick();
        assertEquals(View.INVISIBLE, invite.findViewById(R.id.invite_code_clear).getVisibility());
        ((EditText) invite.findViewById(R.id.et_sms_code)).setText("YQ601");
        ((EditText) invite.findViewById(R.id.et_realname)).setText("张三");
        ((EditText) invite.findViewById(R.id.editTextPhone)).setText("13900000751");
        invite.findViewById(R.id.btn_common).performClick();
        await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("601", State.list("invitations").get(0).get("inviter"));
    }
}
