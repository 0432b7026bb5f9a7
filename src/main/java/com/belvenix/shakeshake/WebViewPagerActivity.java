/*
 * Shows a list of pages in a horizontal pager, one web view per entry. initView reads a
 * serializable list and a start index from the intent, builds one JavaScript-enabled X5WebView per
 * entry, and gives them to PageAdapter. The adapter loads an entry's link_content the first time
 * its page is attached. A loading dialog shows while each view's first page loads. The page-change
 * listener switches swipe-back edge tracking on or off, and onDestroy destroys every web view.
 */
package com.belvenix.shakeshake;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.belvenix.mywidgets.LoadingDialogs;
import com.belvenix.response.CompereData;
import com.belvenix.theme.AppConfig;
import com.belvenix.util.AnalyticsUtil;
import com.belvenix.util.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.x5web.lib.utils.X5WebView;

import java.util.ArrayList;
import java.util.List;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

@NBSInstrumented
public class WebViewPagerActivity extends SwipeBackActivity implements View.OnClickListener {

    ViewPager viewPager;
    List<X5WebView> webViews;

    Button backButton;

    List<Object> urls;
    int startIndex;
    TextView titleView;
    PageAdapter pagerAdapter;

    SwipeBackLayout swipeBackLayout;

    public void initView() {
        this.findViewById(R.id.title).setBackgroundColor(Color.parseColor(AppConfig.themeColor));
        // Entries are cast to CompereData only when a page loads, so every item is expected to be
        // of that type.
        urls = (List<Object>) getIntent().getSerializableExtra("strURL");
        startIndex = getIntent().getIntExtra("index", 0);
        // A missing list returns early, leaving the pager without an adapter and webViews null,
        // which onDestroy checks.
        if (urls == null)
            return;
        webViews = new ArrayList<>();

        swipeBackLayout=getSwipeBackLayout();

        backButton = (Button) findViewById(R.id.buttonleft);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);

        titleView = (TextView) findViewById(R.id.textviewtitle);
        titleView.setText(R.string.title_activity_webviewpager);

        viewPager = (ViewPager) findViewById(R.id.viewpage);

        // Views are created up front but load nothing until the adapter attaches them.
        for (int i = 0; i < urls.size(); i++) {
            X5WebView wv_service = new X5WebView(this);
            wv_service.getSettings().setJavaScriptEnabled(true);
            wv_service.setWebChromeClient(new WebChromeClient());
            wv_service.setWebViewClient(new ProgressWebViewClient());
            wv_service.setVerticalScrollBarEnabled(false);

            webViews.add(wv_service);
        }

        pagerAdapter = new PageAdapter(webViews);
        viewPager.setAdapter(pagerAdapter);

        viewPager.setOnPageChangeListener(pageChangeListener);
        // Set after the adapter so the index refers to an existing page.
        viewPager.setCurrentItem(startIndex);
    }

    // Swipe-back is only allowed from the left edge while the first page is shown.
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            NBSEventTraceEngine.onPageSelectedEnter(position, this);
            if(position==0){
                swipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
            }else{
                swipeBackLayout.setEdgeTrackingEnabled(0);
            }
            NBSEventTraceEngine.onPageSelectedExit();
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };

    public class ProgressWebViewClient extends WebViewClient {
        /**
         * Each web view gets its own client, so each has its own dialog. The dialog is created and
         * shown only on the first page start, and later starts in the same view do not show it
         * again.
         */
        Dialog loadingDialog = null;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view,url,favicon);
            if (loadingDialog == null) {
                loadingDialog = LoadingDialogs.createLoadingDialog(WebViewPagerActivity.this);
                loadingDialog.show();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Dismissed on every finish, and repeat dismissals of an already closed dialog are
            // harmless.
            loadingDialog.dismiss();
        }
    }

    public class PageAdapter extends PagerAdapter {

        List<X5WebView> webViews;

        public PageAdapter(List<X5WebView> webViews) {
            this.webViews = webViews;
        }

        @Override
        public int getCount() {
            return webViews == null ? 0 : webViews.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object obj) {
            // Each page's key object is the web view itself, matching what instantiateItem
            // returns.
            return arg0 == obj;
        }

        /**
         * Uses the View-container overload, attaching the stored view for this position and
         * returning that same view as the key.
         */
        @Override
        public Object instantiateItem(View container, int position) {
            if (webViews == null) {
                return null;
            }

            ((ViewPager) container).addView(webViews.get(position));

            WebView webView = webViews.get(position);

            // Pages are loaded lazily the first time they are shown.
            if (webView.getUrl() == null) {
                webView.loadUrl(((CompereData) urls.get(position)).link_content);
            }

            return webViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            // The view is only detached, not destroyed. It stays in the list with its URL set, so
            // reattaching shows the already loaded page without a reload.
            if (webViews != null) {
                ((ViewPager) container).removeView(webViews.get(position));
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webviewpager);

        initView();
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.buttonleft:
                finish();

                break;

            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    protected void onDestroy() {
        // Destroys every web view before the superclass teardown. The list is null when the intent
        // had no entries.
        if (webViews != null) {
            for (X5WebView webView : webViews) {
                webView.destroy();
            }
        }
        super.onDestroy();
        ToastUtil.cancelToast();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsUtil.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsUtil.onResume(this);
    }
}
