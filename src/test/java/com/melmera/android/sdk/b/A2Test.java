package com.melmera.android.sdk.b;

import static org.junit.Assert.assertFalse;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(com.belvenix.AppTestRunner.class)
@Config(application = Application.class)
public class A2Test {

    @Test
    public void withoutTheNativeLibraryAccelerationStaysOff() {
        Application app = RuntimeEnvironment.getApplication();
        a_2.a(app).a(65588);
        assertFalse(a_2.a(app).b());
        a_2.a(app).a();
    }
}
