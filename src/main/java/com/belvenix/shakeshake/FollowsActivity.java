/*
 * Hosts a FollowsFragment under a themed title bar, building it from the "listtype" intent extra;
 * the left title button closes the screen.
 */
package com.belvenix.shakeshake;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.belvenix.myfragment.attention.FollowsFragment;
import com.belvenix.theme.AppConfig;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class FollowsActivity extends SwipeBackActivity implements OnClickListener {
    private int listType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attention);
        initViews();
    }

    protected void initViews() {
        // Defaults to 0 when the starting intent carries no "listtype" extra.
        listType = getIntent().getIntExtra("listtype", 0);
        findViewById(R.id.title).setBackgroundColor(Color.parseColor(AppConfig.themeColor));
        findViewById(R.id.buttonleft).setVisibility(View.VISIBLE);
        findViewById(R.id.buttonleft).setOnClickListener(this);
        TextView titleView = (TextView) findViewById(R.id.textviewtitle);
        titleView.setText(R.string.me_title_collection);
        replaceFragment(FollowsFragment.newInstance(listType));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.buttonleft:
            finish();
            break;
        default:
            break;
        }
    }

    /**
     * Replaces whatever fragment_container holds, with slide animations; the transaction is not
     * added to the back stack, so Back leaves the activity.
     */
    public void replaceFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.push_right_in, R.anim.push_left_out)
                .replace(R.id.fragment_container, fragment).commit();
    }
}
