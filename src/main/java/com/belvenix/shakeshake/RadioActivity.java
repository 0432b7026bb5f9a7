package com.belvenix.shakeshake;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belvenix.myfragment.media.RadioNewsListFragment;
import com.belvenix.theme.AppConfig;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * 广播页面: hosts the radio news list of the radio given by "redioid"/"redioname".
 */
public class RadioActivity extends SwipeBackActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attention);
        String radioName = getIntent().getStringExtra("redioname");
        findViewById(R.id.title).setBackgroundColor(Color.parseColor(AppConfig.themeColor));
        findViewById(R.id.buttonleft).setVisibility(View.VISIBLE);
        findViewById(R.id.buttonleft).setOnClickListener(this);
        ((TextView) findViewById(R.id.textviewtitle)).setText(radioName);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,
                RadioNewsListFragment.newInstance(getIntent().getStringExtra("redioid"), radioName)).commit();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.buttonleft) {
            finish();
        }
    }
}
