/*
 * Panoramic video view that inflates its layout, links the title, right, bottom and error
 * sub-views back to itself, and drives a PanoramVideoPlayerView through lifecycle calls from the
 * host (onStart, onResume, onPause, onStop, onDestroy). screenStatus picks the layout: 0 uses
 * portrait controls, 1 landscape controls, and 2 double-screen with only a back button. Controls
 * auto-hide through a countdown that checkHideCountdown re-arms with a one-second Timer. A
 * connectivity receiver pauses playback, shows errors or reloads the video as networks change.
 * Static AppConfig fields carry state between this view and the full-screen and guide activities
 * it opens.
 */
package com.mj.sdk.playsdk.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvarix.playersdk.widget.PanoramVideoPlayerView;
import com.jalvarix.sdk.device.SdkUtils;
import com.jalvarix.viewcore.player.PlayerState;
import com.mj.sdk.playsdk.activity.MJGuideActivity;
import com.mj.sdk.playsdk.activity.VideoPlayActivity;
import com.mj.sdk.playsdk.config.AppConfig;
import com.mj.sdk.playsdk.util.AppInstaller;
import com.mj.sdk.playsdk.util.PermissionPrefs;
import com.mj.sdk.playsdk.util.ResourceIds;
import com.mj.sdk.playsdk.util.SdkProvider;
import com.mj.sdk.playsdk.util.StatReporter;

import java.util.Timer;
import java.util.TimerTask;

public class MJVideoPlayView extends RelativeLayout {
	/**
	 * This is also the context the network receiver is registered on. openFullScreenActivity casts
	 * it to Activity, and openGuideActivity casts it to VideoPlayActivity in landscape mode.
	 */
	Context context;

	// View objects
	protected PanoramVideoPlayerView playerView;
	public MJPlayBottomView bottomView;
	MJPlayRightView rightView;
	private MJPlayTittleView titleView;
	private MJErrorView errorView;
	private ImageView logoView;
	private TextView versionView;
	LinearLayout progressBarLayout;
	LinearLayout watermarkProgressLayout;
	private Button backButton;

	// Screen status of the double-screen mode
	private static final int SCREEN_FULL = 2;

	/**
	 * Milliseconds spent away in the guide activity. onResume adds to it, and the next "7" report
	 * subtracts it from the watched time and then resets it to zero.
	 */
	private long pausedDuration = 0;
	/**
	 * Starts true, so the first toggle from onStart or onResume takes the show branch and arms the
	 * hide countdown.
	 */
	boolean controlsHidden = true;

	// UI update handler and countdown
	Handler uiHandler = new UpdateHandler(this);
	/**
	 * Ticks left before the controls hide. checkHideCountdown hides them when it reads 0, and
	 * every show resets the value to 3.
	 */
	protected int countdown = 3;
	/**
	 * At most one timer is pending, because each rescheduling cancels the previous Timer before
	 * creating a new one.
	 */
	protected Timer hideTimer;
	TimerTask hideTask;
	protected String videoPath = "";
	protected String resName = "";
	int currentPosition = -1;

	// Playback state
	int playStatus = 0; // 0=play,1=pause
	boolean isLive = false;
	/**
	 * Set when returning from another activity, so onResume restores playStatus instead of always
	 * resuming.
	 */
	boolean resumedFromActivity = false;

	// Internal state flags
	private boolean receiverInitialized = false;

