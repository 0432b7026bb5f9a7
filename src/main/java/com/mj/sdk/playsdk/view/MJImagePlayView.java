package com.mj.sdk.playsdk.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.jalvarix.playersdk.widget.PanoramImagePlayerView;
import com.jalvarix.sdk.device.SdkUtils;
import com.mj.sdk.playsdk.activity.ImagePlayActivity;
import com.mj.sdk.playsdk.activity.ImagePlayLandscapeActivity;
import com.mj.sdk.playsdk.config.AppConfig;
import com.mj.sdk.playsdk.util.ImageLoader;
import com.mj.sdk.playsdk.util.PermissionPrefs;
import com.mj.sdk.playsdk.util.ResourceIds;
import com.mj.sdk.playsdk.util.SdkProvider;
import com.mj.sdk.playsdk.util.StatReporter;

import java.io.File;
import java.util.Timer;

/**
 * Image twin of MJVideoPlayView: a panoramic image with the title, right and error views. The image is
 * downloaded into the SDK folder once the SDK check allows it. screenStatus 2 is double screen, 1
 * landscape, other values portrait.
 */
public class MJImagePlayView extends RelativeLayout {
    Context context;
    PanoramImagePlayerView imageView;
    private MJPlayTittleView titleView;
    private MJPlayRightView rightView;
    private MJErrorView errorView;
    private Button backButton;
    View progressBarLayout;
    String uri = "", host = "", imagePath = "", resName = "";
    boolean canVVReport = true, controlsHidden = true, loadPending, loaded;
    int screenStatus, state, countdown = 3;
    long lastLoadTime;
    Handler uiHandler = new ImagePlayHandler(this);
    private Timer hideTimer;

    /** Turns a downloaded file into the bitmap shown on the sphere. */
    static class ImageLoadCallback {
        final ImageLoader loader = new ImageLoader();
        final MJImagePlayView owner;

        ImageLoadCallback(MJImagePlayView owner) {
            this.owner = owner;
        }
    }

    /** Downloads the image (or finds it downloaded) and hands it to the UI thread. */
    class ImageLoadTask extends AsyncTask<String, Void, Uri> {
        @Override
        protected Uri doInBackground(String... params) {
            try {
                return new ImageLoader().download(imagePath, new File(SdkUtils.getFilePath("", "image")));
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Uri result) {
            uiHandler.post(new com.mj.sdk.playsdk.view.ImageLoadTask(new ImageLoadCallback(MJImagePlayView.this), result));
        }
    }

    public MJImagePlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View root = LayoutInflater.from(context).inflate(ResourceIds.getLayoutId(context, "layout_mjsdk_imageview"), null);
        imageView = (PanoramImagePlayerView) root.findViewById(ResourceIds.getViewId(context, "view_imageview"));
        titleView = (MJPlayTittleView) root.findViewById(ResourceIds.getViewId(context, "mPlayTittleView"));
        rightView = (MJPlayRightView) root.findViewById(ResourceIds.getViewId(context, "mMJPlayRightView"));
        errorView = (MJErrorView) root.findViewById(ResourceIds.getViewId(context, "mErrorView"));
        backButton = (Button) root.findViewById(ResourceIds.getViewId(context, "button_back"));
        progressBarLayout = root.findViewById(ResourceIds.getViewId(context, "mMJProgressBarLay"));
        titleView.setVideo(false);
        rightView.setIsVideo(false);
        errorView.setIsVideo(false);
        titleView.setParentView(this);
        rightView.setParentView(this);
        errorView.setParentView(this);
        imageView.setOnGLClickListener(new ImagePlayTickListener(this));
        backButton.setOnClickListener(new DoubleScreenBackListener(this));
        addView(root);
    }

    /** Checks the SDK's permission, then downloads and shows the image at path. */
    public void loadImage(String path, String name) {
        uri = imagePath = path;
        host = resName = name;
        loadPending = true;
        progressBarLayout.setVisibility(View.VISIBLE);
        SdkProvider.getClient(context).init(new ImagePlayStateListener(this));
    }

    public int getScreenStatus() {
        return screenStatus;
    }

