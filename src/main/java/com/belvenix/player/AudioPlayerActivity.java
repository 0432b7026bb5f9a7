/*
 * Shows an audio player screen for the list of audio URLs passed in the launching intent, starts
 * AudioService with that list, and keeps the play icon and a spinning disc in step with playback
 * status. A click on the play button sends a local "CTL_ACTION" broadcast with opt 1. Status
 * updates come back as local "UPDATE_ACTION" broadcasts, and their integer status code switches
 * the icon and starts or stops the rotation animation. setupPlayer must run after setContentView
 * because it looks up views. onDestroy undoes what setup created: it unregisters the receiver,
 * stops the service and ends the animation.
 */
package com.belvenix.player;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvenix.service.AudioService;
import com.belvenix.shakeshake.R;
import com.belvenix.theme.AppConfig;
import com.belvenix.util.LogUtil;
import com.belvenix.util.ToastUtil;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

@NBSInstrumented
public class AudioPlayerActivity extends SwipeBackActivity implements View.OnClickListener {

    private TextView titleTextView;
    private Button leftButton;
    private ImageView cdImageView;
    private ImageView playImageView;
    private TextView nameTextView;
    private ExpandableTextView descriptionTextView;

    /**
     * Created and registered only after the audio list passes the emptiness check, so it stays
     * null when setup returns early; onDestroy relies on that null.
     */
    private AudioReceiver audioReceiver;
    /**
     * Like the receiver, this stays null if setup returned early, and onDestroy then skips
     * stopService.
     */
    private Intent serviceIntent;
    /**
     * Spins the disc image; it is built in setup but only started by a status 18 broadcast.
     */
    private ObjectAnimator rotationAnimator;

    @Override
    public void onClick(View v) {
        // The trace enter and exit calls bracket the whole switch, so the exit call must stay
        // reachable from every branch.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.buttonleft:
                finish();
                break;
            case R.id.iv_audio_play:
                // The same click is also fired programmatically at the end of setup, so this
                // broadcast goes out once automatically when the screen opens.
                Intent intent = new Intent("CTL_ACTION");
                intent.putExtra("opt", 1);
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_player);

        setupPlayer();
    }

    /**
     * Reads the title, description, radiomain flag and audio_list extras. If the list is missing
     * or empty it shows a toast and returns before binding any view, listener, receiver or
     * service, leaving the screen inert.
     */
    protected void setupPlayer() {
        String title = getIntent().getStringExtra("title");
        String description = getIntent().getStringExtra("description");
        boolean audioflag = getIntent().getBooleanExtra("radiomain", false);
        ArrayList<String> audioList = getIntent().getStringArrayListExtra("audio_list");
        LogUtil.logError(LogUtil.getCallerFileName(), "====audioflag:" + audioflag);
        LogUtil.logError(LogUtil.getCallerFileName(), "====audioList:" + audioList);
        if (audioList == null || audioList.size() == 0) {
            ToastUtil.show(AudioPlayerActivity.this, "播放地址获取失败,请检查网络");
            return;
        }

        findViewById(R.id.title).setBackgroundColor(Color.parseColor(AppConfig.themeColor));
        titleTextView = (TextView) findViewById(R.id.textviewtitle);
        // A blank title falls back to a fixed label; for example "  " trims to length 0 and takes
        // the fallback.
        titleTextView.setText((title != null && title.trim().length() != 0) ? title : "广播");

        leftButton = (Button) findViewById(R.id.buttonleft);
        leftButton.setVisibility(View.VISIBLE);
        cdImageView = (ImageView) findViewById(R.id.iv_audio_cd_card);
        playImageView = (ImageView) findViewById(R.id.iv_audio_play);
        nameTextView = (TextView) findViewById(R.id.tv_name);
        descriptionTextView = (ExpandableTextView) findViewById(R.id.etv);

        // When radiomain is true the name and description views are hidden and the extras for them
        // are ignored.
        if (audioflag) {
            nameTextView.setVisibility(View.GONE);
            descriptionTextView.setVisibility(View.GONE);
        } else {
            nameTextView.setText((title == null || title.trim().length() == 0) ? "广播" : title);
            descriptionTextView.setText((description == null || description.trim().length() == 0) ? "暂无简介" :
                    description);
        }

        leftButton.setOnClickListener(this);
        playImageView.setOnClickListener(this);

        audioReceiver = new AudioReceiver();
        IntentFilter audioFilter = new IntentFilter();
        audioFilter.addAction("UPDATE_ACTION");
        // The receiver is registered before startService, so any status broadcast sent after this
        // point reaches it.
        LocalBroadcastManager.getInstance(this).registerReceiver(audioReceiver, audioFilter);

        serviceIntent = new Intent(this, AudioService.class);
        serviceIntent.putStringArrayListExtra("audio_list", audioList);
        if (serviceIntent != null) {
            startService(serviceIntent);
        }

        // One full turn every 10 000 ms, repeating without end at constant speed because of the
        // linear interpolator.
        rotationAnimator = ObjectAnimator.ofFloat(cdImageView, "rotation", 0.0f, 360.0f);
        rotationAnimator.setDuration(10000);
        rotationAnimator.setRepeatCount(Animation.INFINITE);
        rotationAnimator.setInterpolator(new LinearInterpolator());
        // Posting to the view's queue delays the click until the current setup pass has finished.
        // performClick then runs onClick, which sends the first control broadcast.
        playImageView.post(new Runnable() {
            @Override
            public void run() {
                playImageView.performClick();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // These null checks cover the early-return path in setupPlayer, where none of the three
        // objects were created.
        if (audioReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(audioReceiver);
        }
        if (serviceIntent != null) {
            stopService(serviceIntent);
        }
        if (rotationAnimator != null) {
            // end() halts the infinitely repeating animator before the activity goes away.
            rotationAnimator.end();
        }
        super.onDestroy();
    }

    /**
     * Maps the "status" extra to UI state. Statuses 17 and 19 show the play icon and stop the
     * spin, and 18 shows the pause icon and starts it. A missing status reads as -1 and matches no
     * case. As an inner class it reaches the activity's views directly.
     */
    public class AudioReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getIntExtra("status", -1)) {
                case 17:
                    playImageView.setImageResource(R.drawable.ic_audio_play);
                    if (rotationAnimator != null && rotationAnimator.isRunning()) {
                        // cancel leaves the disc at its current angle, but the range is not
                        // rebased here, so the next start begins again from the range's first
                        // value.
                        rotationAnimator.cancel();
                    }
                    break;
                case 18:
                    playImageView.setImageResource(R.drawable.ic_audio_pause);
                    if (rotationAnimator != null && !rotationAnimator.isRunning()) {
                        rotationAnimator.start();
                    }
                    break;
                case 19:
                    playImageView.setImageResource(R.drawable.ic_audio_play);
                    if (rotationAnimator != null && rotationAnimator.isRunning()) {
                        rotationAnimator.cancel();
                        // Rebases the range on the angle where the spin stopped. For example, if
                        // it was cancelled at 90, the new range is 90 to 450, so the next status
                        // 18 resumes from 90 instead of jumping back.
                        float currentValue = (Float) rotationAnimator.getAnimatedValue();
                        rotationAnimator.setFloatValues(currentValue, currentValue + 360);
                    }
                    break;
            }
        }
    }
}
