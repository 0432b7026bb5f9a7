package com.belvenix.shake;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.hardware.Sensor;
import android.widget.ListView;
import android.widget.TextView;

import com.belvenix.AppTestRunner;
import com.belvenix.shakeshake.AdvertisementPresentActivity;
import com.belvenix.shakeshake.AdvertisementShakeActivity;
import com.belvenix.shakeshake.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubserver.ShakeApi;

@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class AdShakeTest {
    @Test
    public void adShakeScoresAndItsTaskOpensThePrizes() throws Exception {
        Games.login(6001);
        ActivityController<AdvertisementShakeActivity> controller = Robolectric.buildActivity(AdvertisementShakeActivity.class).create();
        AdvertisementShakeActivity activity = controller.get();
        Sensor sensor = Games.addAccelerometer(activity);
        controller.start().resume().visible();
        ListView tasks = activity.findViewById(R.id.shake_task_list);
        Games.await(() -> tasks.getCount() > 0);

        Games.shake(activity, sensor);
        TextView result = activity.findViewById(R.id.shake_result);
        Games.await(() -> result.length() > 0);
        int total = ShakeApi.points.get("6001");
        assertEquals(activity.getString(R.string.shake_score_result, total, total), result.getText().toString());

        tasks.performItemClick(null, 1, 1);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        AdvertisementPresentActivity present = Robolectric.buildActivity(AdvertisementPresentActivity.class, detail).setup().get();
        ListView prizes = present.findViewById(R.id.shake_task_list);
        Games.await(() -> prizes.getCount() > 0);
        assertEquals("一等奖 开业礼包 x20", prizes.getItemAtPosition(0));
    }
}