	public MJVideoPlayView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public MJVideoPlayView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	/**
	 * Order matters here: children are found and given this parent before bindListeners attaches
	 * callbacks to them, and the root is added last.
	 */
	private void initView() {
		// The gyroscope preference shared through AppConfig starts on. setGyroscopeEnable later
		// reads and writes the same flag.
		AppConfig.autoPlay = true;

		// The root is inflated without a parent, so addView gives it default layout params.
		View rootView = LayoutInflater.from(context).inflate(
				ResourceIds.getLayoutId(context, "layout_mjsdk_playview"),
				null);

		playerView = (PanoramVideoPlayerView) rootView.findViewById(ResourceIds
				.getViewId(context, "view_playview"));
		titleView = (MJPlayTittleView) rootView.findViewById(ResourceIds
				.getViewId(context, "mPlayTittleView"));
		rightView = (MJPlayRightView) rootView.findViewById(ResourceIds
				.getViewId(context, "mMJPlayRightView"));
		backButton = (Button) rootView.findViewById(ResourceIds.getViewId(
				context, "button_back"));
		bottomView = (MJPlayBottomView) rootView.findViewById(ResourceIds
				.getViewId(context, "mBottomProgress"));
		progressBarLayout = (LinearLayout) rootView.findViewById(ResourceIds
				.getViewId(context, "mMJProgressBarLay"));
		errorView = (MJErrorView) rootView.findViewById(ResourceIds.getViewId(
				context, "mErrorView"));
		logoView = (ImageView) rootView.findViewById(ResourceIds.getViewId(
				context, "imageview_logo"));
		versionView = (TextView) rootView.findViewById(ResourceIds.getViewId(
				context, "textview_wm_version"));
		watermarkProgressLayout = (LinearLayout) rootView
				.findViewById(ResourceIds.getViewId(context,
						"view_wm_mMJProgressBarLay"));

		rightView.setParentView(this);
		bottomView.setParentView(this);
		errorView.setParentView(this);
		titleView.setParentView(this);

		bindListeners();

		addView(rootView);
	}

	/**
	 * Null or empty arguments keep the earlier value, and nothing is loaded here.
	 */
	public void setVideoInfo(String videoPath, String resName) {
		if (videoPath != null && !videoPath.equals("")) {
			this.videoPath = videoPath;
		}
		if (resName != null && !resName.equals("")) {
			this.resName = resName;
		}
	}

	/**
	 * In modes 0 and 1 the title stays visible unless the companion package is installed and
	 * isCyvetoSource is set. Everything else except the error view is hidden.
	 */
	final void showPlayError() {
		progressBarLayout.setVisibility(View.GONE);
		watermarkProgressLayout.setVisibility(View.GONE);

		if (screenStatus == 0 || screenStatus == 1) {
			if (AppInstaller.isInstalled(context, "com.cyveto.mj")
					&& isCyvetoSource) {
				titleView.setVisibility(View.GONE);
			} else {
				titleView.setVisibility(View.VISIBLE);
			}
		}

		playerView.setVisibility(View.INVISIBLE);
		rightView.setVisibility(View.INVISIBLE);
		bottomView.setVisibility(View.INVISIBLE);
		backButton.setVisibility(View.INVISIBLE);

		errorView.setViewVisibility(View.INVISIBLE);
		errorView.setVisibility(View.VISIBLE);
	}

	private void bindListeners() {
		backButton.setOnClickListener(new BackClickListener(this));
		playerView.setOnGLClickListener(new ScreenCallback(this));
		playerView.setPlayerListener(new PlayerListener(this));

		// The receiver is registered during construction and released only by releasePlayer from
		// onDestroy.
		registerNetworkReceiver();
	}

	/**
	 * Hiding posts HideControlsTask to uiHandler and drops hideTimer, so no pending tick toggles
	 * again. Showing resets countdown to 3, posts ShowControlsTask and arms the countdown.
	 */
	final void toggleControls() {
		if (!controlsHidden) {
			controlsHidden = true;
			uiHandler.post(new HideControlsTask(this));
			if (hideTimer != null) {
				hideTimer.cancel();
				hideTimer = null;
			}
		} else {
			countdown = 3;
			controlsHidden = false;
			uiHandler.post(new ShowControlsTask(this));
			scheduleHide();
		}
	}

	/**
	 * Double-screen counterpart of toggleControls: only the back button slides in or out, under
	 * the same countdown rules. It touches the button directly, so it must be called on the UI
	 * thread.
	 */
	final void toggleBackButton() {
		if (!controlsHidden) {
			controlsHidden = true;
			backButton.startAnimation(AnimationUtils.loadAnimation(context,
					ResourceIds.getAnimId(context, "mjsdk_slide_out")));
			backButton.setVisibility(View.GONE);
			if (hideTimer != null) {
				hideTimer.cancel();
				hideTimer = null;
			}
		} else {
			controlsHidden = false;
			countdown = 3;
			backButton.startAnimation(AnimationUtils.loadAnimation(context,
					ResourceIds.getAnimId(context, "mjsdk_slide_in")));
			backButton.setVisibility(View.VISIBLE);
			scheduleHide();
		}
	}

	public void setDoubleScreen(boolean isDouble) {
		playerView.setDoubleScreen(isDouble);
	}

