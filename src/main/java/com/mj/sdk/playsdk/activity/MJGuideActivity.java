package com.mj.sdk.playsdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Timer;

/**
 * "Put the phone into the glasses": counts down from 5, then plays the video in double screen
 * (VideoPlayDoubleActivity) with the gyroscope on.
 */
public class MJGuideActivity extends Activity {
    int countdown = 5;
    Handler handler;
    TextView countdownText;
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        countdownText = new TextView(this);
        countdownText.setGravity(Gravity.CENTER);
        countdownText.setTextSize(48);
        countdownText.setText(String.valueOf(countdown));
        setContentView(countdownText);
        handler = new GuideHandler(this);
        timer = new Timer();
        timer.schedule(new CountdownTask(this), 1000L, 1000L);
    }

    void onCountdownTick() {
        if (countdown > 0 || isFinishing()) {
            return;
        }
        timer.cancel();
        Intent intent = new Intent(this, VideoPlayDoubleActivity.class);
        intent.putExtra("intent_video_path", getIntent().getStringExtra("intent_video_path"));
        intent.putExtra("intent_res_name", getIntent().getStringExtra("intent_res_name"));
        intent.putExtra("intent_screen_status", 2);
        intent.putExtra("intent_screen_from", getIntent().getIntExtra("intent_screen_from", 0));
        intent.putExtra("intent_gyroscope_status", true);
        intent.putExtra("intent_vv_report", false);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }
}
