/*
 * Shows the group_create layout and tints its title bar with the theme color.
 */
package com.belvenix.shakeshake;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;

import com.belvenix.theme.AppConfig;

public class GroupCreatActivity extends Activity {

        private void initViews() {
                findViewById(R.id.title).setBackgroundColor(
                                Color.parseColor(AppConfig.themeColor));
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.group_create);
                initViews();
        }
}
