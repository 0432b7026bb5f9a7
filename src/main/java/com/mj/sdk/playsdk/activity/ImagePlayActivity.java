package com.mj.sdk.playsdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.mj.sdk.playsdk.view.MJImagePlayView;

/** Full screen (screen status 1) or double screen (2) panoramic image. */
public class ImagePlayActivity extends Activity {
    MJImagePlayView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        Intent intent = getIntent();
        imageView = new MJImagePlayView(this, null);
        setContentView(imageView);
        imageView.setCanVVReport(false);
        imageView.setScreenStatus(intent.getIntExtra("intent_screen_status", 1));
        imageView.setGyroscopeEnable(intent.getBooleanExtra("intent_gyroscope_status", true));
        imageView.loadImage(intent.getStringExtra("intent_image_path"), intent.getStringExtra("intent_res_name"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        imageView.onResume();
    }

    @Override
    protected void onPause() {
        imageView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        imageView.onDestroy();
        super.onDestroy();
    }
}
