package com.belvenix.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import com.belvenix.AppTestRunner;
import com.belvenix.shakeshake.DemandActivity;
import com.belvenix.shakeshake.LiveActivity;
import com.belvenix.shakeshake.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class PlaceholderChannelsTest {
    @Test
    public void channelRowsOpenTheirStream() {
        DemandActivity demand = Robolectric.buildActivity(DemandActivity.class).setup().get();
        ListView channels = demand.findViewById(R.id.video_list);
        Wait.until(() -> channels.getAdapter() != null && channels.getAdapter().getCount() == 5);
        channels.performItemClick(null, 2, 2);
        Intent play = shadowOf(demand).getNextStartedActivity();
        assertEquals("video/*", play.getType());

        LiveActivity live = Robolectric.buildActivity(LiveActivity.class).setup().get();
        ((ListView) live.findViewById(R.id.video_list)).performItemClick(null, 0, 0);
        assertEquals("http://hls.example/live/channel/hls/stream_sd.m3u8", shadowOf(live).getNextStartedActivity().getDataString());
    }
}
