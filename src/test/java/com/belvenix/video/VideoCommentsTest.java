package com.belvenix.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.cyberplayer.core.BVideoView;
import com.belvenix.AppTestRunner;
import com.belvenix.myfragment.VideoListFragment;
import com.belvenix.shakeshake.R;
import com.belvenix.shakeshake.VideoViewPlayingActivity;
import com.belvenix.util.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import stubserver.State;

@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class VideoCommentsTest {
    @Test
    public void playsVotesPagesAndReplies() {
        UserPrefs.setLoginState(RuntimeEnvironment.getApplication(), 4242);
        UserPrefs.setUserName(RuntimeEnvironment.getApplication(), "观众甲");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://hls.example/live/channel/hls/stream_sd.m3u8"),
                new ShadowMediaPlayer.MediaInfo(60000, 10));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VideoListFragment videos = new VideoListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, videos).commitNow();
        ListView list = (ListView) videos.getView();
        Wait.until(() -> list.getAdapter().getCount() > 0);
        list.performItemClick(null, 0, 0);
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(VideoViewPlayingActivity.class.getName(), open.getComponent().getClassName());
        VideoViewPlayingActivity activity = Robolectric.buildActivity(VideoViewPlayingActivity.class, open).setup().get();
        BVideoView video = activity.findViewById(R.id.vp_video_view);
        ListView comments = activity.findViewById(R.id.new_comment_list);
        Wait.until(() -> video.isPlaying() && comments.getAdapter().getCount() == 10);
        BVideoView notStarted = new BVideoView(activity);
        notStarted.setIsShowSubtitle(false);
        notStarted.setSubtitleColor(0xFFFFFF00);
        notStarted.setSubtitleFontScale(1.5);
        notStarted.setSubtitleAlignMethod(1);
        notStarted.manualSyncSubtitle(2000);

        View controller = activity.findViewById(R.id.vp_controller);
        int shown = controller.getVisibility();
        activity.findViewById(R.id.ll_video).performClick();
        assertEquals(shown == View.VISIBLE ? View.GONE : View.VISIBLE, controller.getVisibility());
        activity.findViewById(R.id.full_tv).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.title).getVisibility());

        Map<String, Object> votes = State.list("videoVotes").get(0);
        long praised = ((Number) votes.get("zan")).longValue() + 1;
        activity.findViewById(R.id.vp_praise).performClick();
        Wait.until(() -> ((Number) votes.get("zan")).longValue() == praised);

        ((EditText) activity.findViewById(R.id.edit_comment)).setText("好看");
        activity.findViewById(R.id.comment_send).performClick();
        Wait.until(() -> comments.getAdapter().getCount() > 0
                && "好看".equals(((com.belvenix.response.CommentData) comments.getAdapter().getItem(0)).content));
        assertTrue(State.list("videoComments").stream().anyMatch(c -> "4242".equals(c.get("uid"))));
    }

    @Test
    public void hardwareDecodingKeepingItsLastFramePlaysAgainOnTheKeptSurface() {
        String url = "http://hls.example/live/channel/hls/stream_hd.m3u8";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 10));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BVideoView video = new BVideoView(activity);
        activity.setContentView(video);
        video.setDecodeMode(BVideoView.DECODE_HW);
        video.setRetainLastFrame(true);
        video.setVideoPath(url);
        video.start();
        ShadowLooper.idleMainLooper();
        video.surfaceCreated(null);
        Wait.until(video::isPlaying);
        video.stopPlayback();
        Wait.until(() -> !video.isPlaying() && ReflectionHelpers.getField(video, "mPlayer") == null);
        video.start();
        Wait.until(video::isPlaying);
    }
}
