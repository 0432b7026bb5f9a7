package com.belvenix.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ProgressBar;

import com.belvenix.myfragment.FrameActivity;
import com.belvenix.shakeshake.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.function.Supplier;
import java.util.zip.ZipFile;

import stubserver.State;

@RunWith(com.belvenix.AppTestRunner.class)
public class UpdateTest {
    private static <T> T await(Supplier<T> what) throws InterruptedException {
        T found = null;
        for (int i = 0; i < 500 && found == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            found = what.get();
        }
        return found;
    }

    private static PackageInfo installed() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Signature key = new Signature("0a0b0c");
        installed().signatures = new Signature[] {key};
        File apk = new File(Environment.getExternalStorageDirectory() + "/download", "com.belvenix.shakeshake.apk");
        PackageInfo archive = new PackageInfo();
        archive.signatures = new Signature[] {key};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setPackageArchiveInfo(apk.getPath(), archive);

        FrameActivity frame = Robolectric.setupActivity(FrameActivity.class);
        AlertDialog offer = await(ShadowAlertDialog::getLatestAlertDialog);
        assertEquals(frame.getString(R.string.soft_update_info), shadowOf(offer).getMessage().toString());
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        Intent install = await(() -> shadowOf(frame).getNextStartedActivity());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(Uri.fromFile(apk), install.getData());
        try (ZipFile zip = new ZipFile(apk)) {
            assertTrue(new String(zip.getInputStream(zip.getEntry("AndroidManifest.xml")).readAllBytes(), "UTF-8").contains("versionCode=\"2\""));
        }
        Dialog progress = ShadowAlertDialog.getLatestDialog();
        assertTrue(((ProgressBar) progress.findViewById(R.id.update_progress)).getProgress() > 0);
        assertFalse(progress.isShowing());
    }

    @Test
    public void currentVersionShowsNoOffer() throws Exception {
        installed().versionCode = 2;
        int checks = State.list("versionChecks").size();
        Robolectric.setupActivity(FrameActivity.class);
        assertNotNull(await(() -> State.list("versionChecks").size() > checks ? true : null));
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
