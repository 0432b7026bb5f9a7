package com.belvenix.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvenix.report.media.AudioPlayer;
import com.belvenix.report.ui.component.imagechooser.ImgFileListActivity;
import com.belvenix.report.ui.component.imagechooser.ImgsActivity;
import com.belvenix.shakeshake.R;
import com.belvenix.shakeshake.RecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(com.belvenix.AppTestRunner.class)
@Config(application = Application.class)
public class ReportMediaTest {

    @Test
    public void voiceClipComesBackWithItsLength() {
        RecordActivity noCard = Robolectric.setupActivity(RecordActivity.class);
        noCard.findViewById(R.id.btn_start).performClick();
        assertEquals(View.VISIBLE, noCard.findViewById(R.id.btn_start).getVisibility());
        assertFalse(((Handler) ReflectionHelpers.getField(noCard, "timerHandler")).hasMessages(1));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        RecordActivity record = Robolectric.setupActivity(RecordActivity.class);
        record.findViewById(R.id.btn_start).performClick();
        ShadowLooper.idleMainLooper(7, java.util.concurrent.TimeUnit.SECONDS);
        record.findViewById(R.id.btn_stop).performClick();

        Intent result = shadowOf(record).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(record).getResultCode());
        assertTrue(result.getIntExtra("time", 0) >= 6);
        assertTrue(new File(result.getStringExtra("audioname")).exists());
    }

    @Test
    public void leavingTheRecorderOrThePlayerReleasesThem() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ActivityController<RecordActivity> record = Robolectric.buildActivity(RecordActivity.class).setup();
        record.get().findViewById(R.id.btn_start).performClick();
        MediaRecorder recorder = ReflectionHelpers.getField(record.get(), "recorder");
        record.get().onBackPressed();
        record.pause().stop().destroy();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
        assertFalse(((Handler) ReflectionHelpers.getField(record.get(), "timerHandler")).hasMessages(1));

        String url = "http://report.example/audio/1.amr";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ActivityController<AudioPlayer> audio = Robolectric.buildActivity(AudioPlayer.class,
                new Intent().putExtra("url", url)).setup();
        ShadowLooper.idleMainLooper();
        MediaPlayer player = ReflectionHelpers.getField(audio.get(), "mediaPlayer");
        assertTrue(player.isPlaying());
        audio.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void chooserReturnsThePicturesPickedInAFolder() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        dir.mkdirs();
        for (String name : new String[]{"a.jpg", "b.jpg", "c.jpg"}) {
            new FileOutputStream(new File(dir, name)).close();
        }
        PausedExecutorService walker = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(walker);
        ImgFileListActivity folders = Robolectric.buildActivity(ImgFileListActivity.class,
                new Intent().putExtra("maxCount", 2)).setup().get();
        ListView list = folders.findViewById(R.id.rpt_imgs_folders);
        assertNull(list.getAdapter());
        walker.runAll();
        ShadowLooper.idleMainLooper();
        shadowOf(list).performItemClick(0);
        Intent open = shadowOf(folders).getNextStartedActivityForResult().intent;

        ImgsActivity grid = Robolectric.buildActivity(ImgsActivity.class, open).setup().get();
        GridView gridView = grid.findViewById(R.id.rpt_imgs_gridview);
        shadowOf(gridView).populateItems();
        for (int i = 0; i < 3; i++) {
            gridView.getChildAt(i).performClick();
        }
        assertEquals("已选择(2)张", ((TextView) grid.findViewById(R.id.rpt_imgs_count)).getText().toString());
        grid.findViewById(R.id.rpt_imgs_send).performClick();

        Intent picked = shadowOf(grid).getResultIntent();
        assertEquals(2, picked.getStringArrayListExtra("files").size());
        assertTrue(picked.getStringArrayListExtra("files").get(0).startsWith(dir.getPath()));
    }
}
