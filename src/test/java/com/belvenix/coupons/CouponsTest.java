package com.belvenix.coupons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.belvenix.AppTestRunner;
import com.belvenix.shakeshake.CouponDetailActivity;
import com.belvenix.shakeshake.CouponListActivity_V1;
import com.belvenix.shakeshake.CouponTypeListActivity;
import com.belvenix.shakeshake.MapActivity;
import com.belvenix.shakeshake.MyLocationActivity;
import com.belvenix.shakeshake.R;
import com.belvenix.util.AppPrefs;
import com.belvenix.util.ImageLoaders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import stubserver.ShakeApi;
import stubserver.State;

@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class CouponsTest {
    /** Logs in as the login code leaves it in prefs, with the given shop points. */
    static State.Account login(int points) {
        State.Account a = State.newAccount(State.users, null);
        AppPrefs.setAccessToken(RuntimeEnvironment.getApplication(), a.accessToken);
        AppPrefs.setUid(RuntimeEnvironment.getApplication(), a.uid);
        ImageLoaders.setContext(RuntimeEnvironment.getApplication());
        ShakeApi.points.put(a.uid, points);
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

    static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void listsSearchesOpensAndExchangesACoupon() throws Exception {
        State.Account a = login(100);
        CouponListActivity_V1 coupons = Robolectric.buildActivity(CouponListActivity_V1.class).setup().get();
        ListView all = list(coupons);
        await(() -> all.getAdapter().getCount() == 6);
        all.setSelection(5);
        shadowOf(all).getOnScrollListener().onScrollStateChanged(all, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        await(() -> all.getAdapter().getCount() == 7);
        ViewGroup categories = (ViewGroup) all.getAdapter().getView(0, null, all);
        categories.getChildAt(1).performClick();

        CouponTypeListActivity glasses = open(coupons, CouponTypeListActivity.class);
        await(() -> list(glasses).getAdapter().getCount() == 2);
        EditText search = glasses.findViewById(R.id.et_search);
        search.setText("太阳");
        shadowOf(glasses).setCurrentFocus(search);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> list(glasses).getAdapter().getCount() == 1);
        shadowOf(list(glasses)).performItemClick(0);

        CouponDetailActivity detail = open(glasses, CouponDetailActivity.class);
        await(() -> text(detail, R.id.tv_name).equals("太阳镜七折券") && text(detail, R.id.tv_countdown).startsWith("剩余"));
        detail.findViewById(R.id.bt).performClick();
        confirm();
        await(() -> "剩余：9张".equals(text(detail, R.id.tv_num)));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("兑换成功"));
        assertEquals(40, (int) ShakeApi.points.get(a.uid));
        detail.findViewById(R.id.tv_address).performClick();
        MapActivity map = open(detail, MapActivity.class);
        assertEquals(1, ((MapView) map.findViewById(R.id.bmapView)).getMap().getMarkers().size());
    }

    @Test
    public void exchangeWithTooFewPointsIsRefused() throws Exception {
        login(10);
        CouponDetailActivity detail = Robolectric.buildActivity(CouponDetailActivity.class,
                new Intent().putExtra("id", "2")).setup().get();
        await(() -> text(detail, R.id.tv_name).equals("火锅代金券"));
        detail.findViewById(R.id.bt).performClick();
        confirm();
        await(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("剩余：20张", text(detail, R.id.tv_num));
    }

    @Test
    public void nearbyShopsShowOnTheMapAndOpenTheirCoupon() throws Exception {
        login(0);
        MyLocationActivity nearby = Robolectric.buildActivity(MyLocationActivity.class).setup().get();
        BaiduMap map = ((MapView) nearby.findViewById(R.id.bmapView)).getMap();
        await(() -> map.getMarkers().size() == 6);
        nearby.findViewById(R.id.tv_menu).performClick();
        ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.getChildAt(2).performClick();
        await(() -> map.getMarkers().size() == 2);
        assertTrue(map.clickMarker(map.getMarkers().get(1)));
        map.getInfoWindow().click();
        assertEquals("5", open(nearby, CouponDetailActivity.class).getIntent().getStringExtra("id"));
    }
}
