package com.belvenix.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.support.v4.app.FragmentActivity;

import com.belvenix.myfragment.WebFragment;
import com.belvenix.shakeshake.R;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
}
