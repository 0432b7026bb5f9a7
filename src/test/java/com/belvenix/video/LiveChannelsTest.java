package com.belvenix.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.belvenix.AppTestRunner;
import com.belvenix.player.PlayerActivity;
import com.belvenix.shakeshake.MoreLiveActivity;
import com.belvenix.shakeshake.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class LiveChannelsTest {
    @Test
    public void liveChannelPlaysWithoutASeekBar() {
        MoreLiveActivity live = Robolectric.buildActivity(MoreLiveActivity.class).setup().get();
        ViewGroup container = live.findViewById(R.id.video_container);
        Wait.until(() -> OnDemandTest.withText(container, "综合频道") != null);
        OnDemandTest.withText(container, "综合频道").performClick();
        Wait.until(() -> shadowOf(live).peekNextStartedActivity() != null);
        Intent intent = shadowOf(live).getNextStartedActivity();
        assertEquals(1, intent.getIntExtra("VIDEO_TYPE", 0));
        assertEquals("http://live.tv-portal.example:8080/tv/1001.m3u8", intent.getStringArrayListExtra("playlist").get(0));

        PlayerActivity player = Wait.play(intent);
        assertEquals(View.GONE, player.playerView.findViewById(R.id.media_progress).getVisibility());
    }
}
