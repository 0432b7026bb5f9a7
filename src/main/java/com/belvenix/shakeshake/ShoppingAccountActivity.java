/*
 * Account hub screen: a themed title bar plus a set of entries that each open a record page.
 * ViewUtils.inject fills the @ViewInject fields, and init puts one shared listener on every entry.
 * onClick then routes each click by view id through EventReporter.openPage.
 */
package com.belvenix.shakeshake;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belvenix.theme.AppConfig;
import com.belvenix.util.AnalyticsUtil;
import com.belvenix.util.EventReporter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class ShoppingAccountActivity extends Activity implements View.OnClickListener {
    @ViewInject(R.id.buttonleft)
    Button buttonLeft;
    @ViewInject(R.id.tv_buttonright)
    TextView tvButtonRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_account);
        // Must follow setContentView, because the injected views are looked up in the layout just
        // set. It must also come before init, which uses buttonLeft and tvButtonRight.
        ViewUtils.inject(this);
        init();
    }

    /**
     * Registers this activity as listener for every id given. Each id must exist in the current
     * layout; otherwise findViewById returns null and the call throws NullPointerException.
     */
    private void setClickListeners(int... ids) {
        for (int i = 0; i < ids.length; i++) {
            findViewById(ids[i]).setOnClickListener(this);
        }
    }

    public void init() {
        findViewById(R.id.title).setBackgroundColor(Color.parseColor(AppConfig.themeColor));
        buttonLeft.setVisibility(View.VISIBLE);

        tvButtonRight.setText(R.string.title_activity_shop_acount);
        tvButtonRight.setVisibility(View.VISIBLE);
        // The back button gets its listener through this list as well, not on its own, so removing
        // R.id.buttonleft here disables back.
        setClickListeners(R.id.rl_gift, R.id.rl_coupon, R.id.rl_orders,
                R.id.rl_prize, R.id.rl_points, R.id.buttonleft);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsUtil.resumeAnalytics(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsUtil.pauseAnalytics(this);
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.buttonleft:
                finish();
                break;
            // The gift and prize entries lead to the same ExchangeRecordActivity page.
            case R.id.rl_gift:
                EventReporter.openPage(this, ExchangeRecordActivity.class);
                break;
            case R.id.rl_coupon:
                EventReporter.openPage(this, MyCouponRecordActivity.class);
                break;
            case R.id.rl_prize:
                EventReporter.openPage(this, ExchangeRecordActivity.class);
                break;
            case R.id.rl_points:
                EventReporter.openPage(this, MyScoreRecordActivity.class);
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
