package com.belvenix.ugc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.EditText;

import com.belvenix.AppTestRunner;
import com.belvenix.http.HttpHelper;
import com.belvenix.shakeshake.AboutActivity;
import com.belvenix.shakeshake.FeedBackActivity;
import com.belvenix.shakeshake.R;
import com.belvenix.user.activity.UserManager;
import com.belvenix.util.AnalyticsUtil;
import com.belvenix.util.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;
import java.util.Map;

import stubserver.State;

@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class FeedbackTest {
    @Test
    public void sendsFeedbackWithTwoPictures() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HttpHelper.init(app);
        UserManager.init(app);
        AnalyticsUtil.initSdk(app);
        AppPrefs.setAccessToken(app, "feedback-user-token");
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        for (int picture = 0; picture < 2; picture++) {
            Thread.sleep(2); // a picture is named by the time it is added
            activity.findViewById(R.id.imageViewAddPic).performClick();
            ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
            Intent pick = shadowOf(activity).getNextStartedActivity();
            shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(new File(CommentTest.photo()))));
        }
        ((EditText) activity.findViewById(R.id.editTextTitle)).setText("13800138000");
        ((EditText) activity.findViewById(R.id.editTextContent)).setText("希望增加夜间模式");
        int sent = State.list("feedbacks").size();
        activity.findViewById(R.id.buttonSend).performClick();
        Ugc.await(activity::isFinishing);

        Map<String, Object> feedback = State.list("feedbacks").get(sent);
        assertEquals("希望增加夜间模式", feedback.get("description"));
        assertEquals(2, ((List<?>) feedback.get("resourceList")).size());
    }

    @Test
    public void aboutLoadsItsPage() {
        AnalyticsUtil.initSdk(RuntimeEnvironment.getApplication());
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("http://app.example/plugin.php?id=shake_app:api_get_about_by_flag&cflag=dspd",
                shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
