package com.belvenix.services;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belvenix.util.UserPrefs;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

/** What the service tests share: a login as the login code keeps it, and waiting for the server. */
final class Wait {
    private Wait() {
    }

    static void login(int uid) {
        UserPrefs.setLoginState(RuntimeEnvironment.getApplication(), uid);
        UserPrefs.setUserName(RuntimeEnvironment.getApplication(), "138" + uid);
    }

    static void until(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 400 && !condition.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
