package com.belvenix.player;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.t5player.T5PlayerView;
import com.belvenix.shakeshake.R;

import java.util.ArrayList;

/**
 * Video player: VIDEO_TYPE 1 is a live channel (no seek bar), other types play a recording. The first
 * address of "playlist" plays; the full-screen button turns the screen and hides the rest.
 */
public class PlayerActivity extends Activity implements View.OnClickListener {
    public T5PlayerView playerView;
    private int videoType;
    private ArrayList<String> playList;
    private String shareUrl;
    private String imageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        videoType = extras.getInt("VIDEO_TYPE", 3);
        playList = extras.getStringArrayList("playlist");
        shareUrl = extras.getString("shareurl");
        imageUrl = extras.getString("imageurl");
        ((TextView) findViewById(R.id.textviewtitle)).setText(extras.getString("title"));
        ((TextView) findViewById(R.id.tv_name)).setText(extras.getString("videotitle"));
        findViewById(R.id.buttonleft).setOnClickListener(this);
        playerView = (T5PlayerView) findViewById(R.id.t5_player_view);
        playerView.mController.setRootView((ViewGroup) findViewById(R.id.player_root));
        playerView.mController.setIsLive(videoType == 1);
        if (playList != null && !playList.isEmpty()) {
            playerView.playNext(playList.get(0));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.buttonleft) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return playerView.mController.onKeyEvent(event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (playerView.mVV.isPlaying()) {
            playerView.mVV.pause();
            playerView.mController.showPlayImage();
        }
    }

    @Override
    protected void onDestroy() {
        playerView.stop();
        super.onDestroy();
    }
}
