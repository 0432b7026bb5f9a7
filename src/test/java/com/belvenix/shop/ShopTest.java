package com.belvenix.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvenix.AppTestRunner;
import com.belvenix.shakeshake.ExchangeRecordActivity;
import com.belvenix.shakeshake.MyLiveShakePresentActivity;
import com.belvenix.shakeshake.MyScoreRecordActivity;
import com.belvenix.shakeshake.PresentHallActivity;
import com.belvenix.shakeshake.R;
import com.belvenix.shakeshake.ShopActivity_V1;
import com.belvenix.shakeshake.ShopDetailActivity_V1;
import com.belvenix.shakeshake.ShopExchangeActivity;
import com.belvenix.shakeshake.ShopDetailPicActivity;
import com.belvenix.shakeshake.ShoppingAccountActivity;
import com.belvenix.shakeshake.ShopingActivity;
import com.belvenix.util.AppPrefs;
import com.belvenix.util.ImageLoaders;
import com.mj.sdk.playsdk.activity.ShopWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import stubserver.State;

@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class ShopTest {
    /** Logs in as the login code leaves it in prefs: a server account's token and uid. */
    static State.Account login(String mobile) {
        State.Account a = State.newAccount(State.users, null);
        a.mobile = mobile;
        AppPrefs.setAccessToken(RuntimeEnvironment.getApplication(), a.accessToken);
        AppPrefs.setUid(RuntimeEnvironment.getApplication(), a.uid);
        ImageLoaders.setContext(RuntimeEnvironment.getApplication());
        return a;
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

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static ListView list(Activity a) {
        return a.findViewById(R.id.shop_list);
    }

    @Test
    public void shopHomeListsOffersAndOpensTheAccount() throws Exception {
        login("13900000003");
        Activity home = Robolectric.buildActivity(ShopingActivity.class).setup().get();
        await(() -> home.findViewById(R.id.shop_list) != null && list(home).getCount() == 5);
        assertEquals(2, ((ViewGroup) home.findViewById(R.id.shop_indicator)).getChildCount());
        shadowOf(list(home)).performItemClick(1);
        assertEquals("102", open(home, ShopDetailActivity_V1.class).getIntent().getStringExtra("tid"));
        home.findViewById(R.id.shop_account).performClick();
        open(home, ShoppingAccountActivity.class);
    }

    @Test
    public void presentHallOpensAGift() throws Exception {
        Activity hall = Robolectric.buildActivity(PresentHallActivity.class).setup().get();
        await(() -> list(hall).getCount() == 2);
        shadowOf(list(hall)).performItemClick(1);
        Intent next = shadowOf(hall).getNextStartedActivity();
        assertEquals("http://shake-api.example/static/gift/2.html", next.getStringExtra("url"));
    }

    @Test
    public void pagesOffersAndOpensAnItem() throws Exception {
        login("13900000001");
        ShopActivity_V1 offers = Robolectric.buildActivity(ShopActivity_V1.class).setup().get();
        ListView list = list(offers);
        await(() -> list.getAdapter().getCount() == 5);
        list.setSelection(4);
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        await(() -> list.getAdapter().getCount() == 7);

        shadowOf(list).performItemClick(0);
        ShopDetailActivity_V1 detail = open(offers, ShopDetailActivity_V1.class);
        await(() -> text(detail, R.id.tv_name).equals("保温杯"));
        assertTrue(text(detail, R.id.tv_content).contains("所需积分：200"));
        detail.findViewById(R.id.image).performClick();
        assertEquals("shop", open(detail, ShopDetailPicActivity.class).getIntent().getStringExtra("type"));
        detail.findViewById(R.id.tv_desc).performClick();
        open(detail, ShopWebActivity.class).findViewById(R.id.buttonleft).performClick();
    }

    @Test
    public void exchangeTakesPointsAndShowsInRecords() throws Exception {
        State.Account a = login("13800138000");
        ShopExchangeActivity exchange = Robolectric.buildActivity(ShopExchangeActivity.class,
                new Intent().putExtra("tid", "101")).setup().get();
        await(() -> text(exchange, R.id.tv_content).contains("我的积分：500"));
        exchange.findViewById(R.id.buttonright).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> text(exchange, R.id.tv_content).contains("我的积分：300"));
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());

        ShoppingAccountActivity account = Robolectric.buildActivity(ShoppingAccountActivity.class).setup().get();
        account.findViewById(R.id.rl_gift).performClick();
        ExchangeRecordActivity records = open(account, ExchangeRecordActivity.class);
        await(() -> list(records).getCount() == 1);
        assertEquals("保温杯 200积分 待发货", list(records).getAdapter().getItem(0).toString());
        account.findViewById(R.id.rl_points).performClick();
        MyScoreRecordActivity scores = open(account, MyScoreRecordActivity.class);
        await(() -> list(scores).getCount() == 3);
        assertTrue(list(scores).getAdapter().getItem(0).toString().startsWith("-200 兑换保温杯"));
        assertEquals(a.uid, State.list("shopExchanges").get(0).get("uid"));
    }

    @Test
    public void tooFewPointsIsRefused() throws Exception {
        login("13900000002");
        ShopExchangeActivity exchange = Robolectric.buildActivity(ShopExchangeActivity.class,
                new Intent().putExtra("tid", "102")).setup().get();
        await(() -> text(exchange, R.id.tv_content).contains("我的积分：0"));
        exchange.findViewById(R.id.buttonright).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(exchange, R.id.tv_name));
    }

    @Test
    public void listsMyLiveShakePrizes() throws Exception {
        login("13800138000");
        MyLiveShakePresentActivity prizes = Robolectric.buildActivity(MyLiveShakePresentActivity.class).setup().get();
        await(() -> list(prizes).getCount() == 1);
        assertTrue(list(prizes).getAdapter().getItem(0).toString().contains("保温杯（二等奖）"));
    }
}
