package com.belvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.GridView;

import com.belvenix.myfragment.FrameActivity;
import com.belvenix.myfragment.reporter.ReporterMainFragment;
import com.belvenix.shakeshake.MainActivity;
import com.belvenix.shakeshake.R;
import com.belvenix.view.NoScrollerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

@RunWith(AppTestRunner.class)
public class StartTest {

    @Test
    public void launcherCountsDownToTheTabHostWhoseMenuSwitchesTabs() throws Exception {
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (long end = System.currentTimeMillis() + 8000; !launcher.isFinishing() && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(launcher.isFinishing());
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(FrameActivity.class.getName(), next.getComponent().getClassName());

        FrameActivity host = Robolectric.buildActivity(FrameActivity.class, next).setup().get();
        GridView menu = (GridView) host.findViewById(R.id.gv_menu);
        assertEquals(3, menu.getAdapter().getCount());
        menu.performItemClick(menu.getAdapter().getView(2, null, menu), 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        NoScrollerView pager = (NoScrollerView) host.findViewById(R.id.viewpager_main);
        assertEquals(2, pager.getCurrentItem());
        boolean reporterShown = false;
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            reporterShown |= fragment instanceof ReporterMainFragment && fragment.isAdded();
        }
        assertTrue(reporterShown);

        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class);
        shadowOf(again.get()).setIsTaskRoot(false);
        assertTrue(again.create().get().isFinishing());
    }
}
