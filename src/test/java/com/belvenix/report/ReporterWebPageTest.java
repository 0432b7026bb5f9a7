package com.belvenix.report;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import com.belvenix.myfragment.WebFragment;
import com.belvenix.shakeshake.R;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(com.belvenix.AppTestRunner.class)
@Config(application = Application.class)
public class ReporterWebPageTest {

    @Test
    public void webPageShowsLoadingUntilThePageIsLoaded() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        WebFragment page = WebFragment.newInstance("https://static.example/h5/one/jzb.php?usertoken=t1");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        WebView web = page.getView().findViewById(R.id.webview);
        assertEquals("https://static.example/h5/one/jzb.php?usertoken=t1", web.getUrl());
        android.webkit.WebView system = (android.webkit.WebView) web.getView();
        android.webkit.WebViewClient client = shadowOf(system).getWebViewClient();
        client.onPageStarted(system, web.getUrl(), null);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        client.onPageFinished(system, web.getUrl());
        assertFalse(loading.isShowing());
    }

    @Test
    public void webPageGetsThePickedFileAndKeepsItsAddressWhenRecreated() {
        String url = "https://static.example/h5/one/jzb.php?usertoken=t2";
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        WebFragment page = WebFragment.newInstance(url);
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        Uri[][] picked = new Uri[1][];
        page.new CustomWebChromeClient().onShowFileChooser(page.getView().findViewById(R.id.webview), value -> picked[0] = value, null);
        Uri file = Uri.parse("content://files.example/doc/1");
        shadowOf(host.get()).receiveResult(shadowOf(host.get()).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(file));
        assertArrayEquals(new Uri[]{file}, picked[0]);

        host.recreate();
        WebFragment again = (WebFragment) host.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals(url, ((WebView) again.getView().findViewById(R.id.webview)).getUrl());
    }
}
