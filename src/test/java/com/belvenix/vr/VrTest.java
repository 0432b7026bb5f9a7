package com.belvenix.vr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvenix.AppTestRunner;
import com.belvenix.shakeshake.MoreLiveActivity;
import com.belvenix.shakeshake.R;
import com.jalvarix.playersdk.widget.PanoramVideoPlayerView;
import com.jalvarix.sdk.device.SdkUtils;
import com.jalvarix.viewcore.player.PlayerState;
import com.jalvarix.viewcore.view.GLRootView;
import com.mj.sdk.playsdk.activity.MJGuideActivity;
import com.mj.sdk.playsdk.activity.VideoPlayDoubleActivity;
import com.mj.sdk.playsdk.download.DownMojingService;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import stubserver.State;

@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class VrTest {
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

    static View withText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof TextView && text.equals(((TextView) group.getChildAt(i)).getText().toString())) {
                return group.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void mojingDownloadWithoutADeclaredLengthIsInstalledWhenTheStreamEnds() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/down/", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(new byte[20000]);
            }
        });
        server.start();
        for (String left : new String[] {"mojing.apk", "mojing.download", "mojing.ranges"}) {
            new File(SdkUtils.getFilePath(left, "down")).delete();
        }
        try {
            Robolectric.buildService(DownMojingService.class, new Intent()
                    .putExtra("url", "http://localhost:" + server.getAddress().getPort() + "/down/mojing.apk")
                    .putExtra("name", "Mojing")).create().startCommand(0, 1);
            until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(20000, new File(install.getData().getPath()).length());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void vrEntryOpensThePagedListAndAVideo() throws Exception {
        MoreLiveActivity live = Robolectric.buildActivity(MoreLiveActivity.class).setup().get();
        ViewGroup container = live.findViewById(R.id.video_container);
        until(() -> withText(container, "VR视频") != null);
        withText(container, "VR视频").performClick();
        VRListActivity list = Robolectric.buildActivity(VRListActivity.class, shadowOf(live).getNextStartedActivity()).setup().get();
        ListView listView = list.findViewById(R.id.video_list);
        until(() -> listView.getAdapter().getCount() == 10);
        listView.setSelection(9);
        shadowOf(listView).populateItems();
        list.listView.setOnScrollListener(null);
        new ListScrollListener(list).onScrollStateChanged(listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        until(() -> list.videoList.size() == 12);
        new RefreshListener(list).onRefresh();
        until(() -> !list.isLoading && list.currentPage == 1 && list.videoList.size() == 10);
        listView.performItemClick(null, 1, 1);
        Intent play = shadowOf(list).getNextStartedActivity();
        assertEquals("VR全景 第2集", play.getStringExtra("name"));
        assertEquals("http://stream.example/vr/2.mp4", play.getStringExtra("url"));
    }

    static ActivityController<VRVideoPlayActivity> play() {
        ActivityController<VRVideoPlayActivity> controller = start(ConnectivityManager.TYPE_WIFI);
        until(() -> PlayerState.create().isPlaying());
        return controller;
    }

    /** Opens the player on the given network, its GL surface made before the SDK config arrives, until the video is prepared. */
    static ActivityController<VRVideoPlayActivity> start(int networkType) {
        String url = "http://stream.example/vr/1.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 10));
        Intent intent = new Intent().putExtra("url", url).putExtra("name", "VR全景 第1集");
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setNetworkInfo(networkType, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, networkType, 0, true, NetworkInfo.State.CONNECTED));
        int fetches = State.list("vrConfigFetches").size();
        ActivityController<VRVideoPlayActivity> controller = Robolectric.buildActivity(VRVideoPlayActivity.class, intent).setup();
        VRVideoPlayActivity player = controller.get();
        PanoramVideoPlayerView view = player.playView.getVideoPlayerView();
        ((GLRootView) view.getChildAt(0)).onSurfaceCreated(null, null);
        until(() -> State.list("vrConfigFetches").size() > fetches);
        until(() -> PlayerState.state == 2);
        return controller;
    }

    @Test
    public void playerFetchesTheSdkConfigAndPlaysOnTheSphere() {
        ActivityController<VRVideoPlayActivity> controller = play();
        assertEquals(View.VISIBLE, controller.get().playView.getVideoPlayerView().getVisibility());
        controller.get().findViewById(R.id.vr_close).performClick();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void glassesButtonGuidesIntoTheDoubleScreenPlayer() {
        ActivityController<VRVideoPlayActivity> controller = play();
        VRVideoPlayActivity player = controller.get();
        player.findViewById(R.id.mGlassesView).performClick();
        Intent guide = shadowOf(player).getNextStartedActivity();
        MJGuideActivity guideActivity = Robolectric.buildActivity(MJGuideActivity.class, guide).setup().get();
        until(() -> shadowOf(guideActivity).peekNextStartedActivity() != null);
        Intent twin = shadowOf(guideActivity).getNextStartedActivity();
        assertEquals(VideoPlayDoubleActivity.class.getName(), twin.getComponent().getClassName());
        assertEquals(2, twin.getIntExtra("intent_screen_status", 0));
        assertEquals("http://stream.example/vr/1.mp4", twin.getStringExtra("intent_video_path"));
        controller.pause().stop().destroy();
    }

    @Test
    public void onMobileDataThePlayerWaitsUntilTheUserGoesOn() {
        ActivityController<VRVideoPlayActivity> controller = start(ConnectivityManager.TYPE_MOBILE);
        VRVideoPlayActivity player = controller.get();
        assertEquals("您正在使用移动网络，这将产生费用", ((TextView) player.findViewById(R.id.mErrorPrompt)).getText().toString());
        assertTrue(!PlayerState.create().isPlaying());
        player.findViewById(R.id.mErrorRestart).performClick();
        until(() -> PlayerState.create().isPlaying());
        controller.pause().stop().destroy();
    }
}
