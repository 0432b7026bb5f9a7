package com.jalvarix.viewcore;

import com.cyveto.mojing.MojingSurfaceView;
import com.cyveto.mojing.MojingVrActivity;

/** An activity whose content is the Mojing GL surface; views render into it. */
public class BaseViewActivity extends MojingVrActivity {
    public MojingSurfaceView getRootView() {
        return getSurfaceView();
    }
}
