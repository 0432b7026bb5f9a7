// Stand-in for the (obfuscated) SystemBarTint helper: a(true)/b(true) put a tint view behind a translucent status/navigation bar.
package com.f.a;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class a_2 {
    private static final int TINT = 0x99000000;
    private final Activity activity;
    private View statusView;
    private View navigationView;

    public a_2(Activity activity) {
        this.activity = activity;
    }

    /** Status bar tint on/off. */
    public void a(boolean enabled) {
        statusView = tint(statusView, enabled, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, "status_bar_height", Gravity.TOP);
    }

    /** Navigation bar tint on/off. */
    public void b(boolean enabled) {
        navigationView = tint(navigationView, enabled, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, "navigation_bar_height", Gravity.BOTTOM);
    }

    private View tint(View view, boolean enabled, int flag, String heightName, int gravity) {
        Window window = activity.getWindow();
        if ((window.getAttributes().flags & flag) == 0) return view;
        if (view == null && enabled) {
            int id = activity.getResources().getIdentifier(heightName, "dimen", "android");
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0, gravity);
            view = new View(activity);
            view.setBackgroundColor(TINT);
            ((ViewGroup) window.getDecorView()).addView(view, params);
        }
        if (view != null) view.setVisibility(enabled ? View.VISIBLE : View.GONE);
        return view;
    }
}
