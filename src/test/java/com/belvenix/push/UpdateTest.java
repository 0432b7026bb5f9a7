package com.belvenix.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Environment;
import android.net.Uri;
import android.os.Looper;
import android.widget.ProgressBar;

import com.belvenix.shakeshake.R;
import com.belvenix.util.UpdateManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.zip.ZipFile;

@RunWith(com.belvenix.AppTestRunner.class)
@Config(application = Application.class)
public class UpdateTest {
    @Test
    public void newerVersionIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity activity = Robolectric.setupActivity(Activity.class);
        Signature key = new Signature("0a0b0c");
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).signatures = new Signature[] {key};
        File apk = new File(Environment.getExternalStorageDirectory() + "/download", "com.belvenix.shakeshake.apk");
        PackageInfo archive = new PackageInfo();
        archive.signatures = new Signature[] {key};
        shadowOf(activity.getPackageManager()).setPackageArchiveInfo(apk.getPath(), archive);

        new UpdateManager(activity).checkForUpdate();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog offer = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.soft_update_info), shadowOf(offer).getMessage().toString());
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        Intent install = null;
        for (int i = 0; i < 250 && install == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            install = shadowOf(activity).getNextStartedActivity();
        }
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
    public void currentVersionShowsNoOffer() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionCode = 2;
        new UpdateManager(activity).checkForUpdate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.soft_update_no), ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowAlertDialog.getLatestDialog());
    }
}
