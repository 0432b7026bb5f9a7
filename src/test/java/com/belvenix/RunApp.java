package com.belvenix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app the way Android does and prints what each screen shows (the README's start command):
 * the manifest's Application, then the launcher, or -Dapp.activity with -Dapp.extras="k=v&n:int=5",
 * then each screen the app opens itself. -Dapp.wait is how long (ms) a screen runs before it is shown.
 * Not a test of its own: surefire's default includes don't match this name.
 */
@RunWith(AppTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("APP application " + app.getClass().getName());
        String name = System.getProperty("app.activity", "");
        Intent intent = name.isEmpty() ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent(app, Class.forName(name));
        for (String pair : System.getProperty("app.extras", "").split("&")) {
            if (pair.contains("=")) {
                String key = pair.substring(0, pair.indexOf('=')), value = pair.substring(pair.indexOf('=') + 1);
                if (key.endsWith(":int")) intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
                else if (key.endsWith(":long")) intent.putExtra(key.substring(0, key.length() - 5), Long.parseLong(value));
                else if (key.endsWith(":boolean")) intent.putExtra(key.substring(0, key.length() - 8), Boolean.parseBoolean(value));
                else intent.putExtra(key, value);
            }
        }
        long wait = Long.getLong("app.wait", 5000);
        for (int screen = 0; intent != null && screen < 4; screen++) {
            System.out.println("APP start " + intent);
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            Intent next = null;
            for (long end = System.currentTimeMillis() + wait; next == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
                ShadowLooper.idleMainLooper();
                next = shadowOf(activity).getNextStartedActivity();
            }
            ShadowLooper.idleMainLooper();
            System.out.println("APP screen " + activity.getClass().getName() + " title='" + activity.getTitle() + "'");
            print(activity.findViewById(android.R.id.content), "  ");
            if (ShadowToast.getTextOfLatestToast() != null) System.out.println("APP toast '" + ShadowToast.getTextOfLatestToast() + "'");
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("APP dialog");
                print(dialog.getWindow().getDecorView(), "  ");
            }
            if (next != null) System.out.println("APP next activity " + next.getComponent().getClassName());
            intent = next != null && next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName()) ? next : null;
        }
    }

    private static void print(View view, String indent) {
        if (view == null || view.getVisibility() == View.GONE) return;
        String id = "";
        try {
            if (view.getId() > 0) id = " @id/" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException ignored) {
        }
        String text = view instanceof TextView && ((TextView) view).getText().length() > 0 ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println("APP " + indent + view.getClass().getSimpleName() + id
                + (view.getVisibility() == View.INVISIBLE ? " [invisible]" : "") + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
