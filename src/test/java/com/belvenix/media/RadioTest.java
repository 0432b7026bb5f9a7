package com.belvenix.media;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.GridView;

import com.belvenix.AppTestRunner;
import com.belvenix.myfragment.FrameActivity;
import com.belvenix.player.AudioPlayerActivity;
import com.belvenix.shakeshake.R;
import com.belvenix.shakeshake.RadioActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class RadioTest {

    @Test
    public void theRadioButtonShowsTheStationsAndOnePlaysInTheAudioPlayer() throws Exception {
        Activity host = Robolectric.buildActivity(FrameActivity.class).setup().get();
        Intent open = Screens.waitFor(() -> {
            host.findViewById(R.id.iv_leftredio).performClick();
            Intent started = shadowOf(host).getNextStartedActivity();
            return started != null && !TextUtils.isEmpty(started.getStringExtra("redioid")) ? started : null;
        });
        RadioActivity radio = Robolectric.buildActivity(RadioActivity.class, open).setup().get();
        Screens.waitFor(() -> Screens.text(radio.findViewById(android.R.id.content), "早间新闻"));
        GridView grid = Screens.waitFor(() -> {
            GridView g = radio.findViewById(R.id.gridView);
            return g != null && g.getAdapter() != null ? g : null;
        });
        Intent player = Screens.waitFor(() -> {
            grid.performItemClick(null, 0, 0);
            return shadowOf(host).getNextStartedActivity();
        });
        assertEquals(AudioPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("http://live.tv-portal.example:8080/radio/fm899.m3u8", player.getStringArrayListExtra("audio_list").get(0));
    }
}
