package com.mj.sdk.playsdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.mj.sdk.playsdk.view.MJVideoPlayView;

/**
 * Full screen (screen status 1) or double screen (2) video player. It takes the half-screen player's
 * position, play and gyroscope state from the intent and gives the position and play state back.
 */
public class VideoPlayActivity extends Activity {
    MJVideoPlayView playView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        Intent intent = getIntent();
        int screenStatus = intent.getIntExtra("intent_screen_status", 1);
        playView = new MJVideoPlayView(this);
        setContentView(playView);
        playView.setCanVVReport(intent.getBooleanExtra("intent_vv_report", true));
        playView.setScreenStatus(screenStatus);
        playView.setDoubleScreen(screenStatus == 2);
        playView.setCurrentPosition(intent.getIntExtra("intent_current_position", 0));
        playView.setPlayStatus(intent.getIntExtra("intent_play_status", 0));
        playView.setGyroscopeEnable(intent.getBooleanExtra("intent_gyroscope_status", true));
        playView.loadVideoWithLive(intent.getStringExtra("intent_video_path"), intent.getStringExtra("intent_res_name"),
                intent.getBooleanExtra("intent_islive", false));
    }

    @Override
    protected void onStart() {
        super.onStart();
        playView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        playView.onResume();
    }

    @Override
    protected void onPause() {
        playView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        playView.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        playView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void finish() {
        Intent result = new Intent();
        result.putExtra("intent_current_position", playView.getCurrentPosition());
        result.putExtra("intent_play_status", playView.getPlayStatus());
        setResult(RESULT_OK, result);
        super.finish();
    }
}
