package com.belvenix.myfragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvenix.shakeshake.R;

/** Shortcuts: the VR video list and the portal page. */
public class ShortcutFragment extends Fragment {
    Activity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        LinearLayout shortcuts = new LinearLayout(activity);
        shortcuts.setOrientation(LinearLayout.VERTICAL);
        addShortcut(shortcuts, R.string.vr_title).setOnClickListener(new VrClickListener(this));
        addShortcut(shortcuts, R.string.shortcut_portal).setOnClickListener(new WebLinkClickListener2(this));
        return shortcuts;
    }

    private TextView addShortcut(LinearLayout shortcuts, int text) {
        TextView shortcut = new TextView(activity);
        shortcut.setText(text);
        shortcut.setPadding(24, 24, 24, 24);
        shortcuts.addView(shortcut);
        return shortcut;
    }
}
