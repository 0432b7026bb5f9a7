/*
 * Shows one web page whose address is built from the stored login state and user name, inside a
 * themed title bar with a back button. onCreate inflates the layout and calls initView, which
 * builds and loads the url. The back button finishes the activity, and the lifecycle hooks report
 * pause and resume to analytics and cancel any toast.
 */
package com.belvenix.shakeshake;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belvenix.theme.AppConfig;
import com.belvenix.util.AppPrefs;
import com.belvenix.util.AnalyticsUtil;
import com.belvenix.util.HttpApi;
import com.belvenix.util.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.x5web.lib.utils.X5WebView;

@NBSInstrumented
public class WheelActivity extends Activity implements View.OnClickListener {
    X5WebView webView;

    Button backButton;
    TextView titleView;



    public void initView() {
        backButton = (Button) findViewById(R.id.buttonleft);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);

        titleView = (TextView) findViewById(R.id.textviewtitle);
        titleView.setText(R.string.title_activity_wheel);

        this.findViewById(R.id.title).setBackgroundColor(Color.parseColor(AppConfig.themeColor));

        webView = (X5WebView) findViewById(R.id.webview);
        // The login state is turned into text with String.valueOf and passed with the stored user
        // name to HttpApi.buildPlateUrl.
        String urlStr = HttpApi.buildPlateUrl(String.valueOf(AppPrefs.getLoginState(this)), AppPrefs.getUserName(this));
        // Logs the full url, including the user name, at info level.
        Log.i("WheelActivity", "url ==== " + urlStr);
        webView.loadUrl(urlStr);
    }





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wheel);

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
        // Cancels any toast still showing so it does not outlive the screen.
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
