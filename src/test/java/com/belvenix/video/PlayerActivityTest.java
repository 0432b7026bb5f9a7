package com.belvenix.video;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.belvenix.AppTestRunner;
import com.belvenix.player.PlayerActivity;
import com.belvenix.shakeshake.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class PlayerActivityTest {
    static final String URL = "http://live.tv-portal.example:8080/vod/news-1.mp4";

    @Test
    public void playsTheFirstAddressAndPausesFromTheControlBar() throws Exception {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(60000, 10));
        Intent intent = new Intent().putExtra("VIDEO_TYPE", 3).putExtra("title", "新闻")
                .putStringArrayListExtra("playlist", new ArrayList<>(Arrays.asList(URL)));
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        for (int i = 0; i < 20 && !activity.playerView.mVV.isPlaying(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        assertTrue(activity.playerView.mVV.isPlaying());

        activity.playerView.findViewById(R.id.play_btn).performClick();
        assertFalse(activity.playerView.mVV.isPlaying());
    }
}
