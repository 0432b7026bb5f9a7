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
        IntentLauncher.startFollowsActivity(app, 1);
        for (String shown : new String[]{"城市观察", "城市马拉松直播"}) {
            Intent intent = shadowOf(app).getNextStartedActivity();
            Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            Screens.waitFor(() -> Screens.text(screen.findViewById(android.R.id.content), shown));
        }
    }
}
