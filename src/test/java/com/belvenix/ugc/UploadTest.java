package com.belvenix.ugc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.belvenix.AppTestRunner;
import com.belvenix.myfragment.PublishActivity;
import com.belvenix.shakeshake.BreakActivity;
import com.belvenix.shakeshake.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;

import stubserver.State;

@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class UploadTest {
    @Test
    public void exposureDeskPublishesTwoPicturesAndAVoiceClip() throws Exception {
        BreakActivity desk = Robolectric.buildActivity(BreakActivity.class).setup().get();
        ListView page = ((PullToRefreshListView) desk.findViewById(R.id.pull_ugc_list)).getRefreshableView();
        Ugc.await(() -> page.getAdapter().getCount() > 0);
        desk.findViewById(R.id.buttonright).performClick();
        assertEquals(PublishActivity.class.getName(), shadowOf(desk).getNextStartedActivity().getComponent().getClassName());

        FragmentActivity activity = start(7001, "1.jpg", 2000, "2.jpg", 3000, "voice.amr", 1500);
        assertEquals(2, ((LinearLayout) activity.findViewById(R.id.ll_picture)).getChildCount());
        ((EditText) activity.findViewById(R.id.editTextTitle)).setText("桥下垃圾");
        ((EditText) activity.findViewById(R.id.editTextContent)).setText("桥下堆了很多垃圾");
        confirm(activity);
        Ugc.await(() -> mine("7001") != null);

        Map<String, Object> post = mine("7001");
        assertEquals("桥下垃圾", post.get("subject"));
        assertEquals(2, ((List<?>) post.get("image")).size());
        assertEquals(1, ((List<?>) post.get("audio")).size());
    }

    @Test
    public void uploadCancelledMidwaySendsNothing() throws Exception {
        FragmentActivity activity = start(7002, "big.jpg", 256 << 20);
        int uploads = State.list("uploads").size();
        confirm(activity);
        Ugc.await(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog && ((ProgressDialog) ShadowDialog.getLatestDialog()).getProgress() > 0);
        ((ProgressDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        Ugc.await(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        Thread.sleep(300);

        assertTrue(mine("7002") == null);
        assertEquals(uploads, State.list("uploads").size());
    }

    static FragmentActivity start(int uid, Object... drafts) throws Exception {
        Ugc.drafts(drafts);
        Ugc.login(RuntimeEnvironment.getApplication(), uid);
        return Robolectric.buildActivity(PublishActivity.class).setup().get();
    }

    static void confirm(FragmentActivity activity) {
        activity.findViewById(R.id.buttonSend).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    static Map<String, Object> mine(String uid) {
        synchronized (State.list("ugc")) {
            for (Map<String, Object> p : State.list("ugc")) {
                if (uid.equals(p.get("uid"))) {
                    return p;
                }
            }
        }
        return null;
    }
}
