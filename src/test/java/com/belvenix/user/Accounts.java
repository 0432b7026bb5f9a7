package com.belvenix.user;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.belvenix.shakeshake.R;
import com.belvenix.user.activity.LoginActivity;
import com.belvenix.user.activity.UserManager;
import com.belvenix.util.AppPrefs;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stubserver.State;

/** Drives the account screens against the server stand-in; each test starts with this run's Application in UserManager. */
public abstract class Accounts {
    private static int numbers;

    @Before
    public void freshUserManager() throws Exception {
        Field instance = UserManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        UserManager.init(RuntimeEnvironment.getApplication());
    }

    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) return;
        }
        throw new AssertionError("not done in time");
    }

    static String newNumber() {
        return String.format("139%04d%04d", System.nanoTime() % 10000, ++numbers);
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** A user the server already has, with this password. */
    static State.Account user(String password) {
        State.Account u = State.newAccount(State.users, null);
        u.mobile = newNumber();
        u.password = password;
        u.info.put("nickName", u.mobile);
        return u;
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Logs in on the login screen with the mobile and the password or SMS code, as typed. */
    static LoginActivity login(String mobile, String codeOrPassword) {
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.et_mobile, mobile);
        type(login, R.id.et_sms_code, codeOrPassword);
        login.findViewById(R.id.btn_common).performClick();
        return login;
    }

    /** Logged in, with the CUTV account the profile screens need. */
    static State.Account loggedIn() throws InterruptedException {
        State.Account u = user("secret1");
        login(u.mobile, "secret1");
        waitUntil(() -> AppPrefs.getCutvUid(RuntimeEnvironment.getApplication()) > 0
                && u.mobile.equals(AppPrefs.getUserMobile(RuntimeEnvironment.getApplication())));
        return u;
    }
}
