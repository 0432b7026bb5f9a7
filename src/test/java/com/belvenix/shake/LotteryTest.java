package com.belvenix.shake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.LocalActivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.belvenix.AppTestRunner;
import com.belvenix.mywidgets.NoScrollViewPager;
import com.belvenix.mywidgets.ScratchTextView;
import com.belvenix.shakeshake.LotteryActivity;
import com.belvenix.shakeshake.NativeWheelActivity;
import com.belvenix.shakeshake.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import stubserver.State;

@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class LotteryTest {
    static String lastPrize(String uid) {
        List<Map<String, Object>> draws = State.list("lotteryDraws");
        Map<String, Object> last = draws.get(draws.size() - 1);
        assertEquals(uid, last.get("uid"));
        return String.valueOf(last.get("prize"));
    }

    static long draws(String uid) {
        return State.list("lotteryDraws").stream().filter(d -> uid.equals(d.get("uid"))).count();
    }

    @Test
    public void wheelStopsOnThePrizeTheServerDrew() throws Exception {
        Games.login(5001);
        NativeWheelActivity activity = Robolectric.buildActivity(NativeWheelActivity.class).setup().get();
        TextView rules = activity.findViewById(R.id.shake_result);
        Games.await(() -> rules.length() > 0);

        activity.findViewById(R.id.wheel_start).performClick();

        String shown = Games.popupText();
        assertTrue(shown, shown.contains(lastPrize("5001")));
    }

    @Test
    public void wheelRefusesDrawsPastTheDailyLimit() throws Exception {
        Games.login(5003);
        NativeWheelActivity activity = Robolectric.buildActivity(NativeWheelActivity.class).setup().get();
        for (int i = 1; i <= 3; i++) {
            int drawn = i;
            activity.findViewById(R.id.wheel_start).performClick();
            Games.await(() -> draws("5003") == drawn);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        }

        activity.findViewById(R.id.wheel_start).performClick();
        Games.await(() -> ShadowToast.getLatestToast() != null);

        assertEquals("今天的抽奖次数已用完，明天再来吧！", ShadowToast.getTextOfLatestToast());
        assertEquals(3, draws("5003"));
    }

    @Test
    public void lotteryOpensOnTheWheelAndItsScratchTabShowsThePrizeTheServerDrew() throws Exception {
        Games.login(5002);
        ActivityController<LotteryActivity> lottery = Robolectric.buildActivity(LotteryActivity.class).setup();
        LotteryActivity activity = lottery.get();
        NoScrollViewPager pager = activity.findViewById(R.id.vp_sc);
        assertEquals(0, pager.getCurrentItem());
        assertNotNull(pager.getChildAt(0).findViewById(R.id.wheel_start));

        activity.findViewById(R.id.btn_sc_title2).performClick();
        assertEquals(1, pager.getCurrentItem());
        ScratchTextView card = pager.getChildAt(1).findViewById(R.id.scratch_card);
        long t = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        Games.await(() -> card.length() > 0);

        for (int y = 0; y < card.getHeight(); y += 8) {
            for (int x = 0; x < card.getWidth(); x += 8) {
                card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
            }
        }

        String prize = lastPrize("5002");
        assertEquals(prize, card.getText().toString());
        assertTrue(Games.popupText().contains(prize));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(prize, card.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("", card.getText().toString());

        Activity scratch = ((LocalActivityManager) ReflectionHelpers.getField(activity, "activityManager")).getActivity("B");
        activity.finish();
        lottery.destroy();
        assertTrue(scratch.isDestroyed());
    }
}
