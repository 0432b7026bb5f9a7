/*
 * Hosts the "my attention" list. initView reads the "listtype" extra (0 when absent), themes the
 * title bar, wires the back button to finish, and puts an AttentionFragment built for that type
 * into the fragment container.
 */
package com.belvenix.shakeshake;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.belvenix.myfragment.attention.AttentionFragment;
import com.belvenix.theme.AppConfig;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * 我的关注页面
 */
@NBSInstrumented
public class AttentionActivity extends SwipeBackActivity implements View.OnClickListener {

    /**
     * List variant handed to AttentionFragment.newInstance.
     */
    private int listType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attention);
        initView();
    }

    protected void initView() {
        listType = getIntent().getIntExtra("listtype", 0);
        findViewById(R.id.title).setBackgroundColor(
                Color.parseColor(AppConfig.themeColor));
        findViewById(R.id.buttonleft).setVisibility(View.VISIBLE);
        findViewById(R.id.buttonleft).setOnClickListener(this);
        ((TextView) findViewById(R.id.textviewtitle))
                .setText(R.string.me_title_attention);
        // Runs during onCreate, so the fragment is in place when the activity first appears.
        replaceFragment(AttentionFragment.newInstance(listType));
    }

    @Override
    public void onClick(View arg0) {
        NBSEventTraceEngine.onClickEventEnter(arg0, this);
        switch (arg0.getId()) {
            case R.id.buttonleft:
                finish();
                break;

            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    public void replaceFragment(Fragment fragment) {
        // replace swaps out whatever fragment the container holds, with slide animations. The
        // transaction is not added to the back stack, so the back key leaves the activity instead
        // of popping the fragment.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.push_right_in, R.anim.push_left_out)
                .replace(R.id.fragment_container, fragment)
                .commit();
    }
}
