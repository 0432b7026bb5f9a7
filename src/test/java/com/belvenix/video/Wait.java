package com.belvenix.video;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import com.belvenix.player.PlayerActivity;

/** Runs the main looper while background tasks and the player work, until the condition holds. */
final class Wait {
    static void until(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Starts the player the intent names, with its first address known to MediaPlayer, until it plays. */
    static PlayerActivity play(Intent intent) {
        String url = intent.getStringArrayListExtra("playlist").get(0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 10));
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        until(() -> player.playerView.mVV.isPlaying());
        return player;
    }
}
