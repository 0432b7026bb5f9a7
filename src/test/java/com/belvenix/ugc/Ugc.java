package com.belvenix.ugc;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.belvenix.util.AppPrefs;
import com.belvenix.util.ToastUtil;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

/** What the UGC tests share: a logged-in user as the login code leaves it in prefs, drafts, waiting. */
final class Ugc {
    private Ugc() {
    }

    static void login(Context context, int cutvUid) {
        AppPrefs.setLoginState(context, 1);
        AppPrefs.setCutvUid(context, cutvUid);
        AppPrefs.setNickName(context, "user" + cutvUid);
    }

    /** The draft folder the upload form reads (cflag "dspd"), emptied, with the given files of the given sizes. */
    static String drafts(Object... namesAndSizes) throws IOException {
        File dir = new File(ToastUtil.baseDir + "/ugc/dspd/");
        dir.mkdirs();
        for (File f : dir.listFiles()) {
            f.delete();
        }
        for (int i = 0; i < namesAndSizes.length; i += 2) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, (String) namesAndSizes[i]))) {
                out.write(new byte[(Integer) namesAndSizes[i + 1]]);
            }
        }
        return dir.getPath() + "/";
    }

    static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    /** Runs the main looper until the condition holds (background tasks and the server run meanwhile). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 2000; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(5);
        }
    }
}