    public void setScreenStatus(int screenStatus) {
        this.screenStatus = screenStatus;
        imageView.setDoubleScreen(screenStatus == 2);
        boolean full = screenStatus == 2;
        titleView.setVisibility(!full && 1 == PermissionPrefs.getInstance(context).getShowBanner() ? View.VISIBLE : View.GONE);
        rightView.setVisibility(full ? View.GONE : View.VISIBLE);
        rightView.setAllScreenBackground(screenStatus == 1);
        backButton.setVisibility(full ? View.VISIBLE : View.GONE);
    }

    /** Opens the image in double screen, coming from portrait (0) or landscape (1). */
    public void setScreenMode(int from) {
        open(ImagePlayLandscapeActivity.class, 2, from);
    }

    public void openFullScreen() {
        open(ImagePlayActivity.class, 1, 0);
    }

    private void open(Class<?> activity, int status, int from) {
        Intent intent = new Intent(context, activity);
        intent.putExtra("intent_image_path", imagePath);
        intent.putExtra("intent_res_name", resName);
        intent.putExtra("intent_screen_status", status);
        intent.putExtra("intent_screen_from", from);
        intent.putExtra("intent_gyroscope_status", isGyroscopeEnabled());
        context.startActivity(intent);
    }

    public boolean isGyroscopeEnabled() {
        return imageView.isGyroscopeEnabled();
    }

    public void setGyroscopeEnable(boolean enable) {
        imageView.setGyroscopeEnable(screenStatus == 2 || enable);
        rightView.updateGyroscopeIcon();
    }

    public void setCanVVReport(boolean canVVReport) {
        this.canVVReport = canVVReport;
    }

    final void toggleControls() {
        controlsHidden = !controlsHidden;
        titleView.setVisibility(controlsHidden || 1 != PermissionPrefs.getInstance(context).getShowBanner() ? View.GONE : View.VISIBLE);
        rightView.setVisibility(controlsHidden ? View.GONE : View.VISIBLE);
        restartHide();
    }

    final void toggleBackButton() {
        controlsHidden = !controlsHidden;
        backButton.startAnimation(AnimationUtils.loadAnimation(context,
                ResourceIds.getAnimId(context, controlsHidden ? "mjsdk_slide_out" : "mjsdk_slide_in")));
        backButton.setVisibility(controlsHidden ? View.GONE : View.VISIBLE);
        restartHide();
    }

    private void restartHide() {
        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer = null;
        }
        if (!controlsHidden) {
            countdown = 3;
            checkHideCountdown();
        }
    }

    /** Ticks once a second while the controls show; at 0 they hide. */
    final void checkHideCountdown() {
        if (countdown <= 0) {
            countdown = 3;
            if (screenStatus == 2) {
                toggleBackButton();
            } else {
                toggleControls();
            }
        } else if (!controlsHidden) {
            if (hideTimer != null) {
                hideTimer.cancel();
            }
            hideTimer = new Timer();
            hideTimer.schedule(new ImagePlayTimerTask(this), 1000);
        }
    }

    public void sendReport(String reportType) {
        StatReporter.reportVideoView(resName, imagePath, reportType, "0", "0", screenStatus == 2 ? "double" : "single", "pic");
    }

    /** Reports the load's outcome ("2" shown, "3" failed) once. */
    final void reportResult(String reportType) {
        loadPending = false;
        sendReport(reportType);
    }

    /** Reports apply with VV reporting on or in double screen. */
    final void updateState() {
        state = canVVReport || screenStatus == 2 ? 2 : 0;
    }

    final void showImageView() {
        errorView.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
    }

    final void showPermissionError() {
        progressBarLayout.setVisibility(View.GONE);
        imageView.setVisibility(View.INVISIBLE);
        errorView.setViewVisibility(2);
        errorView.setVisibility(View.VISIBLE);
    }

    final void showAuthError() {
        progressBarLayout.setVisibility(View.GONE);
        imageView.setVisibility(View.INVISIBLE);
        errorView.setViewVisibility(1);
        errorView.setVisibility(View.VISIBLE);
    }

    public void onResume() {
        imageView.onResume();
        StatReporter.reportPicMode(context, screenStatus);
    }

    public void onPause() {
        imageView.onPause();
    }

    public void onDestroy() {
        if (hideTimer != null) {
            hideTimer.cancel();
        }
        imageView.onDestroy();
    }
}
