package com.belvenix.community;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.FrameLayout;

import com.belvenix.shakeshake.CustomerServiceActivity;
import com.belvenix.shakeshake.HappyShakeActivity;
import com.belvenix.user.activity.LoginActivity;
import com.belvenix.shakeshake.MicroCommunityActivity_V1;
import com.belvenix.shakeshake.MicroCommunityDetailActivity_V1;
import com.belvenix.shakeshake.MicroCommunityListActivity;
import com.belvenix.shakeshake.R;
import com.belvenix.util.ImageLoaders;
import com.belvenix.util.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.belvenix.AppTestRunner;

@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class CommunitiesTest {
    @Test
    public void listsCommunitiesOpensAThreadAndRepliesWhenLoggedIn() throws Exception {
        ImageLoaders.setContext(RuntimeEnvironment.getApplication());
        MicroCommunityActivity_V1 home = Robolectric.buildActivity(MicroCommunityActivity_V1.class).setup().get();
        Screens.await(() -> Screens.list(home).getCount() == 2);
        FrameLayout parent = new FrameLayout(home);
        Screens.list(home).getAdapter().getView(0, null, parent).findViewWithTag("0#0").performClick();
        MicroCommunityListActivity threads = Screens.open(home, MicroCommunityListActivity.class);
        assertEquals("都市快报", Screens.text(threads, R.id.textviewtitle));
        Screens.tap(threads, 2, 0);
        MicroCommunityDetailActivity_V1 thread = Screens.open(threads, MicroCommunityDetailActivity_V1.class);
        Screens.await(() -> Screens.list(thread).getCount() == 2);
        assertEquals("地铁三号线今天通车了", Screens.text(thread, R.id.tv_title));

        UserPrefs.setLoginState(RuntimeEnvironment.getApplication(), -100);
        Screens.reply(thread, "支持");
        Screens.next(thread, LoginActivity.class);
        UserPrefs.setLoginState(RuntimeEnvironment.getApplication(), 7001);
        Screens.reply(thread, "昨天试乘过了");
        Screens.await(() -> Screens.list(thread).getCount() == 3);
        assertEquals("7001", ((android.widget.TextView) Screens.list(thread).getAdapter().getView(2, null, parent)
                .findViewById(R.id.textViewName)).getTag());

        CustomerServiceActivity service = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
        Screens.await(() -> Screens.list(service).getCount() == 2);
        Screens.list(service).getAdapter().getView(1, null, parent).findViewWithTag("1#0").performClick();
        assertEquals("13", Screens.next(service, MicroCommunityListActivity.class).getStringExtra("id"));

        HappyShakeActivity happy = Robolectric.buildActivity(HappyShakeActivity.class).setup().get();
        android.widget.ListView happyList = happy.findViewById(R.id.shake_task_list);
        Screens.await(() -> happyList.getCount() > 0);
        happyList.performItemClick(null, 0, 0);
        MicroCommunityDetailActivity_V1 happyThread = Screens.open(happy, MicroCommunityDetailActivity_V1.class);
        Screens.await(() -> happyThread.findViewById(R.id.tv_title) != null);
        assertEquals("今晚摇到了蓝牙音箱", Screens.text(happyThread, R.id.tv_title));
    }
}
