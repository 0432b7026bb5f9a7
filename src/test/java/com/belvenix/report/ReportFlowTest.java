package com.belvenix.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.belvenix.http.HttpHelper;
import com.belvenix.report.acitvity.ReportAcitvity;
import com.belvenix.shakeshake.R;
import com.belvenix.user.activity.UserManager;
import com.belvenix.util.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.State;

@RunWith(com.belvenix.AppTestRunner.class)
@Config(application = Application.class)
public class ReportFlowTest {
    State.Account user;

    /** Lets the main looper run until the condition holds (the answers come on the HTTP threads). */
    static boolean idleUntil(java.util.function.BooleanSupplier done, long ms) throws InterruptedException {
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; Thread.sleep(50)) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    static File file(String name, boolean picture) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), name);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            if (picture) {
                Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            } else {
                out.write(new byte[]{1, 2, 3});
            }
        }
        return f;
    }

    @Before
    public void logIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HttpHelper.init(app);
        com.belvenix.util.AnalyticsUtil.initSdk(app);
        java.lang.reflect.Field instance = UserManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        UserManager.init(app);
        user = State.newAccount(State.users, null);
        AppPrefs.setAccessToken(app, user.accessToken);
        AppPrefs.setUid(app, user.uid);
        AppPrefs.setCutvToken(app, "cutv-" + user.uid);
        AppPrefs.setCutvUid(app, 7);
        AppPrefs.setNickName(app, "小张");
    }

    /** Opens the picker row of the form and saves its first entry. */
    static void pick(ReportAcitvity form, int row) {
        ListView rows = form.findViewById(R.id.rpt_lv_tag_area);
        shadowOf(rows).performItemClick(row);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.rpt_btn_save).performClick();
    }

    @Test
    public void reportWithTwoPicturesAndAVoiceClipIsStored() throws Exception {
        String[] pictures = {file("DCIM/a.jpg", true).getPath(), file("DCIM/b.jpg", true).getPath()};
        File clip = file("clip.3gp", false);
        int uploads = State.list("uploads").size();
        ReportAcitvity form = Robolectric.buildActivity(ReportAcitvity.class).setup().get();
        idleUntil(() -> form.findViewById(R.id.rpt_tl_area) != null && ((android.view.ViewGroup) form.findViewById(R.id.rpt_tl_area)).getChildCount() > 0, 8000);
        ((EditText) form.findViewById(R.id.rpt_et_content)).setText("小区门口的路灯坏了一个星期，晚上很不安全");
        for (int row = 0; row < 3; row++) {
            pick(form, row);
        }
        form.findViewById(R.id.buttonAddPic).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Intent chooser = shadowOf(form).getNextStartedActivity();
        ArrayList<String> files = new ArrayList<>(java.util.Arrays.asList(pictures));
        shadowOf(form).receiveResult(chooser, Activity.RESULT_OK, new Intent().putStringArrayListExtra("files", files));
        form.findViewById(R.id.buttonAddRecord).performClick();
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("audioname", clip.getPath()).putExtra("time", 8));

        form.findViewById(R.id.buttonSend).performClick();
        idleUntil(form::isFinishing, 10000);

        assertTrue(form.isFinishing());
        assertEquals(uploads + 3, State.list("uploads").size());
        List<Map<String, Object>> reports = State.list("revelations");
        Map<String, Object> stored = reports.get(reports.size() - 1);
        assertEquals(user.uid, stored.get("uid"));
        assertEquals("城区", stored.get("location"));
        assertEquals(2, ((List<?>) stored.get("image")).size());
        assertEquals(1, ((List<?>) stored.get("audio")).size());

        com.belvenix.report.acitvity.ReportDetailsActivity detail = Robolectric.buildActivity(
                com.belvenix.report.acitvity.ReportDetailsActivity.class,
                new Intent().putExtra("reportid", ((Number) stored.get("id")).intValue())).setup().get();
        android.view.ViewGroup images = detail.findViewById(R.id.rpt_ll_images);
        assertTrue(idleUntil(() -> images.getChildCount() == 2 && ((android.widget.ImageView) images.getChildAt(0)).getDrawable()
                .getIntrinsicWidth() == 64, 8000));
    }

    @Test
    public void reportWithoutAnAreaIsRefused() throws Exception {
        int reports = State.list("revelations").size();
        ReportAcitvity form = Robolectric.buildActivity(ReportAcitvity.class).setup().get();
        ((EditText) form.findViewById(R.id.rpt_et_content)).setText("小区门口的路灯坏了一个星期，晚上很不安全");
        form.findViewById(R.id.buttonSend).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请选择地区", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(reports, State.list("revelations").size());
    }

    Map<String, Object> storedReport(String content) {
        Map<String, Object> rev = new java.util.LinkedHashMap<>();
        rev.put("id", State.nextId());
        rev.put("status", "1");
        rev.put("image", java.util.Arrays.asList("https://api.media-platform.example:8443/upload/1.jpg", "https://api.media-platform.example:8443/upload/2.jpg"));
        rev.put("audio", java.util.Arrays.asList("https://api.media-platform.example:8443/upload/a.3gp"));
        rev.put("video", new ArrayList<>());
        rev.put("content", content);
        rev.put("isPublic", "0");
        rev.put("uid", user.uid);
        rev.put("nickName", "小张");
        rev.put("addTime", "2026-12-16 10:00:00");
        rev.put("modifyTime", "2026-12-16 10:00:00");
        State.list("revelations").add(rev);
        return rev;
    }

    @Test
    public void reporterTabListsMyReportAndTheSearchFindsIt() throws Exception {
        storedReport("菜市场门口积水严重，老人出行不便");
        android.support.v4.app.FragmentActivity host = Robolectric.setupActivity(android.support.v4.app.FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new com.belvenix.myfragment.reporter.ReporterMainFragment()).commitNow();
        android.support.v4.view.ViewPager pager = host.findViewById(R.id.report_svp);
        idleUntil(() -> pager.getAdapter() != null, 8000);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        ListView mine = (ListView) ((android.support.v4.app.Fragment) pager.getAdapter().instantiateItem(pager, 2)).getView().findViewById(android.R.id.list);
        assertTrue(idleUntil(() -> texts(mine).contains("菜市场门口积水严重"), 8000));

        com.belvenix.report.acitvity.SearchReportActivity search = Robolectric.setupActivity(com.belvenix.report.acitvity.SearchReportActivity.class);
        EditText keyword = search.findViewById(R.id.et_search);
        keyword.setText("积水");
        keyword.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertTrue(idleUntil(() -> texts(search.findViewById(R.id.fragment_container)).contains("菜市场门口积水严重"), 8000));
    }

    @Test
    public void detailShowsTheTextPicturesAndVoiceClip() throws Exception {
        Map<String, Object> rev = storedReport("桥下的护栏被撞坏了，需要尽快修理");
        Intent open = new Intent().putExtra("reportid", ((Number) rev.get("id")).intValue());
        com.belvenix.report.acitvity.ReportDetailsActivity detail = Robolectric.buildActivity(
                com.belvenix.report.acitvity.ReportDetailsActivity.class, open).setup().get();
        idleUntil(() -> detail.findViewById(R.id.rpt_iv_audio).getVisibility() == android.view.View.VISIBLE, 8000);
        assertEquals("桥下的护栏被撞坏了，需要尽快修理", ((android.widget.TextView) detail.findViewById(R.id.rpt_tv_content)).getText().toString());
        assertEquals(2, ((android.view.ViewGroup) detail.findViewById(R.id.rpt_ll_images)).getChildCount());
        detail.findViewById(R.id.rpt_iv_audio).performClick();
        assertEquals("https://api.media-platform.example:8443/upload/a.3gp",
                shadowOf(detail).getNextStartedActivity().getStringArrayListExtra("audio_list").get(0));
    }

    static String texts(android.view.View v) {
        if (v instanceof android.widget.TextView) {
            return ((android.widget.TextView) v).getText() + "\n";
        }
        StringBuilder sb = new StringBuilder();
        if (v instanceof android.widget.AdapterView) {
            android.widget.Adapter a = ((android.widget.AdapterView<?>) v).getAdapter();
            for (int i = 0; a != null && i < a.getCount(); i++) {
                sb.append(texts(a.getView(i, null, (android.view.ViewGroup) v)));
            }
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
