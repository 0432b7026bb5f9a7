package com.belvenix.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.belvenix.AppTestRunner;
import com.belvenix.myfragment.FrameActivity;
import com.belvenix.shakeshake.R;
import com.belvenix.view.NoScrollerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class MediaTabTest {

    @Test
    public void mediaTabSwitchesCatalogsAndOpensALiveActivity() throws Exception {
        FrameActivity host = Robolectric.buildActivity(FrameActivity.class).setup().get();
        host.onClickTvBtn();
        View screen = host.findViewById(android.R.id.content);
        Screens.waitFor(() -> Screens.text(screen, "体育")).performClick();
        assertEquals(3, ((NoScrollerView) host.findViewById(R.id.media_svp)).getCurrentItem());

        View row = Screens.waitFor(() -> Screens.text(screen, "足球联赛决赛回看"));
        while (!(row.getParent() instanceof ListView)) row = (View) row.getParent();
        ListView list = (ListView) row.getParent();
        list.performItemClick(row, list.getPositionForView(row), 0);
        assertNotNull(shadowOf(host).getNextStartedActivity());
    }
}
