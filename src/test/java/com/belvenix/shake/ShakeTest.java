package com.belvenix.shake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.hardware.Sensor;
import android.widget.TextView;

import com.belvenix.AppTestRunner;
import com.belvenix.shakeshake.R;
import com.belvenix.shakeshake.ShakeActivity;
import com.belvenix.user.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubserver.ShakeApi;

@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class ShakeTest {
    @Test
    public void shakeEarnsThePointsTheServerCounts() throws Exception {
        Games.login(4711);
        ActivityController<ShakeActivity> controller = Robolectric.buildActivity(ShakeActivity.class).create();
        ShakeActivity activity = controller.get();
        Sensor sensor = Games.addAccelerometer(activity);
        controller.start().resume().visible();
        TextView result = activity.findViewById(R.id.shake_result);

        Games.shake(activity, sensor);
        Games.await(() -> result.length() > 0);

        int total = ShakeApi.points.get("4711");
        assertEquals(activity.getString(R.string.shake_score_result, total, total), result.getText().toString());
    }

    @Test
    public void shakeWhenLoggedOutOpensLogin() throws Exception {
        Games.login(-1);
        ActivityController<ShakeActivity> controller = Robolectric.buildActivity(ShakeActivity.class).create();
        ShakeActivity activity = controller.get();
        Sensor sensor = Games.addAccelerometer(activity);
        controller.start().resume().visible();

        Games.shake(activity, sensor);
        Games.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(ShakeApi.points.get("-1"));
    }
}
