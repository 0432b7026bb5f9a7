/*
 * Last step of the live shake chain, run 2000 ms after LiveShakeSoundRunnable. If no score request
 * is in progress, it either starts a LiveShakeScoreTask for a logged-in user or shows a
 * login-required toast and opens LoginActivity. It reaches the activity through the sound
 * runnable's shake listener.
 */
package com.belvenix.shakeshake;

import com.belvenix.user.activity.LoginActivity;
import android.content.Intent;
import android.os.AsyncTask;

import com.belvenix.util.ToastUtil;
import com.belvenix.util.UserPrefs;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class LiveShakeLoginRunnable implements Runnable {
    final LiveShakeSoundRunnable soundRunnable;

    LiveShakeLoginRunnable(final LiveShakeSoundRunnable soundRunnable) {
        this.soundRunnable = soundRunnable;
    }

    @Override
    public void run() {
        // While scoreInProgress is set, a completed shake ends silently with no request, no toast
        // and no navigation.
        if (!soundRunnable.shakeListener.activity.scoreInProgress) {
            // A login state greater than 0 counts as logged in; 0 or a negative value takes the
            // login branch.
            if (UserPrefs.getLoginState(soundRunnable.shakeListener.activity) > 0) {
                LiveShakeActivity.LiveShakeScoreTask task = soundRunnable.shakeListener.activity.new LiveShakeScoreTask();
                Object[] params = new Object[0];
                if (!(task instanceof AsyncTask)) {
                    task.execute(params);
                } else {
                    // AsyncTasks are started through NBSAsyncTaskInstrumentation.execute so the
                    // tracing library sees them; any other task runs its own execute.
                    NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
                }
            } else {
                ToastUtil.show(soundRunnable.shakeListener.activity, "请先登录才能参与摇积分！");
                Intent intent = new Intent(soundRunnable.shakeListener.activity, LoginActivity.class);
                soundRunnable.shakeListener.activity.startActivity(intent);
                soundRunnable.shakeListener.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
            }
        }
    }
}
