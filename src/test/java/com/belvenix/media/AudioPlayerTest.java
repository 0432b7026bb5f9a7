package com.belvenix.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.ImageView;

import com.belvenix.AppTestRunner;
import com.belvenix.player.AudioPlayerActivity;
import com.belvenix.service.AudioService;
import com.belvenix.shakeshake.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(AppTestRunner.class)
public class AudioPlayerTest {

    @Test
    public void playAndPauseGoOverLocalBroadcastsToTheMediaPlayer() {
        String url = "http://live.tv-portal.example:8080/radio/fm1.m3u8";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioPlayerActivity.class)
                .putExtra("title", "FM 1").putStringArrayListExtra("audio_list", new ArrayList<>(Collections.singletonList(url)));
        AudioPlayerActivity activity = Robolectric.buildActivity(AudioPlayerActivity.class, intent).setup().get();
        AudioService service = Robolectric.buildService(AudioService.class, shadowOf(activity).getNextStartedService())
                .create().startCommand(0, 1).get();
        MediaPlayer player = ReflectionHelpers.getField(ReflectionHelpers.getField(service, "player"), "player");
        ImageView play = activity.findViewById(R.id.iv_audio_play);

        play.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(player.isPlaying());
        assertEquals(R.drawable.ic_audio_pause, shadowOf(play.getDrawable()).getCreatedFromResId());

        play.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(player.isPlaying());
        assertEquals(R.drawable.ic_audio_play, shadowOf(play.getDrawable()).getCreatedFromResId());
    }
}
