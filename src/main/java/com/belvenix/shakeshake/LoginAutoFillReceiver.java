/*
 * Broadcast receiver that takes the "username" and "pwd" extras from the received intent, stores
 * them on LoginActivity, puts them into its two input fields, and then starts a LoginAutoTask.
 */
package com.belvenix.shakeshake;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class LoginAutoFillReceiver extends BroadcastReceiver {
    final LoginActivity activity;

    LoginAutoFillReceiver(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent does nothing: no fields change and no task starts.
        if (intent != null) {
            // Each value is both stored on the activity and shown in its input, so the fields and
            // the widgets agree before LoginAutoTask starts.
            activity.username = intent.getExtras().getString("username");
            activity.usernameInput.setText(activity.username);
            activity.password = intent.getExtras().getString("pwd");
            activity.passwordInput.setText(activity.password);
            LoginActivity.LoginAutoTask task = activity.new LoginAutoTask();
            Object[] params = new Object[0];
            // An AsyncTask goes through NBSAsyncTaskInstrumentation.execute for tracing; any other
            // task uses its own execute. Both get an empty parameter array.
            if (!(task instanceof AsyncTask)) {
                task.execute(params);
            } else {
                NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
            }
        }
    }
}