	public void setCurrentPosition(int position) {
		this.currentPosition = position;
	}

	/**
	 * Live streams report 0 for position and duration, so opening full screen during a live stream
	 * passes position 0.
	 */
	public int getCurrentPosition() {
		return isLive ? 0 : playerView.getCurrentPosition();
	}

	public int getDuration() {
		return isLive ? 0 : playerView.getDuration();
	}

	public void setIsLive(boolean isLive) {
		this.isLive = isLive;
	}

	public boolean isLive() {
		return this.isLive;
	}

	public void seekTo(int msec) {
		playerView.seekTo(msec);
	}

	/**
	 * Values other than 1 and 2 fall into the portrait branch of setScreenStatus.
	 */
	int screenStatus = 0;

	public void setScreenStatus(int screenStatus) {
		this.screenStatus = screenStatus;

		if (screenStatus == SCREEN_FULL) {
			playerView.setLandscape(true);
			showFullscreenControls();
		} else if (screenStatus == 1) {
			playerView.setLandscape(true);
			showLandscapeControls();
		} else {
			playerView.setLandscape(false);
			showPortraitControls();
		}
	}

	public int getScreenStatus() {
		return screenStatus;
	}

	public void setBottomControlsEnabled(boolean enabled) {
		bottomView.setFullScreenButtonVisible(enabled);
	}

	/**
	 * Reloads videoPath from the start, but only while AppConfig.debugMode is true; the image
	 * view's state listener sets that flag from the SDK auth result.
	 */
	final void restartPlayback() {
		if (AppConfig.debugMode) {
			playStatus = 0;
			playerView.setVideoPath(videoPath);
			bottomView.updatePlayButton();
		}
	}

	/**
	 * Together with hasStarted and a nonzero playStartTime, this decides whether onDestroy and
	 * loadVideoWithLive send the "7" view report. The full-screen intent passes false for it.
	 */
	boolean canVVReport = true;
	long playStartTime = 0;
	boolean hasStarted = false;
	/**
	 * Resuming is gated on AppConfig.debugMode, while pausePlayback below is not, so a pause
	 * always takes effect.
	 */
	public void resumePlayback() {
		if (AppConfig.debugMode) {
			bottomView.resumeUpdating();
			playStatus = 0;
			playerView.start();
			bottomView.updatePlayButton();
		}
	}

	public void pausePlayback() {
		playStatus = 1;
		bottomView.updatePlayButton();
		playerView.pause();
	}

	private void releasePlayer() {
		playerView.stop();
		bottomView.stopTimer();

		// Because && binds before ||, PlayerState is cleared when this view reports and is not
		// double-screen, or whenever AppConfig.isLoggedIn is set.
		if (canVVReport && screenStatus != SCREEN_FULL || AppConfig.isLoggedIn) {
			PlayerState.clear();
			PlayerState.status = 0;
		}

		// After this, connectivity changes no longer reach the view.
		unregisterNetworkReceiver();
	}

	/**
	 * Chooses one of three labels for the title's install button: one when the companion package
	 * is installed, one when a downloaded apk exists in the SDK download folder, and one when
	 * neither holds. When the package is installed and isCyvetoSource is set, the title is hidden.
	 */
	private void updateInstallButton() {
		if (AppInstaller.isInstalled(context, "com.cyveto.mj")) {
			titleView.setInstallButtonText("\u7acb\u5373\u6253\u5f00");
			if (isCyvetoSource) {
				titleView.setVisibility(View.GONE);
			}
		} else {
			String savePath = SdkUtils.getFilePath("", "down");
			boolean apkExists = AppInstaller.apkExists("mjvrdev", savePath);

			if (apkExists) {
				titleView.setInstallButtonText("\u7acb\u5373\u5b89\u88c5");
			} else {
				titleView.setInstallButtonText("\u7acb\u5373\u4e0b\u8f7d");
			}
		}
	}

