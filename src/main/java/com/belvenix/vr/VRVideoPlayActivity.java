package com.belvenix.vr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belvenix.shakeshake.R;
import com.mj.sdk.playsdk.view.MJVideoPlayView;

/** VR player: the play SDK's view plays the extras "url" and "name"; the close button leaves. */
public class VRVideoPlayActivity extends Activity {
    MJVideoPlayView playView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vr_video_play);
        playView = (MJVideoPlayView) findViewById(R.id.vr_play_view);
        findViewById(R.id.vr_close).setOnClickListener(new CloseClickListener(this));
        playView.loadVideo(getIntent().getStringExtra("url"), getIntent().getStringExtra("name"));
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10 && data != null) {
            playView.setActivityResult(data);
        }
    }
}
