package com.belvenix.media;

import android.app.Activity;
import android.content.Intent;

import com.belvenix.AppTestRunner;
import com.belvenix.util.IntentLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class FollowsTest {

    @Test
    public void myAttentionAndMySubscriptionsListTheFollowedItems() throws Exception {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        IntentLauncher.startAttentionActivity(app, 4);
        shows(app, "城市观察");
        IntentLauncher.startFollowsActivity(app, 1);
        shows(app, "城市马拉松直播");
    }

    private static void shows(Activity app, String shown) throws Exception {
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        Screens.waitFor(() -> Screens.text(screen.findViewById(android.R.id.content), shown));
    }
}
