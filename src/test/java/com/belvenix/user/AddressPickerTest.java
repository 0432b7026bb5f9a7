package com.belvenix.user;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.belvenix.AppTestRunner;
import com.belvenix.shakeshake.AddressActivity;
import com.belvenix.shakeshake.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class AddressPickerTest {
    @Test
    public void picksProvinceCityAndDistrict() {
        AddressActivity activity = Robolectric.buildActivity(AddressActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_address);
        for (int level = 0; level < 3; level++) {
            list.performItemClick(null, 0, 0);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("广东省深圳市福田区", ((TextView) activity.findViewById(R.id.tv_address)).getText().toString());

        activity.findViewById(R.id.buttonright).performClick();
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(1, result.getIntExtra("pid", 0));
    }
}