	/**
	 * The banner is shown only with SDK permission and the banner flag, in modes 0 or 1. Because
	 * controlsHidden starts true, the final toggle shows the controls or back button and arms the
	 * hide countdown.
	 */
	public void onStart() {
		playerView.onResume();

		if (1 == PermissionPrefs.getInstance(context).getSdkPermission()) {
			if (1 == PermissionPrefs.getInstance(context).getShowBanner()
					&& (screenStatus == 0 || screenStatus == 1)) {
				titleView.setVisibility(View.VISIBLE);
			} else {
				titleView.setVisibility(View.GONE);
			}
		}

		updateInstallButton();

		StatReporter.reportVideoMode(context, screenStatus);

		if (screenStatus == SCREEN_FULL) {
			toggleBackButton();
		} else {
			toggleControls();
		}
	}

	/**
	 * data must not be null. Position and play status are restored only when AppConfig.lastTime is
	 * 0, each defaulting to 0 if the extra is absent.
	 */
	public void setActivityResult(Intent data) {
		resumedFromActivity = true;

		if (AppConfig.lastTime == 0) {
			int pos = data.getIntExtra("intent_current_position", 0);
			playStatus = data.getIntExtra("intent_play_status", 0);
			seekTo(pos);
			// A restored position of 0 also resets the progress bar, which seekTo alone does not
			// update.
			if (pos == 0) {
				bottomView.resetProgress();
			}
			setPlayStatus(playStatus);
		}
	}

	public void onResume() {
		// This runs first on every resume, so each resume flips the control state.
		toggleControls();

		// A nonzero stamp comes from openGuideActivity. Playback restarts at 0 paused, and the
		// time away counts as paused: a stamp of 10000 and a current time of 25000 add 15000 ms to
		// pausedDuration.
		if (AppConfig.lastTime != 0) {
			resumedFromActivity = true;
			seekTo(0);
			bottomView.resetProgress();
			setPlayStatus(1);

			long lastTime = AppConfig.lastTime;
			// Cleared, so a later resume neither re-enters this branch nor counts the same gap
			// twice.
			AppConfig.lastTime = 0;
			long currentTime = System.currentTimeMillis();

			if (lastTime != 0) {
				pausedDuration += (currentTime - lastTime);
			}
		}

		playerView.onResume();
		StatReporter.reportVideoMode(context, screenStatus);

		boolean isAutoPlay = AppConfig.autoPlay;
		setGyroscopeEnable(isAutoPlay);

		// After the guide branch, resumedFromActivity is true and playStatus is 1, so the view
		// stays paused.
		if (resumedFromActivity) {
			if (playStatus == 0) {
				resumePlayback();
			} else {
				pausePlayback();
			}
			resumedFromActivity = false;
		} else {
			resumePlayback();
		}

		updateInstallButton();
	}

	public void onPause() {
		pausePlayback();
		playerView.onPause();
		StatReporter.stopVideoMode(context, screenStatus);
	}

	public void onDestroy() {
		playerView.onDestroy();

		// Groups as (canVVReport, hasStarted and playStartTime set) or (double-screen and
		// hasStarted).
		if (canVVReport && hasStarted && playStartTime != 0
				|| screenStatus == SCREEN_FULL && hasStarted) {
			sendReport("7");
		}

		releasePlayer();
		if (hideTimer != null) {
			hideTimer.cancel();
		}
		if (hideTask != null) {
			hideTask.cancel();
		}
		// Only portrait mode clears the guide stamp on destroy.
		if (screenStatus == 0) {
			AppConfig.lastTime = 0;
		}
	}

	public void onStop() {
		playerView.onStop();
	}

	public void setPlayStatus(int status) {
		this.playStatus = status;
		bottomView.updatePlayButton();
	}

	public int getPlayStatus() {
		return this.playStatus;
	}

	/**
	 * Used by the receiver when only mobile data is connected. Everything, including the title, is
	 * hidden and the error view gets its own code.
	 */
	final void showDisconnected() {
		progressBarLayout.setVisibility(GONE);
		watermarkProgressLayout.setVisibility(GONE);
		playerView.setVisibility(INVISIBLE);
		titleView.setVisibility(INVISIBLE);
		rightView.setVisibility(INVISIBLE);
		bottomView.setVisibility(INVISIBLE);
		backButton.setVisibility(INVISIBLE);

		errorView.setViewVisibility(3);
		errorView.setVisibility(View.VISIBLE);
	}

