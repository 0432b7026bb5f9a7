package com.belvenix.media;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.belvenix.AppTestRunner;
import com.belvenix.player.AudioPlayerActivity;
import com.belvenix.shakeshake.R;
import com.belvenix.shakeshake.RadioActivity;
import com.belvenix.util.IntentLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class RadioTest {

    @Test
    public void aRadioChannelPlaysInTheAudioPlayer() throws Exception {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        IntentLauncher.startRadioActivity(app, "501", "新闻广播");
        RadioActivity radio = Robolectric.buildActivity(RadioActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        Screens.waitFor(() -> Screens.text(radio.findViewById(android.R.id.content), "早间新闻"));
        GridView grid = Screens.waitFor(() -> {
            GridView g = radio.findViewById(R.id.gridView);
            return g != null && g.getAdapter() != null ? g : null;
        });
        Intent player = Screens.waitFor(() -> {
            grid.performItemClick(null, 0, 0);
            return shadowOf(app).getNextStartedActivity();
        });
        assertEquals(AudioPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("http://live.tv-portal.example:8080/radio/fm899.m3u8", player.getStringArrayListExtra("audio_list").get(0));
    }
}
