/*
 * Hosts a single shopping page. It reuses the activity_attention layout, themes the title bar,
 * shows a back button that finishes the activity, and puts the fragment from
 * ShoppingFragmentFactory.create() into fragment_container.
 */
package com.belvenix.shakeshake;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.belvenix.theme.AppConfig;
import com.belvenix.myfragment.ShoppingFragmentFactory;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

@NBSInstrumented
public class ShopingActivity extends SwipeBackActivity implements
        View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attention);
        initView();
    }

    protected void initView() {
        findViewById(R.id.title).setBackgroundColor(Color.parseColor(AppConfig.themeColor));
        findViewById(R.id.buttonleft).setVisibility(View.VISIBLE);
        findViewById(R.id.buttonleft).setOnClickListener(this);
        ((TextView) findViewById(R.id.textviewtitle)).setText(R.string.me_affordable);
        replaceFragment(ShoppingFragmentFactory.create());
    }

    @Override
    public void onClick(View v) {
        // Every click, whatever its id, is wrapped in the enter and exit trace calls so the
        // instrumentation records it.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.buttonleft:
                finish();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Replace removes whatever fragment fragment_container already holds before adding newFrament,
     * so repeated calls swap pages instead of stacking them. No transaction goes on the back
     * stack, so Back closes the activity rather than restoring an earlier fragment. commit() only
     * schedules the work, and the fragment appears once the main thread runs the pending
     * transaction.
     */
    public void replaceFragment(Fragment newFrament) {
        FragmentManager fMgr = getSupportFragmentManager();
        FragmentTransaction transaction = null;
        transaction = fMgr.beginTransaction();
        transaction.setCustomAnimations(R.anim.push_right_in,
                R.anim.push_left_out);
        transaction.commit();
        transaction = fMgr.beginTransaction();
        transaction.replace(R.id.fragment_container, newFrament); // 将新的Fragment放入fragment_container
        transaction.commit();
    }
}
