package com.belvenix.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.belvenix.AppTestRunner;
import com.belvenix.player.PlayerActivity;
import com.belvenix.shakeshake.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class PlayerActivityTest {
    @Test
    public void playsTheFirstAddressAndPausesFromTheControlBar() {
        Intent intent = new Intent().putExtra("VIDEO_TYPE", 3).putExtra("title", "新闻")
                .putStringArrayListExtra("playlist", new ArrayList<>(Arrays.asList("http://stream.example/vod/news-1.mp4")));
        PlayerActivity activity = Wait.play(intent);
        assertEquals(View.VISIBLE, activity.playerView.findViewById(R.id.media_progress).getVisibility());

        activity.playerView.findViewById(R.id.play_btn).performClick();
        assertFalse(activity.playerView.mVV.isPlaying());
    }
}
