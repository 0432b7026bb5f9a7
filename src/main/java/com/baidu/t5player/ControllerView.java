/*
 * Builds a playback control bar from the view_controller layout and offers setters that the player
 * calls to swap the play/pause and fullscreen icons, show times and progress, and switch between
 * live, audio and normal modes. Fullscreen is driven by orientation: setLandscape hides every
 * sibling of the player inside the root given to setRootView and stretches the player, while
 * setPortrait reverses this using the height saved earlier. The view needs an Activity as its
 * context because it changes that Activity's window flags and requested orientation, and can
 * finish it. hideOthers and showOthers have no effect until setRootView has been called.
 */
package com.baidu.t5player;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.baidu.t5videoplayer.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class ControllerView extends RelativeLayout {
    private ImageView iv_play;
    private ImageView iv_fullScreen;
    private SeekBar sb_progress;
    private TextView tv_currentPosition;
    private TextView tv_duration;
    private TextView tv_live;
    /**
     * Context cast to Activity in init, so building this view with a non-Activity context fails
     * with ClassCastException.
     */
    private Activity mContext;
    /**
     * Container whose children are hidden or restored around fullscreen; it stays null until
     * setRootView is called, and while it is null hideOthers and showOthers do nothing.
     */
    private ViewGroup rootView;
    /**
     * Player height to restore in portrait; 300 is used if showOthers runs before hideOthers has
     * recorded a measured height.
     */
    private int height = 300;

    public ControllerView(Context context) {
        super(context);
        init(context);
    }

    public ControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(final Context context) {
        mContext = (Activity) context;
        LayoutInflater.from(context).inflate(R.layout.view_controller, this, true);
        iv_play = (ImageView) findViewById(R.id.play_btn);
        iv_fullScreen = (ImageView) findViewById(R.id.btn_fullscreen);
        sb_progress = (SeekBar) findViewById(R.id.media_progress);
        tv_currentPosition = (TextView) findViewById(R.id.time_current);
        tv_duration = (TextView) findViewById(R.id.time_total);
        tv_live = (TextView) findViewById(R.id.tv_live);
        // Default fullscreen toggle that chooses by current orientation;
        // setOnFullScreenClickListener replaces this listener entirely, so a replacement must do
        // its own switching.
        iv_fullScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Any orientation other than portrait, including an undefined one, leads to
                // setPortrait.
                if (getIsPortrait(context)) {
                    setLandscape(context);
                } else {
                    setPortrait(context);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

    }

    public void hideOthers(){
        if (rootView != null) {
            // Every T5PlayerView child is stretched to fill the root and every other child becomes
            // GONE; with several player children, height ends up holding the last one's
            // measurement.
            for (int i = 0; i < rootView.getChildCount(); i++) {
                if(rootView.getChildAt(i) instanceof T5PlayerView){
                    // The measured height is saved before the params change, e.g. a player
                    // measured at 600 px gives height 600 for showOthers to restore.
                    height = rootView.getChildAt(i).getMeasuredHeight();
                    ViewGroup.LayoutParams lp;
                    // The child's parent is rootView itself, so the params class is chosen to
                    // match the root's layout type, checking the specific layouts before falling
                    // back to plain ViewGroup.
                    if(rootView.getChildAt(i).getParent() instanceof LinearLayout){
                        lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
                    }else if(rootView.getChildAt(i).getParent() instanceof RelativeLayout){
                        lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
                    }else if(rootView.getChildAt(i).getParent() instanceof FrameLayout){
                        lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
                    }else{
                        lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                    }
                    rootView.getChildAt(i).setLayoutParams(lp);
                }else {
                    rootView.getChildAt(i).setVisibility(GONE);
                }
            }
        }
    }

    public void showOthers(){
        if (rootView != null) {
            for (int i = 0; i < rootView.getChildCount(); i++) {
                // Restores the player to full width and the saved height, and sets every other
                // child VISIBLE whatever its visibility was before hideOthers.
                if(rootView.getChildAt(i) instanceof T5PlayerView){
                    ViewGroup.LayoutParams lp;
                    if(rootView.getChildAt(i).getParent() instanceof LinearLayout){
                        lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,height);
                    }else if(rootView.getChildAt(i).getParent() instanceof RelativeLayout){
                        lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,height);
                    }else if(rootView.getChildAt(i).getParent() instanceof FrameLayout){
                        lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,height);
                    }else{
                        lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,height);
                    }
                    rootView.getChildAt(i).setLayoutParams(lp);
                }else {
                    rootView.getChildAt(i).setVisibility(VISIBLE);
                }
            }
        }
    }

    /**
     * Live mode swaps the seek bar and total time for the live label; false restores them and
     * hides the label.
     */
    public void setIsLive(boolean isLive){
        if(isLive){
            sb_progress.setVisibility(GONE);
            tv_duration.setVisibility(GONE);
            tv_live.setVisibility(VISIBLE);
        }else{
            sb_progress.setVisibility(VISIBLE);
            tv_duration.setVisibility(VISIBLE);
            tv_live.setVisibility(GONE);
        }

    }

    /**
     * INVISIBLE keeps these widgets' layout space, unlike the GONE used by setIsLive; only
     * setIsLive shows any of them again, and it covers the seek bar, duration and live label but
     * not the current-position text.
     */
    public void setIsAudio(){
        sb_progress.setVisibility(INVISIBLE);
        tv_duration.setVisibility(INVISIBLE);
        tv_currentPosition.setVisibility(INVISIBLE);
        tv_live.setVisibility(INVISIBLE);
    }

    public void setOnPlayClickListener(OnClickListener l) {
        iv_play.setOnClickListener(l);
    }

    public void setOnFullScreenClickListener(OnClickListener l) {
        iv_fullScreen.setOnClickListener(l);
    }

    public void setMediaProgressChangeListener(SeekBar.OnSeekBarChangeListener l) {
        sb_progress.setOnSeekBarChangeListener(l);
    }

    public void showPlayImage() {
        iv_play.setImageResource(R.drawable.play_btn_style);
    }

    public void showPauseImage() {
        iv_play.setImageResource(R.drawable.pause_btn_style);
    }

    public void showFullScreenImage() {
        iv_fullScreen.setImageResource(R.drawable.ic_fullscreen);
    }

    public void showExitFullScreenImage() {
        iv_fullScreen.setImageResource(R.drawable.ic_exitfullscreen);
    }

    /**
     * Also sets the seek bar maximum to the duration, so progress, secondary progress and seek
     * positions share its units; the label formats the same value as seconds.
     */
    public void setDuration(int duration) {
        updateTextViewWithTimeFormat(tv_duration, duration);
        sb_progress.setMax(duration);
    }

    public void setCurrentPostion(int currentPostion) {
        updateTextViewWithTimeFormat(tv_currentPosition, currentPostion);
    }

    public void setMax(int max){
        sb_progress.setMax(max);
    }

    /**
     * Secondary progress draws the buffered amount behind the thumb, on the same scale as the seek
     * bar maximum.
     */
    public void setMediaCacheProgress(int progress) {
        sb_progress.setSecondaryProgress(progress);
    }

    public void setProgress(int progress) {
        sb_progress.setProgress(progress);
    }

    /**
     * Adds FLAG_FULLSCREEN; on API 19 and later also clears FLAG_TRANSLUCENT_STATUS, which
     * quitFullScreen adds back.
     */
    public void setFullScreen() {
        mContext.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= 19) {
            mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public void quitFullScreen() {
        // FLAG_FULLSCREEN is removed by masking it out of the window attributes and setting them
        // again, leaving other flags unchanged.
        final WindowManager.LayoutParams attrs = mContext.getWindow().getAttributes();
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mContext.getWindow().setAttributes(attrs);
        mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        if (Build.VERSION.SDK_INT >= 19) {
            mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Enters fullscreen in this order: exit icon, siblings hidden, then landscape requested; on
     * API 9 and later the sensor may pick either landscape direction. A null context does nothing.
     */
    public void setLandscape(Context context) {
        if (context != null) {
            showExitFullScreenImage();
            hideOthers();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                ((Activity) context).setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            } else {
                ((Activity) context).setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }

    /**
     * Mirror of setLandscape: fullscreen icon, siblings restored with the saved height, then
     * portrait requested.
     */
    public void setPortrait(Context context) {
        if (context != null) {
            showFullScreenImage();
            showOthers();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                ((Activity) context).setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            } else {
                ((Activity) context).setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    /**
     * False for a null context and for any orientation other than landscape, so this and
     * getIsPortrait can both be false at once.
     */
    public boolean getIsLandscape(Context context) {
        if (context != null) {
            int orientation = ((Activity) context).getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                return true;
            }
        }
        return false;
    }

    public boolean getIsPortrait(Context context) {
        if (context != null) {
            int orientation = ((Activity) context).getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                return true;
            }
        }
        return false;
    }

    /**
     * Back in landscape returns to portrait and consumes the event; back in any other orientation
     * finishes the Activity but still returns false, as do all other keys.
     */
    public boolean onKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (mContext != null) {
                if (getIsLandscape(mContext)) {
                    setPortrait(mContext);
                    return true;
                }
                mContext.finish();
            }
        }
        return false;
    }
    public void setRootView(ViewGroup rootView){
        this.rootView = rootView;
    }

    /**
     * Formats a count of seconds as mm:ss, or hh:mm:ss once it reaches an hour: 3725 gives hh 1,
     * mm 2, ss 5 and "01:02:05", while 125 gives "02:05".
     */
    private void updateTextViewWithTimeFormat(TextView view, int second) {
        int hh = second / 3600;
        int mm = second % 3600 / 60;
        int ss = second % 60;
        String strTemp = null;
        if (0 != hh) {
            strTemp = String.format("%02d:%02d:%02d", hh, mm, ss);
        } else {
            strTemp = String.format("%02d:%02d", mm, ss);
        }
        view.setText(strTemp);
    }

}
