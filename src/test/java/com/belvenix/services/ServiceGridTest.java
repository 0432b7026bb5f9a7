package com.belvenix.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belvenix.AppTestRunner;
import com.belvenix.shakeshake.AgainstSwindleActivity;
import com.belvenix.shakeshake.R;
import com.belvenix.shakeshake.ServiceActivity;
import com.belvenix.shakeshake.ServiceWebViewActivity;
import com.belvenix.shakeshake.ViolationActivity;
import com.belvenix.shakeshake.ViolationAddActivity;
import com.belvenix.shakeshake.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class ServiceGridTest {
    @Test
    public void gridOpensItsWebPageAndTheAntiFraudList() throws Exception {
        Wait.login(7);
        ServiceActivity grid = Robolectric.buildActivity(ServiceActivity.class).setup().get();
        ViewGroup items = grid.findViewById(R.id.gridview);
        Wait.until(() -> items.getChildCount() == 5);

        items.getChildAt(4).performClick();
        Intent web = shadowOf(grid).getNextStartedActivity();
        assertEquals(ServiceWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://portal.example/service/pay?from=app&id=7&n=1387&m=" + com.belvenix.util.UserPrefs.getUserMobile(grid),
                web.getStringExtra("url"));
        ServiceWebViewActivity page = Robolectric.buildActivity(ServiceWebViewActivity.class, web).setup().get();
        assertEquals("生活缴费", ((TextView) page.findViewById(R.id.textviewtitle)).getText().toString());
        android.webkit.WebView system = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.webview)).getView();
        assertFalse(shadowOf(system).getWebViewClient().shouldOverrideUrlLoading(system, "http://portal.example/service/pay/bill"));
        assertNull(shadowOf(page).getNextStartedActivity());
        shadowOf(page).callOnActivityResult(2, android.app.Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.parse("content://gallery.example/images/1")));
        assertEquals("javascript:wave('null')", shadowOf(system).getLastLoadedUrl());

        items.getChildAt(2).performClick();
        Intent swindle = shadowOf(grid).getNextStartedActivity();
        AgainstSwindleActivity list = Robolectric.buildActivity(AgainstSwindleActivity.class, swindle).setup().get();
        ViewGroup rows = list.findViewById(R.id.content);
        Wait.until(() -> rows.getChildCount() == 2);
        rows.getChildAt(1).performClick();
        Intent item = shadowOf(list).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), item.getComponent().getClassName());
        assertEquals("http://portal.example/swindle/802", item.getStringExtra("url"));
    }

    @Test
    public void addsAPlateAndLooksItUp() throws Exception {
        Wait.login(8);
        ViolationActivity plates = Robolectric.buildActivity(ViolationActivity.class).setup().get();
        plates.findViewById(R.id.buttonright).performClick();
        Intent add = shadowOf(plates).getNextStartedActivity();
        ViolationAddActivity form = Robolectric.buildActivity(ViolationAddActivity.class, add).setup().get();
        ((EditText) form.findViewById(R.id.violation_plate)).setText("B12345");
        ((EditText) form.findViewById(R.id.violation_owner)).setText("张三");
        form.findViewById(R.id.buttonright).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(-1).performClick();
        Wait.until(form::isFinishing);

        shadowOf(plates).receiveResult(add, android.app.Activity.RESULT_OK, null);
        ListView list = plates.findViewById(R.id.shop_list);
        Wait.until(() -> list.getCount() == 1);
        shadowOf(list).populateItems();
        list.getChildAt(0).findViewById(0).performClick();
        TextView detail = list.getChildAt(0).findViewById(R.id.tv_desc);
        assertTrue(detail.getText().toString().contains("车主：张三"));
    }

    @Test
    public void loggedOutUserIsSentToLoginForViolations() throws Exception {
        Wait.login(-1);
        ServiceActivity grid = Robolectric.buildActivity(ServiceActivity.class).setup().get();
        ViewGroup items = grid.findViewById(R.id.gridview);
        Wait.until(() -> items.getChildCount() == 5);
        items.getChildAt(3).performClick();
        assertEquals(com.belvenix.user.activity.LoginActivity.class.getName(),
                shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
    }
}
