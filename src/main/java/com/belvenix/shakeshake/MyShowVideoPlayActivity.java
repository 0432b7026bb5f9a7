package com.belvenix.shakeshake;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.cyberplayer.core.BVideoView;

/**
 * 秀视频播放：播放 intent 中的视频地址，上一个从头播放，下一个关闭
 */
public class MyShowVideoPlayActivity extends Activity {
	BVideoView videoView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_video);
		videoView = (BVideoView) findViewById(R.id.vp_video_view);
		findViewById(R.id.pre_btn).setOnClickListener(new VideoPlayPrevClickListener(this));
		findViewById(R.id.next_btn).setOnClickListener(new VideoPlayNextClickListener(this));
		videoView.setVideoPath(getIntent().getData().toString());
		videoView.start();
	}

	@Override
	protected void onDestroy() {
		videoView.stopPlayback();
		super.onDestroy();
	}
}
