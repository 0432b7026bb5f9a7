package com.belvenix.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.belvenix.AppTestRunner;
import com.belvenix.response.CompereData;
import com.belvenix.shakeshake.R;
import com.belvenix.shakeshake.WebViewActivity2;
import com.belvenix.shakeshake.WebViewPagerActivity;
import com.belvenix.shakeshake.YeePayWebViewActivity;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class WebPagesTest {
    @Test
    public void pagesLoadTheirAddressesAndHandOnPhoneLinks() {
        com.belvenix.util.AnalyticsUtil.initSdk(org.robolectric.RuntimeEnvironment.getApplication());
        WebViewActivity2 page = Robolectric.buildActivity(WebViewActivity2.class,
                new Intent().putExtra("url", "http://portal.example/vote/701").putExtra("title", "投票")).setup().get();
        assertEquals("http://portal.example/vote/701", ((WebView) page.findViewById(R.id.webview)).getUrl());

        YeePayWebViewActivity pay = Robolectric.buildActivity(YeePayWebViewActivity.class,
                new Intent().putExtra("payment_url", "http%3A%2F%2Fpay.example%2Forder%3Fid%3D5").putExtra("title", "支付")).setup().get();
        WebView payWeb = pay.findViewById(R.id.webview);
        assertEquals("http://pay.example/order?id=5", payWeb.getUrl());
        android.webkit.WebView system = (android.webkit.WebView) payWeb.getView();
        shadowOf(system).getWebViewClient().shouldOverrideUrlLoading(system, "tel:10086");
        Intent dial = shadowOf(pay).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());

        ArrayList<CompereData> hosts = new ArrayList<>();
        for (String n : new String[] {"1", "2"}) {
            CompereData d = new CompereData();
            d.link_content = "http://portal.example/compere/" + n;
            hosts.add(d);
        }
        WebViewPagerActivity pager = Robolectric.buildActivity(WebViewPagerActivity.class,
                new Intent().putExtra("strURL", hosts).putExtra("index", 1)).setup().get();
        ViewPager viewPager = pager.findViewById(R.id.viewpage);
        assertEquals(1, viewPager.getCurrentItem());
        java.util.List<String> loaded = new ArrayList<>();
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            loaded.add(((WebView) viewPager.getChildAt(i)).getUrl());
        }
        org.junit.Assert.assertTrue(loaded.contains("http://portal.example/compere/2"));
    }
}