	/**
	 * Used by the receiver when neither mobile nor wifi is connected.
	 */
	final void showConnectionLost() {
		progressBarLayout.setVisibility(GONE);
		watermarkProgressLayout.setVisibility(GONE);
		playerView.setVisibility(INVISIBLE);
		titleView.setVisibility(INVISIBLE);
		rightView.setVisibility(INVISIBLE);
		bottomView.setVisibility(INVISIBLE);
		backButton.setVisibility(INVISIBLE);

		errorView.setViewVisibility(1);
		errorView.setVisibility(View.VISIBLE);
	}

	private void showFullscreenControls() {
		titleView.setVisibility(View.GONE);
		rightView.setVisibility(View.GONE);
		bottomView.setVisibility(View.GONE);
		backButton.setVisibility(View.VISIBLE);
	}

	/**
	 * Landscape shows the title with its back button and a full-screen bottom background. When the
	 * banner flag is off, the title's visibility is left unchanged.
	 */
	private void showLandscapeControls() {
		if (1 == PermissionPrefs.getInstance(context).getShowBanner()) {
			if (AppInstaller.isInstalled(context, "com.cyveto.mj")
					&& isCyvetoSource) {
				titleView.setVisibility(View.GONE);
			} else {
				titleView.setVisibility(View.VISIBLE);
				titleView.showBackButton();
			}
		}

		rightView.setVisibility(View.VISIBLE);
		bottomView.setVisibility(View.VISIBLE);
		bottomView.setAllScreenBackground(true);
		backButton.setVisibility(View.GONE);
	}

	/**
	 * Same as the landscape version, but the title's back button is hidden and the normal bottom
	 * background is used.
	 */
	private void showPortraitControls() {
		if (1 == PermissionPrefs.getInstance(context).getShowBanner()) {
			if (AppInstaller.isInstalled(context, "com.cyveto.mj")
					&& isCyvetoSource) {
				titleView.setVisibility(View.GONE);
			} else {
				titleView.setVisibility(View.VISIBLE);
				titleView.hideBackButton();
			}
		}

		rightView.setVisibility(View.VISIBLE);
		bottomView.setVisibility(View.VISIBLE);
		bottomView.setAllScreenBackground(false);
		backButton.setVisibility(View.GONE);
	}

	/**
	 * The watermark logo and version label show only when their preference is 0 and the view is
	 * not in double-screen mode.
	 */
	private void updateLogoVisibility() {
		if (PermissionPrefs.getInstance(context).getWmLogo() == 0) {
			if (this.screenStatus == SCREEN_FULL) {
				logoView.setVisibility(View.GONE);
			} else {
				logoView.setVisibility(View.VISIBLE);
			}
		} else {
			logoView.setVisibility(View.GONE);
		}

		if (PermissionPrefs.getInstance(context).getWmVersion() == 0) {
			if (this.screenStatus == SCREEN_FULL) {
				versionView.setVisibility(View.GONE);
			} else {
				versionView.setText("@BFMJ-sdk");
				versionView.setVisibility(View.VISIBLE);
			}
		} else {
			versionView.setVisibility(View.GONE);
		}
	}

	public void loadVideo(String videoPath, String resName) {
		loadVideoWithLive(videoPath, resName, false);
	}

	protected boolean isCyvetoSource = false;

	/**
	 * First sends the "7" report for a running play, then validates input. An empty path or name
	 * shows a toast, clears hasStarted and returns; with an empty name, the new path is already
	 * stored.
	 */
	public void loadVideoWithLive(String videoPath, String resName,
			boolean isLive) {
		this.isLive = isLive;
		if (canVVReport && playStartTime != 0 && hasStarted) {
			sendReport("7");
		}

		if (videoPath != null && !videoPath.equals("")) {
			this.videoPath = videoPath;
			// isCyvetoSource marks sources with this scheme prefix and decides whether the title
			// hides when the companion package is installed.
			if (this.videoPath.startsWith("baofengyun://")) {
				isCyvetoSource = true;
			} else {
				isCyvetoSource = false;
			}
		} else {
			hasStarted = false;
			Toast.makeText(context, "\u89c6\u9891\u5730\u5740\u4e3a\u7a7a", Toast.LENGTH_SHORT).show();
			return;
		}

		if (resName != null && !resName.equals("")) {
			this.resName = resName;
		} else {
			hasStarted = false;
			Toast.makeText(context, "\u89c6\u9891\u540d\u5b57\u4e3a\u7a7a", Toast.LENGTH_SHORT).show();
			return;
		}

		// Reapplies the current mode so the controls match screenStatus before loading.
		setScreenStatus(screenStatus);

		// A nonzero WmLoading preference shows the watermark loading layout instead of the plain
		// one; exactly one of the two is visible.
		if (PermissionPrefs.getInstance(context).getWmLoading() != 0) {
			watermarkProgressLayout.setVisibility(View.VISIBLE);
			progressBarLayout.setVisibility(GONE);
		} else {
			progressBarLayout.setVisibility(View.VISIBLE);
			watermarkProgressLayout.setVisibility(GONE);
		}

		// Nothing plays in this method; what happens next is left to the NetworkStateCallback
		// passed to the SDK client's init.
		SdkProvider.getClient(context).init(new NetworkStateCallback(this));
	}

	/**
	 * With countdown already at 0, this hides at once instead of scheduling a tick.
	 */
	public void scheduleHide() {
		checkHideCountdown();
	}

	/**
	 * Clears the error screen and restores the player, title and controls for the current mode,
	 * then applies the watermark rules.
	 */
	public void showPlayerView() {
		errorView.setViewVisibility(View.VISIBLE);
		errorView.setVisibility(View.GONE);
		playerView.setVisibility(View.VISIBLE);

		if (1 == PermissionPrefs.getInstance(context).getShowBanner()) {
			if (screenStatus == 0 || screenStatus == 1) {
				if (AppInstaller.isInstalled(context, "com.cyveto.mj")
						&& isCyvetoSource) {
					titleView.setVisibility(View.GONE);
				} else {
					titleView.setVisibility(View.VISIBLE);
				}
			} else {
				titleView.setVisibility(View.GONE);
			}
		} else {
			titleView.setVisibility(View.GONE);
		}

		if (screenStatus == 0 || screenStatus == 1) {
			rightView.setVisibility(View.VISIBLE);
			bottomView.setVisibility(View.VISIBLE);
		} else {
			backButton.setVisibility(View.VISIBLE);
		}

		updateLogoVisibility();
	}

	/**
	 * In double-screen mode the gyroscope is forced on, and the argument is neither applied nor
	 * stored. In modes 0 and 1 it is also saved to AppConfig.autoPlay, which onResume reapplies.
	 */
	public void setGyroscopeEnable(boolean enable) {
		if (screenStatus == 0 || screenStatus == 1) {
			AppConfig.autoPlay = enable;
			playerView.setGyroscopeEnable(enable);
		} else {
			playerView.setGyroscopeEnable(true);
		}
		rightView.updateGyroscopeIcon();
	}

	public boolean isGyroscopeEnabled() {
		return playerView.isGyroscopeEnable();
	}

	public void setCanVVReport(boolean can) {
		this.canVVReport = can;
	}

	public PanoramVideoPlayerView getVideoPlayerView() {
		return this.playerView;
	}

	/**
	 * Only type "7" fills in progress and watched seconds; every other type sends 0 for both.
	 */
	public void sendReport(String reportType) {
		long viewProgress = 0;
		long duration = 0;

		if (reportType.equals("7")) {
			viewProgress = (playerView.getCurrentPosition()) / 1000;
			// Each term is truncated to seconds separately: playStartTime 5000, now 105500 and
			// pausedDuration 20700 give 100 - 20 = 80.
			duration = (System.currentTimeMillis() - playStartTime) / 1000
					- pausedDuration / 1000;

			// The reset makes the playStartTime != 0 checks in loadVideoWithLive and onDestroy's
			// first condition block a second "7" for the same play.
			playStartTime = 0;
			pausedDuration = 0;
		}

		String viewType = "single";
		if (screenStatus == 2) {
			viewType = "double";
		}

		StatReporter.reportVideoView(resName, videoPath, reportType, ""
				+ duration, "" + viewProgress, viewType, "video");
	}

	/**
	 * No network pauses a playing video and shows the connection-lost screen. Mobile data alone
	 * pauses and shows the disconnected screen. Wifi, with or without mobile, reloads or resumes
	 * and then restores the player.
	 */
	private class NetworkChangeReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			ConnectivityManager cm = (ConnectivityManager) MJVideoPlayView.this.context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo gprs = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			// Devices without a mobile or wifi radio report no network info
			boolean gprsConnected = gprs != null && gprs.isConnected();
			boolean wifiConnected = wifi != null && wifi.isConnected();
			
			// Skip the first broadcast received right after registration
			if (!receiverInitialized) {
			    // CONNECTIVITY_CHANGE is a sticky broadcast, so registering delivers the current
			    // state at once.
			    receiverInitialized = true;
				return;
			}

			if (!gprsConnected && !wifiConnected) {
	            if (playStatus == 0) {
	                pausePlayback();
	            }
				showConnectionLost();
			} else if (!wifiConnected && gprsConnected) {
			    // Pauses even if already paused, since playStatus is not checked here.
			    pausePlayback();
				showDisconnected();
			} else {
				// A player status of 0 reloads using the stored path, name and live flag;
				// otherwise a paused view is resumed.
				if (playerView.getCurrentPlayStatus() == 0) {
					loadVideoWithLive(videoPath, resName, isLive);
				} else {
					if (playStatus == 1) {
						resumePlayback();
					}
				}
				showPlayerView();
			}
		}
	}

	private NetworkChangeReceiver receiver;

	/**
	 * Registers only while no receiver exists, but resets receiverInitialized on every call, so
	 * the next broadcast is skipped again.
	 */
	private void registerNetworkReceiver() {
		if (receiver == null) {
			IntentFilter filter = new IntentFilter();
			filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
			receiver = new NetworkChangeReceiver();
			context.registerReceiver(receiver, filter);
		}
		receiverInitialized = false;
	}

	private void unregisterNetworkReceiver() {
		if (receiver != null) {
			context.unregisterReceiver(receiver);
			receiver = null;
		}
	}

	/**
	 * At 0 this cancels the timer, resets countdown to 3 and sets controlsHidden to false, so the
	 * toggle below takes its hide branch. Otherwise it schedules one CountdownTask one second out
	 * on a fresh Timer, cancelling the old Timer first.
	 */
	final void checkHideCountdown() {
		if (countdown == 0) {
			if (hideTimer != null) {
				hideTimer.cancel();
			}
			countdown = 3;
			controlsHidden = false;

			if (screenStatus == SCREEN_FULL) {
				toggleBackButton();
			} else {
				toggleControls();
			}
		} else {
			hideTask = new CountdownTask(this);
			if (hideTimer != null) {
				hideTimer.cancel();
			}
			hideTimer = new Timer();
			hideTimer.schedule(hideTask, 1000);
		}
	}

	/**
	 * Passes position, play state, gyroscope and live flag to the full-screen activity in
	 * landscape (status 1) with request code 10. View reporting is passed as off for that
	 * instance.
	 */
	protected void openFullScreenActivity() {
		Intent intent = new Intent(context, VideoPlayActivity.class);
		intent.putExtra("intent_current_position", getCurrentPosition());
		intent.putExtra("intent_video_path", videoPath);
		intent.putExtra("intent_res_name", resName);
		intent.putExtra("intent_screen_status", 1);
		intent.putExtra("intent_play_status", playStatus);
		intent.putExtra("intent_gyroscope_status", isGyroscopeEnabled());
		intent.putExtra("intent_vv_report", false);
		intent.putExtra("intent_is_half_to_full", 1);
		intent.putExtra("intent_islive", isLive);
		((Activity) context).startActivityForResult(intent, 10);
	}

	/**
	 * In landscape with reporting on, this clears the guide stamp and sets isLoggedIn, which makes
	 * releasePlayer clear PlayerState. Otherwise it stamps the current time, so onResume later
	 * restarts paused and counts the gap as paused time.
	 */
	protected void openGuideActivity(int from) {
		Intent intent = new Intent(context, MJGuideActivity.class);
		intent.putExtra("intent_video_path", videoPath);
		intent.putExtra("intent_res_name", resName);
		intent.putExtra("intent_screen_from", from);
		intent.putExtra("intent_gyroscope_status", isGyroscopeEnabled());
		if (canVVReport && screenStatus == 1) {
			AppConfig.lastTime = 0;
			AppConfig.isLoggedIn = true;
		} else {
			AppConfig.lastTime = System.currentTimeMillis();
			AppConfig.isLoggedIn = false;
		}
		context.startActivity(intent);

		// In landscape the host must be a VideoPlayActivity; it is closed after the guide is
		// launched.
		if (screenStatus == 1) {
			((VideoPlayActivity) context).finish();
		}
	}
}
